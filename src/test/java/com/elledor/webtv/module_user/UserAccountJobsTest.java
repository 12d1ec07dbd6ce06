/*
 * Drives each account screen of a logged-in user through its route and checks two things: the
 * requests the server recorded, and the state left behind, meaning log-in status, stored names and
 * whether the screen is finishing. Each test starts a server and a logged-in user in setUp, and
 * the server is stopped in tearDown. Multi-screen flows follow the app. A click records an intent,
 * awaitOpened finds it by activity name, and StartHarness.start launches it so the next screen can
 * be driven. Recorded requests are looked up by path and, on shared endpoints, by a second key
 * naming the call.
 */
package com.elledor.webtv.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The account jobs of a logged-in user: settings, account, cancelling, profile, user centre and its pages. */
@RunWith(RobolectricTestRunner.class)
public class UserAccountJobsTest {
    /**
     * User endpoints are matched as this prefix plus the endpoint name, for example USER +
     * "newGetCaptcha".
     */
    private static final String USER = "/api/App_Config/user/";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.serve();
        // Later assertions expect this phone number in request bodies, and expect it masked on
        // screen as 138****0001.
        UserTestSupport.loggedIn("13800000001", "小明");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, passed or failed, so no server outlives its test.
        server.stop();
    }

    @Test
    public void settingsLogOutEndsLoggedOut() throws Exception {
        UserTestSupport.storeConfig(1, 5);
        Activity settings = UserTestSupport.open("/users/setting");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.unlogin).getVisibility());
        assertTrue(((TextView) settings.findViewById(R.id.version_name)).getText().toString().startsWith("当前版本V"));
        // Log-out asks for confirmation first, so the confirm text in the latest dialog's window
        // must be clicked before any logged-out state can be checked.
        UserTestSupport.click(settings, R.id.unlogin);
        UserTestSupport.clickText(StartHarness.latestDialog().getWindow().getDecorView(), "确定");

        assertFalse(UserTestSupport.isLoggedIn());
        // Logging out leaves the stored user name as an empty string rather than the old number.
        assertEquals("", CommonUtils.getInstance().getUserName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void accountViewVerifyAndModifyChangesThePasswordAndLogsOut() throws Exception {
        Activity account = UserTestSupport.open("/user/account");
        // The masking keeps the first three and last four digits, so 13800000001 shows as
        // 138****0001.
        assertTrue(UserTestSupport.texts(account).toString(), UserTestSupport.texts(account).contains("138****0001"));
        UserTestSupport.click(account, R.id.forgot_btn);

        Activity verify = StartHarness.start(UserTestSupport.awaitOpened("UserAccountVerityActivity")).get();
        UserTestSupport.click(verify, R.id.code_btn);
        // Waiting for the sent-code text ensures the captcha request has been recorded before it
        // is read with get(0).
        UserTestSupport.awaitShown(verify, "我们已经发送了校验码到你的手机:");
        assertEquals("13800000001", UserTestSupport.requests(server, USER + "newGetCaptcha", null).get(0).bodyParams.get("telphone"));
        UserTestSupport.type(verify, R.id.code, "2468");
        // The code typed here never goes to the server on this screen; it reappears below in the
        // change-password request sent from the modify screen.
        UserTestSupport.click(verify, R.id.next_btn);

        Activity modify = StartHarness.start(UserTestSupport.awaitOpened("UserAccountModifyActivity")).get();
        UserTestSupport.type(modify, R.id.new_pwd, "newpass1");
        UserTestSupport.type(modify, R.id.confirm_pwd, "newpass1");
        UserTestSupport.click(modify, R.id.next_btn);

        UserTestSupport.awaitToast("修改密码成功，请重新登录！");
        StandInServer.Request r = UserTestSupport.requests(server, USER + "newChangePassword", null).get(0);
        assertEquals("2468", r.bodyParams.get("captcha"));
        assertEquals("13800000001", r.bodyParams.get("telphone"));
        // A successful change ends logged out and leads to the log-in screen, checked here by
        // waiting for its intent.
        assertFalse(UserTestSupport.isLoggedIn());
        UserTestSupport.awaitOpened("NewLoginActivity");
    }

    @Test
    public void cancellingTheAccountEndsLoggedOut() throws Exception {
        Activity tip = UserTestSupport.open("/users/userCancelTip");
        ((CheckBox) tip.findViewById(R.id.ruleChk)).setChecked(true);
        UserTestSupport.click(tip, R.id.next_btn);
        Activity cancel = StartHarness.start(UserTestSupport.awaitOpened("UserCancelActivity")).get();
        assertTrue(UserTestSupport.shows(cancel, "138****0001"));
        UserTestSupport.click(cancel, R.id.code_btn);
        // The toast is awaited before typing the code, so the captcha call has returned first.
        UserTestSupport.awaitToast("验证码已发送，请耐心等待...");
        UserTestSupport.type(cancel, R.id.code, "1357");
        UserTestSupport.click(cancel, R.id.commit_btn);

        UserTestSupport.awaitToast("账号已注销");
        StandInServer.Request r = UserTestSupport.requests(server, USER + "destroyUser", null).get(0);
        // Cancelling sends the phone as username together with the typed captcha, then logs out
        // and finishes the cancel screen.
        assertEquals("13800000001", r.bodyParams.get("username"));
        assertEquals("1357", r.bodyParams.get("captcha"));
        assertFalse(UserTestSupport.isLoggedIn());
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void userInfoShowsTheServedProfileAndSavesItsChanges() throws Exception {
        Activity info = UserTestSupport.open("/users/userInfo");
        // The profile arrives asynchronously; typing before the served nickname is shown would
        // race the load, which could overwrite the new text.
        StartHarness.await(() -> "小明".equals(((TextView) info.findViewById(R.id.nickname)).getText().toString()), 5000);
        UserTestSupport.type(info, R.id.nickname, "大明");
        // Choosing the male option is what makes the saved request carry sex "M".
        info.findViewById(R.id.male).performClick();
        UserTestSupport.click(info, R.id.commit_btn);

        UserTestSupport.awaitToast("保存成功！");
        StandInServer.Request r = UserTestSupport.requests(server, USER + "editUserInfo", null).get(0);
        assertEquals("大明", r.bodyParams.get("nickname"));
        assertEquals("M", r.bodyParams.get("sex"));
        // Saving also updates the locally stored nickname, not only the server copy.
        assertEquals("大明", CommonUtils.getInstance().getNickName());
    }

    @Test
    public void userCentreFromTheUserServiceShowsTheServedProfile() throws Exception {
        // The user service is looked up by its route, and its phone comes from the logged-in state
        // set in setUp.
        UserService service = (UserService) ARouter.getInstance().build("/user/userInfo").navigation();
        assertEquals("13800000001", service.getUserPhone());
        // The controller is kept so the host can be paused, stopped and destroyed at the end.
        org.robolectric.android.controller.ActivityController<FragmentActivity> hosting = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hosting.get();
        Fragment centre = service.getUserCenterFragment(null);
        // commitNow attaches the fragment at once, so its views can be searched right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();

        StartHarness.await(() -> UserTestSupport.shows(host, "这个人很懒，什么都没留下"), 5000);
        assertTrue(UserTestSupport.shows(host, "小明"));
        assertEquals(View.VISIBLE, host.findViewById(R.id.login_on_layout).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.login_off_layout).getVisibility());
        // The follow endpoint serves several calls, so the second argument picks the
        // sign-and-level call; the level view only shows after that reply.
        UserTestSupport.awaitRequest(server, "/follow/interface", "userSignAndLv");
        StartHarness.await(() -> host.findViewById(R.id.user_level).getVisibility() == View.VISIBLE, 5000);
        // coins and the sign-in streak come through the coin module's service
        StartHarness.await(() -> UserTestSupport.shows(host, "已连续签到3天"), 5000);
        assertTrue(UserTestSupport.shows(host, "120"));
        // The sign-in streak and coin count come from the coin module's signInfo call, which
        // carries the logged-in username.
        assertEquals("13800000001", UserTestSupport.requests(server, "/integral/interface", "signInfo").get(0).bodyParams.get("username"));

        host.findViewById(R.id.edit_btn).performClick();
        UserTestSupport.awaitOpened("UserInfoActivity");
        // my level opens for the logged-in user
        host.findViewById(R.id.user_level).performClick();
        android.content.Intent level = UserTestSupport.awaitOpened("FSUserLevelActivity");
        // The level screen gets the user's phone as its userName extra.
        assertEquals("13800000001", level.getStringExtra("userName"));
        StartHarness.start(level);
        // Ending the host's lifecycle also takes the hosted fragment through its teardown.
        hosting.pause().stop().destroy();
    }

    @Test
    public void userHomePageShowsTheFourTabs() throws Exception {
        Activity home = UserTestSupport.open("/users/home");
        List<String> shown = UserTestSupport.texts(home);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("有奖报料", "全民发布", "回音壁", "活动")));
        // the activities tab lists the user's activities from the activities service
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        StartHarness.await(() -> UserTestSupport.shows(home, "春季长跑"), 5000);
        // The activity list is requested with the username as a query parameter, not in the body.
        assertEquals("13800000001", UserTestSupport.requests(server, "/activity/act/list", null).get(0).query.get("username"));
    }

    @Test
    public void fansHostsTheCircleUserList() throws Exception {
        FragmentActivity fans = (FragmentActivity) UserTestSupport.open("/users/fans");
        // The fans screen adds its user-list fragment under the tag "city".
        Fragment f = fans.getSupportFragmentManager().findFragmentByTag("city");
        assertNotNull(f);
        assertTrue(f.isAdded());
    }

    @Test
    public void followIntroducePostsTheNewSign() throws Exception {
        Bundle extras = new Bundle();
        // The introduce extra pre-fills the sign field, as the next assertion shows.
        extras.putString("introduce", "旧签名");
        Activity intro = UserTestSupport.open("/users/followIntroduce", extras);
        assertEquals("旧签名", ((TextView) intro.findViewById(R.id.introduce_content)).getText().toString());
        UserTestSupport.type(intro, R.id.introduce_content, "新签名");
        UserTestSupport.click(intro, R.id.post_introduce);

        UserTestSupport.awaitToast("发布成功");
        StandInServer.Request r = UserTestSupport.requests(server, "/follow/interface", "updateUserSign").get(0);
        // The sign update goes to the shared follow endpoint as an encrypted body, and the screen
        // finishes after the success toast.
        assertTrue(r.encrypted);
        assertEquals("新签名", r.bodyParams.get("userSign"));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void commonProblemsShowTheHelpPage() throws Exception {
        Activity problems = UserTestSupport.open("/users/commonProblem");
        // The help page is matched through the web-page entry that StartHarness.texts reports for
        // it, which carries the page address.
        assertTrue(UserTestSupport.texts(problems).toString(),
                UserTestSupport.texts(problems).contains("[web page http://share.example/introduceIndex/indexIn.html]"));
    }

    @Test
    public void sharePagesShowTheInviteCodeAndTheInvitedUsers() throws Exception {
        Activity share = UserTestSupport.open("/users/shareHome");
        // The invited count is awaited first; once it shows, the invite code and invited names are
        // on screen too.
        UserTestSupport.awaitShown(share, "已邀请 2 人");
        assertTrue(UserTestSupport.texts(share).toString(), UserTestSupport.texts(share).containsAll(java.util.Arrays.asList("AB12", "小红", "小刚")));
        assertEquals("13800000001", UserTestSupport.requests(server, USER + "invitedUserList", null).get(0).query.get("username"));

        UserTestSupport.click(share, R.id.map_btn);
        Activity facing = StartHarness.start(UserTestSupport.awaitOpened("ShareFacingtwo")).get();
        assertTrue(UserTestSupport.texts(facing).toString(), UserTestSupport.texts(facing).containsAll(java.util.Arrays.asList("AB12", "小明")));
        // This click is on the share screen, not the facing screen, and it opens the teaching
        // page.
        UserTestSupport.click(share, R.id.introduce_content);
        StartHarness.start(UserTestSupport.awaitOpened("TeachActivity"));
    }
}
