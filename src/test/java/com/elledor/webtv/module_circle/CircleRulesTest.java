/*
 * Checks circle pages against edge cases served by a StandInServer: empty lists, a missing answer,
 * a topic with no comment list, an empty later page, and users who are logged out or leave a page
 * early. Each test builds its own server through CircleTestSupport.serve. It serves either the
 * shared DATA folder or a temporary folder holding one JSON file. A test logs in first where it
 * needs to, opens a route, then waits on requests and shown texts. The server field is shared with
 * tearDown, which stops it.
 */
package com.elledor.webtv.module_circle;

import static com.elledor.webtv.module_circle.CircleTestSupport.awaitRequest;
import static com.elledor.webtv.module_circle.CircleTestSupport.awaitShown;
import static com.elledor.webtv.module_circle.CircleTestSupport.extras;
import static com.elledor.webtv.module_circle.CircleTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

/** The rules the circle jobs rest on: empty answers, server errors, and log-in first. */
@RunWith(RobolectricTestRunner.class)
public class CircleRulesTest {
    /**
     * Gives each test its own folder, removed afterwards, for data files written at run time.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by each test; stays null if a test fails before serving, which tearDown allows for.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Writes json to file under a new 'data' folder and returns that folder as the root to serve;
     * file may hold subfolders such as circle/interface/. TemporaryFolder.newFolder throws if the
     * folder already exists, so a test can call this only once, and not after making its own
     * 'data' folder.
     */
    private File data(String file, String json) throws Exception {
        File dir = tmp.newFolder("data");
        File f = new File(dir, file);
        // Makes the subfolders named in file so the write does not fail.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes("UTF-8"));
        return dir;
    }

    @Test
    public void emptyShieldListShowsEmptyPage() throws Exception {
        // An empty data array for the shield list: the page title must still show and no entry
        // such as '小王' may appear; indexOf returns -1 when the shown texts lack it.
        server = CircleTestSupport.serve(data("circle/interface/defriendList.json", "{\"code\":200,\"message\":\"\",\"data\":[]}"));
        CircleTestSupport.login("u1");
        Activity a = open("/circle/circleShield", null);
        awaitRequest(server, "defriendList");
        awaitShown(a, "屏蔽列表");
        assertEquals(-1, CircleTestSupport.shown(a).indexOf("小王"));
    }

    @Test
    public void serverErrorOffersRetry() throws Exception {
        // An empty folder gives the server no file for any request.
        server = CircleTestSupport.serve(tmp.newFolder("none"));
        CircleTestSupport.login("u1");
        Activity a = open("/circle/topic", extras("id", "5"));
        // The test expects the topicList request to have a null answered field, and the page to
        // show the failure text with its retry prompt.
        assertNull(awaitRequest(server, "topicList").answered);
        awaitShown(a, "请求失败，请稍后再试！", "点击重试~~");
    }

    @Test
    public void addingWhenLoggedOutLeadsToLogIn() throws Exception {
        // No login call here, so the user is logged out when the button is tapped.
        server = CircleTestSupport.serve(CircleTestSupport.DATA);
        Activity a = open("/circle/home", extras("title", "圈子"));
        awaitShown(a, "发表动态");
        CircleTestSupport.click(a, "发表动态");
        // Tapping '发表动态' is expected to raise a dialog; its '图文' entry must then start the log-in
        // activity, named in full.
        StartHarness.await(() -> StartHarness.latestDialog() != null, CircleTestSupport.WAIT);
        android.app.Dialog d = StartHarness.latestDialog();
        View_click(d.getWindow().getDecorView(), "图文");
        Intent login = StartHarness.awaitStarted(CircleTestSupport.WAIT);
        assertNotNull("nothing opened", login);
        assertEquals("com.elledor.webtv.module_user.login.NewLoginActivity", login.getComponent().getClassName());
    }

    @Test
    public void followFeedLoggedOutAsksToLogIn() throws Exception {
        server = CircleTestSupport.serve(CircleTestSupport.DATA);
        // Without logging in, opening the follow feed must never ask the server for newFriends.
        open("/circle/FShome", extras("title", "关注"));
        // Gives the harness a pass with a condition that holds at once, so work queued by opening
        // the page can run before the check.
        StartHarness.await(() -> true, 0);
        assertNull("no feed asked for a logged-out user", CircleTestSupport.last(server, "newFriends"));
    }

    /**
     * Same climb as CircleTestSupport.click, but it starts from any root view, so it can reach
     * views in a dialog's window rather than the activity's.
     */
    private static void View_click(android.view.View root, String text) {
        android.view.View v = CircleTestSupport.withText(root, text);
        assertNotNull("no '" + text + "'", v);
        // Text views are often not clickable themselves, so the tap goes to the nearest clickable
        // ancestor; if none is clickable, it lands on the topmost view reached.
        while (!v.isClickable() && v.getParent() instanceof android.view.View) {
            v = (android.view.View) v.getParent();
        }
        v.performClick();
    }

    @Test
    public void aTopicWithNoCommentListShowsItsAuthor() throws Exception {
        // A topic whose postList is null and postCount is 0; the detail page must still show the
        // author's nickname and the count as '评论 0'.
        server = CircleTestSupport.serve(data("circle/interface/topicInfo.json", "{\"code\":200,\"message\":\"\",\"data\":"
                + "{\"id\":11,\"type\":1,\"content\":\"城市夜景真美\",\"postCount\":0,\"title\":\"夜景\",\"picList\":[],"
                + "\"user\":{\"nickName\":\"小李\",\"logo\":\"\",\"username\":\"u2\"},\"postList\":null,\"loverUser\":[],\"tagList\":[]}}"));
        Activity a = open("/circle/detail", extras("id", "11"));
        awaitRequest(server, "topicInfo");
        awaitShown(a, "小李", "评论 0");
    }

