package com.elledor.webtv.module_broke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.module_broke.utils.radiobutton.MediaManager;
import com.elledor.webtv.module_broke.utils.radiobutton.ScoopButton;
import com.elledor.webtv.start.StartHarness;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the tip-off jobs rest on: paging, empty answers, server errors, the form checks and
 * the log-in that following and posting need.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokeRulesTest {
    /**
     * The class name the started intent must name whenever an action needs a log-in; assertLogIn
     * compares it with the intent's component.
     */
    private static final String LOGIN = "com.elledor.webtv.module_user.login.NewLoginActivity";
    /**
     * An answer whose code is 202 with null data; list endpoints served this body must fall back
     * to their no-content texts.
     */
    private static final String NO_CONTENT = "{\"code\":202,\"message\":\"no data\",\"data\":null}";

    /**
     * Gives each test its own folders for served data, removed once the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by each test through serve; tearDown checks for null because serve can throw before
     * anything is assigned.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Builds a served folder from alternating relative path and body arguments, so
     * ("scene/broke/list.json", NO_CONTENT) writes one file under a new folder; the tests pair a
     * request path such as /scene/broke/rewardList with the file scene/broke/rewardList.json. A
     * trailing path with no body is skipped by the i + 1 bound, and bodies are written as UTF-8 so
     * the Chinese text is kept.
     */
    private File data(String... pathsAndAnswers) throws Exception {
        File dir = tmp.newFolder();
        for (int i = 0; i + 1 < pathsAndAnswers.length; i += 2) {
            File f = new File(dir, pathsAndAnswers[i]);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), pathsAndAnswers[i + 1].getBytes("UTF-8"));
        }
        return dir;
    }

    /**
     * Extras holding only the "id" string that the detail, comment and topic routes are opened
     * with.
     */
    private static Bundle id(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        return b;
    }

    @Test
    public void loadMoreAsksAfterTheLastItemAndAppends() throws Exception {
        // The second rewardList request must carry brokeId 41, the id of the last item on the
        // first page. The same served file answers both pages, so the title showing twice proves
        // the new page was appended rather than swapped in.
        server = BrokeTestSupport.serve(BrokeTestSupport.DATA);
        BrokeTestSupport.loggedIn("u1", "阿明");
        Activity reward = BrokeTestSupport.open("/broke/reward", new Bundle());
        BrokeJobsTest.awaitShown(reward, "河边有人钓鱼落水");
        SmartRefreshLayout refresh = reward.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        StartHarness.await(() -> BrokeTestSupport.requests(server, "/scene/broke/rewardList").size() == 2, 5000);
        assertEquals("41", BrokeTestSupport.request(server, "/scene/broke/rewardList").query.get("brokeId"));
        StartHarness.await(() -> BrokeTestSupport.textCount(reward.getWindow().getDecorView(), "河边有人钓鱼落水") == 2, 5000);
    }

    @Test
    public void anEmptyPageAfterTheLastItemKeepsTheList() throws Exception {
        // Copies the module's rewardList answer into a private folder, so this test can overwrite
        // the file after the first page without touching the shared data.
        File dir = data("scene/broke/rewardList.json", new String(Files.readAllBytes(
                new File(BrokeTestSupport.DATA, "scene/broke/rewardList.json").toPath()), "UTF-8"));
        server = BrokeTestSupport.serve(dir);
        BrokeTestSupport.loggedIn("u1", "阿明");
        Activity reward = BrokeTestSupport.open("/broke/reward", new Bundle());
        BrokeJobsTest.awaitShown(reward, "河边有人钓鱼落水");
        // From here the next page answers with an empty data array.
        Files.write(new File(dir, "scene/broke/rewardList.json").toPath(), "{\"code\":200,\"message\":\"\",\"data\":[]}".getBytes("UTF-8"));
        ((SmartRefreshLayout) reward.findViewById(R.id.refresh)).autoLoadMore();
        StartHarness.await(() -> BrokeTestSupport.requests(server, "/scene/broke/rewardList").size() == 2, 5000);
        // Waits half a second past the second request, so a late redraw has time to show; one copy
        // of the title then proves an empty page neither cleared nor duplicated the list.
        long settled = System.currentTimeMillis() + 500;
        StartHarness.await(() -> System.currentTimeMillis() > settled, 5000);
        assertEquals(1, BrokeTestSupport.textCount(reward.getWindow().getDecorView(), "河边有人钓鱼落水"));
    }

    @Test
    public void emptyAnswersShowTheirNoContentMessages() throws Exception {
        // Every list the home, search and own-tips screens load answers with no content, the plate
        // list included.
        server = BrokeTestSupport.serve(data("scene/plate/list.json", NO_CONTENT, "scene/broke/list.json", NO_CONTENT,
                "scene/broke/searchBroke.json", NO_CONTENT, "scene/broke/userList.json", NO_CONTENT));
        BrokeTestSupport.loggedIn("u1", "阿明");
        Activity home = BrokeTestSupport.open("/broke/home", new Bundle());
        BrokeJobsTest.awaitShown(home, "暂无任何相关内容!");
        // With no plates served, the tab bar must hold no plate name such as 交通.
        assertFalse("only the all tab without plates", StartHarness.texts(home.findViewById(R.id.tabLayout)).contains("交通"));

        Activity search = BrokeTestSupport.open("/broke/search", new Bundle());
        ((EditText) search.findViewById(R.id.search_txt)).setText("火灾");
        search.findViewById(R.id.search_btn).performClick();
        BrokeJobsTest.awaitShown(search, "暂无任何相关内容!");

        Bundle title = new Bundle();
        title.putString("title", "我的爆料");
        Activity mine = BrokeTestSupport.open("/broke/scoopMine", title);
        BrokeJobsTest.awaitShown(mine, "您还没有发布任何内容！");
    }

    @Test
    public void serverErrorsShowFailureMessages() throws Exception {
        // An empty folder gives the server nothing to answer with, so each screen takes its
        // failure path and shows its own text: home, the detail's parse failure, and the reward
        // list.
        server = BrokeTestSupport.serve(tmp.newFolder("none"));
        BrokeTestSupport.loggedIn("u1", "阿明");
        Activity home = BrokeTestSupport.open("/broke/home", new Bundle());
        BrokeJobsTest.awaitShown(home, "获取数据失败，请重新尝试！");
        Activity detail = BrokeTestSupport.open("/broke/detail", id("31"));
        BrokeJobsTest.awaitShown(detail, "解析出错，加载失败！");
        Activity reward = BrokeTestSupport.open("/broke/reward", new Bundle());
        BrokeJobsTest.awaitShown(reward, "加载失败!");
    }

    @Test
    public void formChecksStopEmptySubmissions() throws Exception {
        server = BrokeTestSupport.serve(BrokeTestSupport.DATA);
        BrokeTestSupport.loggedIn("u1", "阿明");
        Activity comment = BrokeTestSupport.open("/broke/comment", id("31"));
        // The toast is read right after the click, so the empty-comment check must run before any
        // request is made.
        comment.findViewById(R.id.comment_btn).performClick();
        assertEquals("留言内容不能为空！", ShadowToast.getTextOfLatestToast());

        Activity picture = BrokeTestSupport.open("/broke/scoopPic", new Bundle());
        // Waits for the /circle/interface answer to reach the screen before filling the form, so
        // the title check is not raced by loading.
        BrokeTestSupport.awaitAnswered(server, "/circle/interface");
        ((EditText) picture.findViewById(R.id.scoop_content)).setText("只有内容");
        picture.findViewById(R.id.add_commit).performClick();
        assertEquals("请输入爆料标题！", ShadowToast.getTextOfLatestToast());

        Activity reward = BrokeTestSupport.open("/broke/rewardAdd", new Bundle());
        ((EditText) reward.findViewById(R.id.title)).setText("桥下有积水");
        ((EditText) reward.findViewById(R.id.summary)).setText("下雨后积水很深");
        reward.findViewById(R.id.commit_btn).performClick();
        // Title and summary are set but no time is chosen, so the time check is what stops this
        // submit.
        assertEquals("请选择发生时间！", ShadowToast.getTextOfLatestToast());

        // The condition already holds, so this wait ends at once; it settles pending work the same
        // way startNext does before the checks that no request went out and no screen closed.
        StartHarness.await(() -> true, 0);
        assertFalse(BrokeTestSupport.requested(server, "/scene/qa/api/comment/add"));
        assertFalse(BrokeTestSupport.requested(server, "/scene/broke/addEncrypt"));
        assertFalse(comment.isFinishing() || picture.isFinishing() || reward.isFinishing());
    }

    @Test
    public void notLoggedInFollowingAndPostingLeadToLogIn() throws Exception {
        server = BrokeTestSupport.serve(BrokeTestSupport.DATA);
        BrokeTestSupport.loggedOut();
        Activity detail = BrokeTestSupport.open("/broke/detail", id("31"));
        // Waits for the detail to load before liking, so the like reaches the log-in check rather
        // than an empty screen.
        BrokeJobsTest.awaitShown(detail, "北街路灯不亮");
        detail.findViewById(R.id.like_btn).performClick();
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());
        assertLogIn();

        Activity reward = BrokeTestSupport.open("/broke/reward", new Bundle());
        // The reward add button goes straight to log-in; only the like and picture paths are
        // checked for a toast.
        reward.findViewById(R.id.add_btn).performClick();
        assertLogIn();

        Activity picture = BrokeTestSupport.open("/broke/scoopPic", new Bundle());
        ((EditText) picture.findViewById(R.id.scoop_title)).setText("路面塌陷");
        ((EditText) picture.findViewById(R.id.scoop_content)).setText("学校门口路面塌了");
        picture.findViewById(R.id.add_commit).performClick();
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        assertLogIn();

        StartHarness.await(() -> true, 0);
        // Neither the follow nor the tip post may reach the server while logged out.
        List<String> none = Arrays.asList("/scene/attention/add", "/scene/broke/addEncrypt");
        for (String path : none) {
            assertFalse(path, BrokeTestSupport.requested(server, path));
        }
    }

    /**
     * Waits up to two seconds for the next started intent and requires it to open the log-in
     * class.
     */
    private static void assertLogIn() throws InterruptedException {
        Intent next = StartHarness.awaitStarted(2000);
        assertNotNull("log-in not opened", next);
        assertEquals(LOGIN, next.getComponent().getClassName());
        assertTrue(true);
    }

    @Test
    public void aTipWhoseTextHoldsFormSignsArrivesWhole() throws Exception {
        server = BrokeTestSupport.serve(BrokeTestSupport.DATA);
        BrokeTestSupport.loggedIn("u1", "阿明");
        Activity add = BrokeTestSupport.open("/broke/scoopPic", new Bundle());
        BrokeTestSupport.awaitAnswered(server, "/circle/interface");
        ((EditText) add.findViewById(R.id.scoop_title)).setText("积水&路滑=危险");
        ((EditText) add.findViewById(R.id.scoop_content)).setText("100%+小心");
        add.findViewById(R.id.add_commit).performClick();
        StartHarness.await(add::isFinishing, 5000);
        StandInServer.Request r = BrokeTestSupport.request(server, "/scene/broke/addEncrypt");
        assertEquals("积水&路滑=危险", r.bodyParams.get("title"));
        assertEquals("100%+小心", r.bodyParams.get("content"));
    }

    @Test
    public void aPlayingClipsStateStaysWithItsRowWhenTheListScrolls() throws Exception {
        // Twelve voice rows, each backed by a registered 60000 ms clip with no preparation delay;
        // row i shows duration i'' so "1''" marks the first row as shown.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://clips/" + i + ".mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
            rows.append(i > 1 ? "," : "").append("{\"brokeNews\":{\"id\":").append(i).append(",\"title\":\"语音").append(i)
                    .append("\",\"type\":2,\"status\":1,\"author\":\"老王\",\"url\":\"http://clips/").append(i)
                    .append(".mp3\",\"audioDuration\":\"").append(i).append("''\"},\"brokePlate\":{\"id\":5,\"name\":\"交通\"},\"attention\":0,\"images\":[]}");
        }
        server = BrokeTestSupport.serve(data("scene/broke/list.json", "{\"code\":200,\"message\":\"\",\"data\":[" + rows + "]}"));
        Activity topic = BrokeTestSupport.open("/broke/scoopTopic", id("5"));
        BrokeJobsTest.awaitShown(topic, "1''");
        RecyclerView list = topic.findViewById(R.id.recycle_view);
        ScoopButton first = list.getChildAt(0).findViewById(R.id.voice_btn);
        first.performClick();
        StartHarness.await(first::isPlaying, 5000);
        // The tag is kept as the identity of the played row; rows are later compared with ==
        // against it, not by text.
        Object playing = first.getTag();
        try {
            // Scrolls twelve steps of 200 px down, then the same back up; after each direction
            // every bound row must report playing only if it holds the played row's tag, so a
            // recycled row view must not keep the playing state.
            for (int step : new int[]{200, -200}) {
                for (int n = 0; n < 12; n++) {
                    list.scrollBy(0, step);
                    StartHarness.await(() -> true, 0);
                }
                for (int i = 0; i < list.getChildCount(); i++) {
                    ScoopButton button = list.getChildAt(i).findViewById(R.id.voice_btn);
                    assertEquals(button.getText().toString(), button.getTag() == playing, button.isPlaying());
                }
            }
        } finally {
            // Stops the shared MediaManager instance even on failure, so playback does not carry
            // into later tests.
            MediaManager.getInstance().stop();
        }
    }
}
