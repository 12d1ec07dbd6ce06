/*
 * Drives the log-in, register, password-reset and WeChat-binding screens from a logged-out start.
 * Each test opens a screen by route, fills its fields, clicks through, and waits for the success
 * toast. It then reads back the request the server recorded and checks log-in status, stored user
 * fields, the saved login token and whether the screen finished. The log-in screen's mode buttons
 * decide what its one login button does: userandcode gives password log-in, wxandcode gives code
 * log-in, and with neither clicked it takes the WeChat path.
 */
package com.elledor.webtv.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The log-in jobs: each screen from its route, its action to the stand-in and the state it leaves. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginJobsTest {
    /**
     * Requests are looked up as this prefix plus the endpoint name.
     */
    private static final String USER = "/api/App_Config/user/";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.serve();
        // Each test starts logged out on a new server, so any log-in comes only from the screen
        // under test.
        UserTestSupport.loggedOut();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passwordLogInEndsLoggedInWithTheServedProfile() throws Exception {
        Activity login = UserTestSupport.open("/users/login");
        // Clicked before typing, so the username and password fields are the ones the login button
        // uses.
        UserTestSupport.click(login, R.id.userandcode);
        UserTestSupport.type(login, R.id.username, "13800000001");
        UserTestSupport.type(login, R.id.password, "secret");
        ((CheckBox) login.findViewById(R.id.ruleChk)).setChecked(true);
        UserTestSupport.click(login, R.id.login_btn);

        UserTestSupport.awaitToast("登录成功！");
        StandInServer.Request r = UserTestSupport.requests(server, USER + "newLogin", null).get(0);
        assertTrue(r.encrypted);
        assertEquals("13800000001", r.bodyParams.get("username"));
        // The log-in body is encrypted, and the password is not sent as typed.
        assertFalse("secret".equals(r.bodyParams.get("password")));
        // After log-in, the profile is fetched by username; the stored nickname comes from that
        // reply.
        assertEquals("13800000001", UserTestSupport.requests(server, USER + "getUserInfo", null).get(0).query.get("username"));
        assertTrue(UserTestSupport.isLoggedIn());
        assertEquals("13800000001", CommonUtils.getInstance().getUserName());
        assertEquals("小明", CommonUtils.getInstance().getNickName());
        // The token from the log-in reply is saved under the "loginToken" key.
        assertEquals("tk-9", AppConfigUtil.getInstance().get("loginToken"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLogInSendsTheCodeThenLogsIn() throws Exception {
        Activity login = UserTestSupport.open("/users/login");
        UserTestSupport.click(login, R.id.wxandcode);
        UserTestSupport.type(login, R.id.phone, "13800000001");
        UserTestSupport.click(login, R.id.code_btn);
        UserTestSupport.awaitToast("验证码已发送，请耐心等待...");
        // Log-in captchas are requested with type "1", while the password-reset flow below uses
        // "3".
        assertEquals("1", UserTestSupport.requests(server, USER + "newGetCaptcha", null).get(0).bodyParams.get("type"));

        UserTestSupport.type(login, R.id.code, "1234");
        ((CheckBox) login.findViewById(R.id.ruleChk)).setChecked(true);
        UserTestSupport.click(login, R.id.login_btn);
        UserTestSupport.awaitToast("登录成功！");
        assertTrue(UserTestSupport.isLoggedIn());
    }

    @Test
    public void registerChecksThePhoneThenPerfectInfoRegistersAndLogsIn() throws Exception {
        Activity register = UserTestSupport.open("/users/register");
        UserTestSupport.type(register, R.id.phone, "13800000001");
        UserTestSupport.type(register, R.id.code, "4321");
        UserTestSupport.click(register, R.id.next_btn);

        // Returns the next started intent, or null if none appears within 5000 ms; the assertion
        // turns null into a clear failure.
        Intent toPerfect = StartHarness.awaitStarted(5000);
        assertNotNull("register opened nothing", toPerfect);
        // The phone is checked by the userExist call before the perfect-info screen opens, and the
        // register screen finishes.
        assertEquals("13800000001", UserTestSupport.requests(server, USER + "userExist", null).get(0).query.get("telphone"));
        assertTrue(register.isFinishing());
        Activity perfect = StartHarness.start(toPerfect).get();
        UserTestSupport.type(perfect, R.id.nickname, "小明");
        UserTestSupport.type(perfect, R.id.new_pwd, "secret1");
        UserTestSupport.type(perfect, R.id.confirm_pwd, "secret1");
        UserTestSupport.click(perfect, R.id.commit_btn);

        UserTestSupport.awaitToast("注册成功！");
        StandInServer.Request r = UserTestSupport.requests(server, USER + "newMobileRegister", null).get(0);
        // Phone and captcha typed on the register screen reach the register request sent from the
        // perfect-info screen, together with its nickname.
        assertEquals("13800000001", r.bodyParams.get("telphone"));
        assertEquals("4321", r.bodyParams.get("captcha"));
        assertEquals("小明", r.bodyParams.get("nickname"));
        assertTrue(UserTestSupport.isLoggedIn());
        assertEquals("tk-r", AppConfigUtil.getInstance().get("loginToken"));
        assertTrue(perfect.isFinishing());
    }

    @Test
    public void modifyPasswordSendsTheNewPasswordWithTheCode() throws Exception {
        Activity modify = UserTestSupport.open("/users/newmodify");
        UserTestSupport.type(modify, R.id.phone, "13800000001");
        UserTestSupport.click(modify, R.id.code_btn);
        UserTestSupport.awaitToast("验证码已发送，请耐心等待...");
        UserTestSupport.type(modify, R.id.code, "5555");
        UserTestSupport.type(modify, R.id.new_pwd, "newpass1");
        UserTestSupport.type(modify, R.id.confirm_pwd, "newpass1");
        UserTestSupport.click(modify, R.id.commit_btn);

        UserTestSupport.awaitToast("密码修改成功，请重新登录！");
        StandInServer.Request r = UserTestSupport.requests(server, USER + "newChangePassword", null).get(0);
        assertEquals("5555", r.bodyParams.get("captcha"));
        assertEquals("3", UserTestSupport.requests(server, USER + "newGetCaptcha", null).get(0).bodyParams.get("type"));
        assertTrue(modify.isFinishing());
    }

    @Test
    public void weChatBindingBindsThePhoneAndLogsIn() throws Exception {
        // These extras describe the WeChat account being bound; the gender "女" arrives in the
        // request as sex "F".
        Bundle extras = new Bundle();
        extras.putString("uid", "openid-1");
        extras.putString("name", "微信用户");
        extras.putString("gender", "女");
        extras.putString("iconurl", "http://127.0.0.1:28080/images/a.png");
        Activity binding = UserTestSupport.open("/users/binding", extras);
        assertEquals("微信用户", ((android.widget.TextView) binding.findViewById(R.id.editname)).getText().toString());
        UserTestSupport.type(binding, R.id.phononum, "13800000001");
        UserTestSupport.click(binding, R.id.btncode);
        UserTestSupport.awaitToast("验证码已发送，请耐心等待...");
        UserTestSupport.type(binding, R.id.editcode, "7777");
        // The bind button is enabled once a phone and code have been typed.
        assertTrue(binding.findViewById(R.id.binding).isEnabled());
        UserTestSupport.click(binding, R.id.binding);

        UserTestSupport.awaitToast("登录成功！");
        // Binding sends the openid, sex and captcha, then logs in and saves the token from the
        // reply.
        StandInServer.Request r = UserTestSupport.requests(server, USER + "wechatAuthorize", null).get(0);
        assertEquals("openid-1", r.bodyParams.get("openid"));
        assertEquals("F", r.bodyParams.get("sex"));
        assertEquals("7777", r.bodyParams.get("captcha"));
        assertTrue(UserTestSupport.isLoggedIn());
        assertEquals("tk-w", AppConfigUtil.getInstance().get("loginToken"));
        assertTrue(binding.isFinishing());
    }

    @Test
    public void weChatQuickLogInNeverLogsInOnItsOwn() throws Exception {
        Activity login = UserTestSupport.open("/users/login");
        ((CheckBox) login.findViewById(R.id.ruleChk)).setChecked(true);
        // With no mode button clicked, the login button takes the WeChat path; the screen reports
        // the client missing, sends no request, and stays open.
        UserTestSupport.click(login, R.id.login_btn);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(UserTestSupport.isLoggedIn());
        assertTrue(server.getRequests().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void clauseShowsTheTermsPage() throws Exception {
        Activity clause = UserTestSupport.open("/users/clause");
        // The terms page is checked through the web-page entry that StartHarness.texts reports,
        // which carries its address.
        assertTrue(StartHarness.texts(clause.getWindow().getDecorView()).toString(),
                StartHarness.texts(clause.getWindow().getDecorView()).contains("[web page http://terms.example/customerUse.html]"));
    }
}