    @Test
    public void anEmptyPageAfterAUsersLastTopicKeepsTheList() throws Exception {
        // Copies only ucenter.json from the shared data, so it can be rewritten between pages
        // without touching the shared file.
        File dir = tmp.newFolder("data");
        File ucenter = new File(dir, "follow/interface/ucenter.json");
        ucenter.getParentFile().mkdirs();
        Files.copy(new File(CircleTestSupport.DATA, "follow/interface/ucenter.json").toPath(), ucenter.toPath());
        server = CircleTestSupport.serve(dir);
        Activity a = open("/circle/follow_user", extras("dstusername", "u2"));
        awaitShown(a, "夜景");
        // After the first page shows, the served file's topicList is emptied. The greedy pattern
        // takes everything from the first '[' to the last '], "goodViewCount"', so a list holding
        // topic 11 becomes []. Later pages therefore answer with no topics.
        Files.write(ucenter.toPath(), new String(Files.readAllBytes(ucenter.toPath()), "UTF-8")
                .replaceFirst("\"topicList\": \\[.*\\], \"goodViewCount\"", "\"topicList\": [], \"goodViewCount\"").getBytes("UTF-8"));
        for (int page = 2; page <= 3; page++) {
            // Kept so a new ucenter request can be told from this one by identity.
            final StandInServer.Request before = CircleTestSupport.last(server, "ucenter");
            // Load-more starts once the previous page's answer has ended the last one.
            StartHarness.await(((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refresh))::autoLoadMore, CircleTestSupport.WAIT);
            // Waits until a request other than before is the latest ucenter one.
            StartHarness.await(() -> CircleTestSupport.last(server, "ucenter") != before, CircleTestSupport.WAIT);
            // Each empty page must leave the last id at 11, so pages 2 and 3 both ask after topic
            // 11, and the list keeps showing '夜景'.
            assertEquals("11", CircleTestSupport.param(CircleTestSupport.last(server, "ucenter"), "lastId"));
        }
        awaitShown(a, "夜景");
    }

    @Test
    public void collapsingAndChattingBeforeTheProfileLoadsOpensTheChat() throws Exception {
        // Only mailPermit.json is served, with defriend and gag both false, so the user page has
        // no ucenter file to load.
        server = CircleTestSupport.serve(data("follow/interface/mailPermit.json", "{\"code\":200,\"message\":\"\",\"data\":{\"defriend\":false,\"gag\":false}}"));
        CircleTestSupport.login("u1");
        Activity a = open("/circle/follow_user", extras("dstusername", "u2"));
        awaitRequest(server, "ucenter");
        ((com.google.android.material.appbar.AppBarLayout) a.findViewById(R.id.app_bar)).setExpanded(false, false);
        StartHarness.await(() -> true, 0);
        a.findViewById(R.id.user_to_chat).performClick();
        Intent chat = StartHarness.awaitStarted(CircleTestSupport.WAIT);
        assertNotNull("nothing opened", chat);
        assertEquals("u2", chat.getStringExtra(cn.leancloud.chatkit.utils.LCIMConstants.PEER_ID));
    }

    @Test
    public void leavingAUsersPageBeforeItLoadsEndsQuietly() throws Exception {
        server = CircleTestSupport.serve(CircleTestSupport.DATA);
        // Routes to the user page and takes the intent it started, but only creates that activity,
        // so it is finished and destroyed while its ucenter request may still be pending.
        ARouter.getInstance().build("/circle/follow_user").with(extras("dstusername", "u2"))
                .navigation(Robolectric.buildActivity(Activity.class).setup().get());
        Intent opened = StartHarness.awaitStarted(CircleTestSupport.WAIT);
        ActivityController<Activity> page = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(opened.getComponent().getClassName()), opened).create();
        page.get().finish();
        page.destroy();
        // The request still reaches the server; the test then waits one more second and passes if
        // the late answer raises nothing.
        awaitRequest(server, "ucenter");
        long answered = System.currentTimeMillis() + 1000;
        StartHarness.await(() -> System.currentTimeMillis() > answered, 5000);
    }

    @Test
    public void leavingAUsersPageRightAfterFollowingEndsQuietly() throws Exception {
        server = CircleTestSupport.serve(CircleTestSupport.DATA);
        // Logged in so that tapping '关注Ta' leads to a follow request.
        CircleTestSupport.login("u1");
        ARouter.getInstance().build("/circle/follow_user").with(extras("dstusername", "u2"))
                .navigation(Robolectric.buildActivity(Activity.class).setup().get());
        ActivityController<Activity> page = StartHarness.start(StartHarness.awaitStarted(CircleTestSupport.WAIT));
        awaitShown(page.get(), "关注Ta");
        CircleTestSupport.click(page.get(), "关注Ta");
        page.get().finish();
        // The page is torn down right after the tap, before the follow answer can be handled; the
        // same one-second wait follows.
        page.pause().stop().destroy();
        awaitRequest(server, "follow");
        long answered = System.currentTimeMillis() + 1000;
        StartHarness.await(() -> System.currentTimeMillis() > answered, 5000);
    }
}
