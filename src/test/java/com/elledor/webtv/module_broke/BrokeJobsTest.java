/*
 * Runs the tip-off module's screens end to end against a StandInServer serving
 * BrokeTestSupport.DATA, with user "u1" named "阿明" logged in. Each test opens a screen by its
 * route, then asserts both what the screen shows and the query or body the server recorded.
 * Screens load asynchronously, so checks wait through awaitShown and StartHarness.await rather
 * than asserting at once. Screens started by a click are caught with StartHarness.awaitStarted,
 * and pick() answers a file picker by returning a file as the activity result. A test that needs
 * other data stops the default server and serves its own folder.
 */
package com.elledor.webtv.module_broke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;
import com.elledor.webtv.commonlib.player.VideoEmptyControlActivity;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.module_broke.scoop.addscoop.ScoopRewardAddActivity;
import com.elledor.webtv.module_broke.scoop.detail.ScoopDetailActivity;
import com.elledor.webtv.module_broke.scoop.detail.comment.ScoopCommentActivity;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tip-off jobs through the module's own screens as the app reaches them: each route opens its
 * screen with what the stand-in backend serves, and each action reaches the backend and shows the
 * result.
 */
@RunWith(RobolectricTestRunner.class)
public class BrokeJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Every test gets a fresh server and the same logged-in user; tearDown stops whichever
        // server the field holds at the end, including one a test replaced.
        server = BrokeTestSupport.serve(BrokeTestSupport.DATA);
        BrokeTestSupport.loggedIn("u1", "阿明");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsPlatesBroadcastAndListAndOpensDetail() throws Exception {
        Activity home = BrokeTestSupport.open("/broke/home", new Bundle());
        // Waiting for the first list title means plates, broadcast and list have all loaded before
        // the bulk check.
        awaitShown(home, "#交通# 路灯坏了三天");
        List<String> shown = shown(home);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("全部", "交通", "民生", "回复了“路灯坏了三天”", "城管局", "北街路灯不亮", "3人关注")));
        // The home list asks for type 1, starting id 0 and the logged-in user name.
        StandInServer.Request list = BrokeTestSupport.request(server, "/scene/broke/list");
        assertEquals("1", list.query.get("brokeType"));
        assertEquals("0", list.query.get("brokeId"));
        assertEquals("u1", list.query.get("userName"));

        // The click goes to the list item holding the title, and the screen it starts must be the
        // detail with the tip's id 31.
        BrokeTestSupport.itemOf(BrokeTestSupport.viewWithText(home.getWindow().getDecorView(), "#交通# 路灯坏了三天")).performClick();
        Intent detail = StartHarness.awaitStarted(2000);
        assertEquals(ScoopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("id"));
    }

    @Test
    public void aVideoTipOpensThePlayerWithItsVideoAndCover() throws Exception {
        // The default data has no video tip, so a folder with the plate list copied over and a
        // single type 1 tip carrying a video and cover URL is served instead.
        server.stop();
        File data = tmp.newFolder();
        File list = new File(data, "scene/broke/list.json");
        list.getParentFile().mkdirs();
        new File(data, "scene/plate").mkdirs();
        Files.copy(new File(BrokeTestSupport.DATA, "scene/plate/list.json").toPath(), new File(data, "scene/plate/list.json").toPath());
        Files.write(list.toPath(), ("{\"code\":200,\"message\":\"\",\"data\":[{\"brokeNews\":{\"id\":32,\"title\":\"桥下积水\",\"type\":1,"
                + "\"url\":\"http://127.0.0.1:28080/v/32.mp4\",\"coverImgUrl\":\"http://127.0.0.1:28080/images/32.png\"},"
                + "\"brokePlate\":{\"id\":9,\"name\":\"民生\"},\"images\":[]}]}").getBytes("UTF-8"));
        server = BrokeTestSupport.serve(data);
        Activity home = BrokeTestSupport.open("/broke/home", new Bundle());
        awaitShown(home, "#民生# 桥下积水");

        // video_layout belongs to the only tip in the list.
        home.findViewById(R.id.video_layout).performClick();
        Intent player = StartHarness.awaitStarted(2000);
        assertEquals(VideoEmptyControlActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1:28080/v/32.mp4", player.getStringExtra("IntentKey_VideoUrl"));
        assertEquals("http://127.0.0.1:28080/images/32.png", player.getStringExtra("IntentKey_VideoCover"));
        // Starting the captured intent confirms the player screen builds its player view from
        // those extras.
        assertNotNull(StartHarness.start(player).get().findViewById(R.id.video_player));
    }

    @Test
    public void searchSendsTheKeyAndShowsFinds() throws Exception {
        Activity search = BrokeTestSupport.open("/broke/search", new Bundle());
        ((EditText) search.findViewById(R.id.search_txt)).setText("井盖");
        // The typed key is sent as "key", with starting id 0.
        search.findViewById(R.id.search_btn).performClick();
        awaitShown(search, "南路井盖不见了");
        StandInServer.Request r = BrokeTestSupport.request(server, "/scene/broke/searchBroke");
        assertEquals("井盖", r.query.get("key"));
        assertEquals("0", r.query.get("brokeId"));
    }

    @Test
    public void detailShowsTipCommentsAndFollows() throws Exception {
        Bundle b = new Bundle();
        b.putString("id", "31");
        Activity detail = BrokeTestSupport.open("/broke/detail", b);
        awaitShown(detail, "确实很黑");
        List<String> shown = shown(detail);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("路灯坏了三天", "报料人：老王", "北街路灯不亮", "邻居")));
        assertEquals("31", BrokeTestSupport.request(server, "/scene/broke/detail").query.get("brokeId"));
        assertEquals("31", BrokeTestSupport.request(server, "/scene/qa/api/customBrokeTrackRecordInfo").query.get("id"));

        // The follow is confirmed twice: by the request reaching the server and by the count on
        // screen moving from 3 to 4.
        detail.findViewById(R.id.like_btn).performClick();
        StartHarness.await(() -> BrokeTestSupport.requested(server, "/scene/attention/add"), 5000);
        StartHarness.await(() -> "4人关注".equals(((TextView) detail.findViewById(R.id.attention_num)).getText().toString()), 5000);
        StandInServer.Request follow = BrokeTestSupport.request(server, "/scene/attention/add");
        // The query key "borkeId" is the name the request carries.
        assertEquals("31", follow.query.get("borkeId"));
        assertEquals("u1", follow.query.get("userName"));

        // Commenting opens ScoopCommentActivity with the same tip id.
        detail.findViewById(R.id.comment_btn).performClick();
        Intent comment = StartHarness.awaitStarted(2000);
        assertEquals(ScoopCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("31", comment.getStringExtra("id"));
    }

    @Test
    public void commentIsSentAndTheScreenCloses() throws Exception {
        Bundle b = new Bundle();
        b.putString("id", "31");
        Activity comment = BrokeTestSupport.open("/broke/comment", b);
        ((EditText) comment.findViewById(R.id.content)).setText("请尽快修");
        // The comment is posted as a form carrying the tip id, the text and the nickname from
        // login; the toast shows and the screen finishes.
        comment.findViewById(R.id.comment_btn).performClick();
        StartHarness.await(comment::isFinishing, 5000);
        assertEquals("留言成功，等待审核！", ShadowToast.getTextOfLatestToast());
        StandInServer.Request r = BrokeTestSupport.request(server, "/scene/qa/api/comment/add");
        assertEquals("POST", r.method);
        assertEquals("31", r.bodyParams.get("brokeId"));
        assertEquals("请尽快修", r.bodyParams.get("content"));
        assertEquals("阿明", r.bodyParams.get("nickName"));
    }

    @Test
    public void mineShowsTheUsersOwnTips() throws Exception {
        Bundle b = new Bundle();
        b.putString("title", "我的爆料");
        Activity mine = BrokeTestSupport.open("/broke/scoopMine", b);
        awaitShown(mine, "停水一天");
        assertTrue(shown(mine).contains("我的爆料"));
        // The user's own tips are asked for with the lower-case "username" key and type 1.
        StandInServer.Request r = BrokeTestSupport.request(server, "/scene/broke/userList");
        assertEquals("u1", r.query.get("username"));
        assertEquals("1", r.query.get("brokeType"));
    }

    @Test
    public void myAttentionAsksEncryptedAndShowsFollowedTips() throws Exception {
        Activity attention = BrokeTestSupport.open("/broke/scoopAttention", new Bundle());
        awaitShown(attention, "南路井盖不见了");
        // This list goes through the encrypted endpoint, yet its fields are still checked by name
        // through bodyParams.
        StandInServer.Request r = BrokeTestSupport.request(server, "/scene/broke/attentionListEncrypt");
        assertTrue(r.encrypted);
        assertEquals("u1", r.bodyParams.get("username"));
        assertEquals("0", r.bodyParams.get("brokeId"));
    }

    @Test
    public void topicShowsTheTipsOfItsPlate() throws Exception {
        Bundle b = new Bundle();
        b.putString("id", "5");
        b.putString("title", "交通");
        Activity topic = BrokeTestSupport.open("/broke/scoopTopic", b);
        awaitShown(topic, "北街路灯不亮");
        assertTrue(shown(topic).contains("交通"));
        // The id passed in the bundle is sent as plateId.
        assertEquals("5", BrokeTestSupport.request(server, "/scene/broke/list").query.get("plateId"));
    }

    @Test
    public void rewardsShowTheListAndTheAddButtonOpensTheAddScreen() throws Exception {
        Activity reward = BrokeTestSupport.open("/broke/reward", new Bundle());
        awaitShown(reward, "河边有人钓鱼落水");
        assertTrue(shown(reward).containsAll(Arrays.asList("¥50", "报料人：小赵")));
        // The reward list asks with brokeType 2.
        assertEquals("2", BrokeTestSupport.request(server, "/scene/broke/rewardList").query.get("brokeType"));

        reward.findViewById(R.id.add_btn).performClick();
        Intent add = StartHarness.awaitStarted(2000);
        assertNotNull("the add button opened nothing", add);
        assertEquals(ScoopRewardAddActivity.class.getName(), add.getComponent().getClassName());
    }

    @Test
    public void addingARewardTipSendsItWithTimeAndAddress() throws Exception {
        Activity add = BrokeTestSupport.open("/broke/rewardAdd", new Bundle());
        // The add screens first call /circle/interface, which the picture test shows is
        // getUpToken; filling fields only starts after that answer arrives.
        BrokeTestSupport.awaitAnswered(server, "/circle/interface");
        ((EditText) add.findViewById(R.id.title)).setText("桥下有积水");
        ((EditText) add.findViewById(R.id.summary)).setText("下雨后积水很深");
        ((EditText) add.findViewById(R.id.address)).setText("东桥");
        // The date hint opens a picker dialog, and confirming it reveals date_layout.
        add.findViewById(R.id.date_hint).performClick();
        Dialog picker = StartHarness.latestDialog();
        BrokeTestSupport.viewWithText(picker.getWindow().getDecorView(), "确定").performClick();
        // the bound buttons take one click a frame
        StartHarness.await(() -> true, 0);
        assertEquals(View.VISIBLE, add.findViewById(R.id.date_layout).getVisibility());
        add.findViewById(R.id.commit_btn).performClick();
        StartHarness.await(add::isFinishing, 5000);
        assertEquals("提交成功，等待审核！", ShadowToast.getTextOfLatestToast());
        // The reward tip goes to the encrypted add endpoint with borkeType 2 and a happenTime set
        // by the picker.
        StandInServer.Request r = BrokeTestSupport.request(server, "/scene/broke/addEncrypt");
        assertTrue(r.encrypted);
        assertEquals("桥下有积水", r.bodyParams.get("title"));
        assertEquals("东桥", r.bodyParams.get("address"));
        assertEquals("2", r.bodyParams.get("borkeType"));
        assertTrue(r.bodyParams.get("happenTime").length() > 0);
    }

    @Test
    public void addingAPictureTipUploadsThePicturesThenSendsTheTip() throws Exception {
        // Three bytes are enough, since the file only has to exist and be uploaded.
        File picture = tmp.newFile("road.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Bundle b = new Bundle();
        ArrayList<ScoopTopicBean> topics = new ArrayList<>();
        ScoopTopicBean plate = new ScoopTopicBean();
        plate.setId(9);
        plate.setName("民生");
        topics.add(plate);
        // The plates passed under "taglist" are what the screen offers; the single plate with id 9
        // is later sent as plateId.
        b.putSerializable("taglist", topics);
        Activity add = BrokeTestSupport.open("/broke/scoopPic", b);
        BrokeTestSupport.awaitAnswered(server, "/circle/interface");
        assertEquals("getUpToken", BrokeTestSupport.request(server, "/circle/interface").name);
        assertTrue(shown(add).contains("民生"));

        AdapterView<?> grid = add.findViewById(R.id.scoop_picture);
        // Clicking the first grid cell opens the picker that pick() answers.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pick(add, picture);
        fill(add, "路面塌陷", "学校门口路面塌了");
        add.findViewById(R.id.add_commit).performClick();
        StartHarness.await(add::isFinishing, 5000);
        assertEquals("提交成功，等待审核！", ShadowToast.getTextOfLatestToast());
        // The upload body carries the file name and the token from getUpToken, and the tip then
        // names the uploaded key as "broke/<word>.png" with type 0 for pictures.
        StandInServer.Request upload = BrokeTestSupport.request(server, "/upload/");
        assertTrue(upload.body, upload.body.contains("road.png") && upload.body.contains("broke-token"));
        StandInServer.Request r = BrokeTestSupport.request(server, "/scene/broke/addEncrypt");
        assertEquals("路面塌陷", r.bodyParams.get("title"));
        assertEquals("9", r.bodyParams.get("plateId"));
        assertEquals("0", r.bodyParams.get("type"));
        assertTrue(r.bodyParams.get("imagesStr"), r.bodyParams.get("imagesStr").matches("broke/\\w+\\.png"));
    }

    @Test
    public void addingAVideoTipUploadsVideoAndCoverThenSendsTheTip() throws Exception {
        File video = tmp.newFile("clip.mp4");
        Files.write(video.toPath(), new byte[]{4, 5, 6});
        // Registers a frame for the file at time 1 so a cover can be taken from the video; that is
        // why two uploads follow, one for the video and one for the cover.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Activity add = BrokeTestSupport.open("/broke/scoopVideo", new Bundle());
        BrokeTestSupport.awaitAnswered(server, "/circle/interface");

        add.findViewById(R.id.add_video).performClick();
        pick(add, video);
        fill(add, "车辆违停", "小区门口长期违停");
        add.findViewById(R.id.add_commit).performClick();
        StartHarness.await(add::isFinishing, 5000);
        assertEquals("提交成功，等待审核！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, BrokeTestSupport.requests(server, "/upload/").size());
        StandInServer.Request r = BrokeTestSupport.request(server, "/scene/broke/addEncrypt");
        assertEquals("1", r.bodyParams.get("type"));
        assertTrue(r.bodyParams.get("videoUrl"), r.bodyParams.get("videoUrl").endsWith(".mp4"));
        assertTrue(r.bodyParams.get("videoCover"), r.bodyParams.get("videoCover").endsWith(".png"));
    }

    @Test
    public void addingAnAudioTipRecordsUploadsThenSendsTheTip() throws Exception {
        // Granting RECORD_AUDIO up front lets the record button start recording without a
        // permission prompt.
        shadowOf(StartHarness.app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity add = BrokeTestSupport.open("/broke/scoopRadio", new Bundle());
        BrokeTestSupport.awaitAnswered(server, "/circle/interface");

        TextView record = add.findViewById(R.id.record_btn);
        record.performClick();
        assertEquals("录音中，点击停止", record.getText().toString());
        // the recorder writes nothing under Robolectric: the bytes go to the file it records to
        java.lang.reflect.Field path = add.getClass().getDeclaredField("audioPath");
        path.setAccessible(true);
        Files.write(new File((String) path.get(add)).toPath(), new byte[]{7, 8});
        // Moving the clock 3 seconds makes the recording last 3 s, sent as audioDuration "3''";
        // the audio goes in videoUrl with type 2.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(3));
        record.performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.voice_layout).getVisibility());
        fill(add, "噪音扰民", "夜里施工很吵");
        add.findViewById(R.id.add_commit).performClick();
        StartHarness.await(add::isFinishing, 5000);
        assertEquals("提交成功，等待审核！", ShadowToast.getTextOfLatestToast());
        StandInServer.Request r = BrokeTestSupport.request(server, "/scene/broke/addEncrypt");
        assertEquals("2", r.bodyParams.get("type"));
        assertEquals("3''", r.bodyParams.get("audioDuration"));
        assertTrue(r.bodyParams.get("videoUrl"), r.bodyParams.get("videoUrl").endsWith(".mp4"));
    }

    @Test
    public void serviceFragmentsShowInTheHomeTabsAndTheUserPage() throws Exception {
        // Sets the stored "privacy" flag to false before the launch, then follows the first screen
        // the launch starts, which shows the home list.
        SpfManager.getInstance(StartHarness.app()).putBoolean("privacy", false);
        StartHarness.launch();
        Intent toHome = StartHarness.awaitStarted(10000);
        Activity home = StartHarness.start(toHome).get();
        awaitShown(home, "#交通# 路灯坏了三天");
        ViewGroup tabbar = home.findViewById(com.elledor.module_home.R.id.tabbar_home);
        // The three home tabs come from the module: tab 1 shows the reward list, and tab 2 shows
        // the add form with its "提交" button.
        assertEquals(Arrays.asList("爆料", "有奖", "我要爆料"), StartHarness.texts(tabbar));

        tabbar.getChildAt(1).performClick();
        awaitShown(home, "河边有人钓鱼落水");
        tabbar.getChildAt(2).performClick();
        awaitShown(home, "提交");

        // The user page also lists own tips, but asks with brokeType 2, unlike the type 1 of the
        // scoopMine screen.
        Activity user = BrokeTestSupport.open("/users/home", new Bundle());
        awaitShown(user, "我报的小区停水");
        assertEquals("2", BrokeTestSupport.request(server, "/scene/broke/userList").query.get("brokeType"));
    }

    private static List<String> shown(Activity a) {
        return StartHarness.texts(a.getWindow().getDecorView());
    }

    /**
     * Waits up to 5 s for the text; on timeout it rethrows with every text on screen, so the
     * failure shows what was there instead.
     */
    static void awaitShown(Activity a, String text) throws InterruptedException {
        try {
            StartHarness.await(() -> shown(a).contains(text), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not shown in " + shown(a));
        }
    }

    /** Answers the picker the screen opened with the given file. */
    private static void pick(Activity screen, File file) {
        // nextStarted gives the intent the screen launched for its picker, and receiveResult
        // answers it with RESULT_OK and the file's URI.
        Intent request = StartHarness.nextStarted();
        assertNotNull("no picker opened", request);
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        StartHarness.app();
    }

    /**
     * scoop_title and scoop_content are filled the same way on the picture, video and audio add
     * screens.
     */
    private static void fill(Activity add, String title, String content) {
        ((EditText) add.findViewById(R.id.scoop_title)).setText(title);
        ((EditText) add.findViewById(R.id.scoop_content)).setText(content);
    }
}
