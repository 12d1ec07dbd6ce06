package com.elledor.webtv.module_circle;

import static com.elledor.webtv.module_circle.CircleTestSupport.awaitRequest;
import static com.elledor.webtv.module_circle.CircleTestSupport.awaitShown;
import static com.elledor.webtv.module_circle.CircleTestSupport.awaitToast;
import static com.elledor.webtv.module_circle.CircleTestSupport.click;
import static com.elledor.webtv.module_circle.CircleTestSupport.extras;
import static com.elledor.webtv.module_circle.CircleTestSupport.open;
import static com.elledor.webtv.module_circle.CircleTestSupport.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.elledor.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Fushun follow feed and the car pages, each opened by its route: served data shown, actions
 * sent to the follow (or circle) address and their results shown.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleFollowJobsTest {
    private StandInServer server;

    /**
     * Each test gets a fresh server on the module's data and the same logged-in user u1.
     */
    @Before
    public void setUp() throws Exception {
        server = CircleTestSupport.serve(CircleTestSupport.DATA);
        CircleTestSupport.login("u1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void followHomeShowsUsersAndFeed() throws Exception {
        Activity a = open("/circle/FShome", extras("title", "关注"));
        awaitShown(a, "推荐小赵", "3人正在关注Ta", "小李", "2024-05-01");
        // Requests are found by name, and this one must have been posted to the follow address
        // with the logged-in user's name.
        StandInServer.Request feed = awaitRequest(server, "homePage");
        assertEquals("/follow/interface", feed.path);
        assertEquals("u1", param(feed, "username"));
    }

    @Test
    public void followDetailShowsTopicAndFollowsAuthor() throws Exception {
        Activity a = open("/circle/follow_detail", extras("id", "21"));
        awaitShown(a, "夜景", "说得好", "关注Ta");
        // The follow button on the detail sends a follow for the author, u2; the label must turn
        // to 已关注, and no unfollow may be sent.
        a.findViewById(R.id.to_chat).performClick();
        assertEquals("u2", param(awaitRequest(server, "follow"), "dstUsername"));
        awaitShown(a, "已关注");
        assertNull(CircleTestSupport.last(server, "unfollow"));
    }

    @Test
    public void commentListShowsAndSendsComment() throws Exception {
        Activity a = open("/circle/follow_comment_list", extras("id", "21"));
        awaitShown(a, "说得好");
        ((EditText) a.findViewById(R.id.fs_follow_text)).setText("同意");
        a.findViewById(R.id.send_text).performClick();
        StandInServer.Request r = awaitRequest(server, "createPost");
        assertEquals("同意", param(r, "content"));
        assertEquals("21", param(r, "topicId"));
        // The sent comment shows with author 我 next to the comment already served.
        awaitShown(a, "同意", "说得好", "我");
    }

    @Test
    public void publishSendsTopic() throws Exception {
        // Opened with no extras; the publish screen needs only the typed title and text.
        Activity a = open("/circle/fsPublish", null);
        ((EditText) a.findViewById(R.id.title2)).setText("标题");
        ((EditText) a.findViewById(R.id.editText)).setText("内容");
        click(a, "发表");
        StandInServer.Request r = awaitRequest(server, "saveTopic");
        assertEquals("/follow/interface", r.path);
        assertEquals("标题", param(r, "title"));
        awaitToast("发布成功！");
        assertTrue(a.isFinishing());
    }

    @Test
    public void hotUsersFollow() throws Exception {
        Activity a = open("/circle/follow_hot_user_list", null);
        awaitShown(a, "热门小李", "推荐小赵");
        click(a, "关注Ta");
        assertEquals("u2", param(awaitRequest(server, "follow"), "dstUsername"));
    }

    @Test
    public void recommendedAndFollowedUserLists() throws Exception {
        Activity rec = open("/circle/follow_rec_user_list", extras("listType", 1));
        awaitShown(rec, "热门推荐", "热门小李");
        // listType 1 opens the recommended list, which asks for hot recommended friends for u1.
        assertEquals("u1", param(awaitRequest(server, "hotRecommendFriendsPage"), "username"));

        Activity mine = open("/circle/follow_user_list", null);
        awaitShown(mine, "小李", "爱生活");
        awaitRequest(server, "followList");
    }

    @Test
    public void otherUserCentreAndLevel() throws Exception {
        Activity a = open("/circle/follow_user", extras("dstusername", "u2"));
        awaitShown(a, "小李", "爱生活", "夜景");
        // The extra key is dstusername, but the request carries the target as dstUserName.
        assertEquals("u2", param(awaitRequest(server, "ucenter"), "dstUserName"));

        Activity level = open("/circle/follow_user_level", extras("userName", "u2"));
        awaitShown(level, "当前经验值：120", "达人");
    }

    @Test
    public void carListOpensDetail() throws Exception {
        // tagId is passed as the int 3 and must reach the server as the string "3".
        Activity list = open("/circle/fsCarList", extras("tagId", 3, "title", "车"));
        awaitShown(list, "二手轿车转让");
        assertEquals("3", param(awaitRequest(server, "fushunTagPage"), "tagId"));
        click(list, "二手轿车转让");
        // The tapped item opens the car detail, which must ask for topic 31.
        Activity detail = StartHarness_start();
        awaitShown(detail, "车况良好", "信息由用户发布");
        assertEquals("31", param(awaitRequest(server, "fushunTopicInfo"), "topicId"));
    }

    @Test
    public void carAddGetsUploadTokenAndNeedsPhotos() throws Exception {
        Activity a = open("/circle/fsCarCreate", extras("tagId", 3, "title", "车"));
        // Waits for the upload token before pressing add, so the photo check runs on a ready
        // screen.
        awaitRequest(server, "getUpToken");
        a.findViewById(R.id.add_btn).performClick();
        com.elledor.webtv.start.StartHarness.await(() -> true, 0);
        // With no photo chosen, pressing add must not post a car topic.
        assertNull("nothing published without photos", CircleTestSupport.last(server, "createFushunTopic"));
    }

    @Test
    public void carAddUploadsThePhotoThenPublishes() throws Exception {
        // A three-byte file named .png stands in as the picked photo.
        java.io.File photo = java.io.File.createTempFile("car", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Activity a = open("/circle/fsCarCreate", extras("tagId", 3, "title", "车"));
        awaitRequest(server, "getUpToken");
        ((com.elledor.webtv.module_circle.circle.car.add.FSCarAddActivity) a).onClickAddNinePhotoItem(null, null, 0, new java.util.ArrayList<>());
        // Calls the add-photo handler directly, then answers the picker intent it started with
        // RESULT_OK and the file's Uri, as the picker would.
        org.robolectric.Shadows.shadowOf(a).receiveResult(com.elledor.webtv.start.StartHarness.nextStarted(), Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        ((EditText) a.findViewById(R.id.title)).setText("二手车");
        ((EditText) a.findViewById(R.id.content)).setText("九成新");
        a.findViewById(R.id.add_btn).performClick();
        StandInServer.Request post = awaitRequest(server, "createFushunTopic");
        assertEquals("二手车", param(post, "title"));
        assertEquals("3", param(post, "tags"));
        // The uploaded photo's address must end in .png; the failure message shows the urls value.
        assertTrue(param(post, "urls"), param(post, "urls").endsWith(".png"));
        com.elledor.webtv.start.StartHarness.await(a::isFinishing, CircleTestSupport.WAIT);
    }

    /**
     * Waits up to CircleTestSupport.WAIT for the next started intent, fails if none came, and
     * starts it.
     */
    private static Activity StartHarness_start() throws Exception {
        android.content.Intent next = com.elledor.webtv.start.StartHarness.awaitStarted(CircleTestSupport.WAIT);
        org.junit.Assert.assertNotNull("nothing opened", next);
        return com.elledor.webtv.start.StartHarness.start(next).get();
    }
}
