/*
 * Drives the circle screens: home, topic detail, blocked users, complaint, topic moments,
 * messages, user pages, posting, the practice circle and the friends tab, each opened by its route
 * with user u1 logged in. Each test checks served texts on screen, finds the request an action
 * caused by name through awaitRequest, and asserts its parameters and the toast or closing that
 * follows. The last test reaches the module's CircleService through ARouter and checks its message
 * callback, a message text and two fragments.
 */
package com.elledor.webtv.module_circle;

import static com.elledor.webtv.module_circle.CircleTestSupport.awaitRequest;
import static com.elledor.webtv.module_circle.CircleTestSupport.awaitShown;
import static com.elledor.webtv.module_circle.CircleTestSupport.awaitToast;
import static com.elledor.webtv.module_circle.CircleTestSupport.click;
import static com.elledor.webtv.module_circle.CircleTestSupport.extras;
import static com.elledor.webtv.module_circle.CircleTestSupport.open;
import static com.elledor.webtv.module_circle.CircleTestSupport.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The circles' jobs, each opened by its route with the stand-in serving src/test/resources/module_circle:
 * the screen shows the served data, and its action reaches the backend and shows the result.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {
    private StandInServer server;

    /**
     * Each test starts a fresh server on the module's data and logs in u1.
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
    public void homeShowsTagsAndMoments() throws Exception {
        Activity a = open("/circle/home", extras("title", "圈子"));
        awaitShown(a, "#城市话题#", "#美食#", "小李", "城市夜景真美");
        assertEquals("u1", param(awaitRequest(server, "topicList"), "username"));
    }

    @Test
    public void detailShowsTopicAndSendsComment() throws Exception {
        Activity a = open("/circle/detail", extras("id", "11"));
        // The comment count starts at 1 from the served topic and must read 2 after a comment is
        // sent.
        awaitShown(a, "小李", "评论 1");
        assertEquals("11", param(awaitRequest(server, "topicInfo"), "topicId"));

        ((EditText) a.findViewById(R.id.editText)).setText("赞同");
        a.findViewById(R.id.sendBtn).performClick();
        StandInServer.Request r = awaitRequest(server, "createPost");
        assertEquals("赞同", param(r, "content"));
        assertEquals("11", param(r, "topicId"));
        awaitToast("评论成功！");
        awaitShown(a, "评论 2");
    }

    @Test
    public void shieldListShowsBlockedUsersAndUnblocks() throws Exception {
        Activity a = open("/circle/circleShield", null);
        awaitShown(a, "小王");
        // The row's status button unblocks the served blocked user, u3.
        a.findViewById(R.id.status).performClick();
        assertEquals("u3", param(awaitRequest(server, "unblock"), "dstUsername"));
        awaitToast("解除屏蔽成功！");
    }

    @Test
    public void complaintIsSent() throws Exception {
        Activity a = open("/circle/complain", extras("id", "11", "type", "1", "username", "u2"));
        ((RadioButton) CircleTestSupport.withText(a.getWindow().getDecorView(), "广告骚扰")).setChecked(true);
        click(a, "提交");
        StandInServer.Request r = awaitRequest(server, "complain");
        assertEquals("广告骚扰", param(r, "reason"));
        assertEquals("u2", param(r, "dstUsername"));
        awaitToast("投诉成功，我们会尽快处理！");
        assertTrue(a.isFinishing());
    }

    @Test
    public void topicShowsItsMoments() throws Exception {
        Activity a = open("/circle/topic", extras("id", "5"));
        awaitShown(a, "话题", "城市夜景真美");
        // The route's id extra reaches the topic list request as tagId.
        assertEquals("5", param(awaitRequest(server, "topicList"), "tagId"));
    }

    @Test
    public void messagesLeadToInteractions() throws Exception {
        Activity a = open("/circle/circleMessages", null);
        awaitRequest(server, "messageNotice");
        awaitShown(a, "互动消息", "有新的互动");
        // Tapping the interaction entry must start the interactions screen, which loads u1's
        // interactions.
        click(a, "互动消息");
        Intent next = StartHarness.awaitStarted(CircleTestSupport.WAIT);
        assertNotNull(next);
        Activity interactions = StartHarness.start(next).get();
        awaitShown(interactions, "小李", "说得好");
        assertEquals("u1", param(awaitRequest(server, "interactionList"), "username"));
    }

    @Test
    public void userCentreAndFollowList() throws Exception {
        Activity user = open("/circle/user", extras("dstusername", "u2"));
        awaitShown(user, "个人主页", "城市夜景真美");
        assertEquals("u2", param(awaitRequest(server, "moreUserTopic"), "dstUserName"));

        Activity list = open("/circle/userList", extras("type", 1));
        awaitShown(list, "我的关注", "小李");
        awaitRequest(server, "followList");
    }

    @Test
    public void addCirclePublishesWithChosenTag() throws Exception {
        Activity a = open("/circle/add", extras("type", 1));
        awaitShown(a, "#城市话题#");
        // A tag must be picked before posting; the typed text and user name go to createTopic.
        click(a, "#城市话题#");
        ((EditText) a.findViewById(R.id.editText)).setText("新的动态");
        click(a, "发表");
        StandInServer.Request r = awaitRequest(server, "createTopic");
        assertEquals("新的动态", param(r, "content"));
        assertEquals("u1", param(r, "username"));
        awaitToast("发表成功！");
        assertTrue(a.isFinishing());
    }

    @Test
    public void practiceCircleShowsTagsAndMoments() throws Exception {
        Activity a = open("/circle/pra_circle", null);
        awaitShown(a, "实践圈", "#城市话题#", "城市夜景真美");
    }

    @Test
    public void friendMomentsTab() throws Exception {
        Activity a = open("/circle/home", extras("title", "圈子"));
        awaitShown(a, "好友动态");
        // Switching to the friends tab loads the friends' feed through a separate request.
        click(a, "好友动态");
        awaitRequest(server, "friendTends");
        awaitShown(a, "城市夜景真美");
    }

    @Test
    public void serviceGivesMessageNoticeAndTexts() throws Exception {
        // The service is looked up through ARouter by its interface rather than by route.
        CircleService service = ARouter.getInstance().navigation(CircleService.class);
        assertNotNull(service);
        // A one-element array lets the anonymous callback record a result the wait below can read.
        final boolean[] got = new boolean[1];
        service.getCircleMessage(new CircleService.CircleMessageCallBack() {
            @Override
            public void onMessage(com.elledor.webtv.commonlib.entity.circle.CircleMessageBean bean) {
                got[0] = bean != null;
            }

            @Override
            public void onComplete() {
            }
        });
        StartHarness.await(() -> got[0], CircleTestSupport.WAIT);
        assertEquals("u1", param(awaitRequest(server, "messageNotice"), "username"));
        // Code 99 maps to the sensitive or meaningless content message.
        assertEquals("文字包含敏感字或无意义内容！", service.getCircleMsgUtils(99));
        assertNotNull(service.getCircleHomeFragment("圈子", null));
        assertNotNull(service.getFSFollowFragment(false, false));
    }
}
