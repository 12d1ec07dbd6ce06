/*
 * Checks the module's guard rules under Robolectric: what happens when the user is logged out,
 * when the server answers with an error or with nothing, and when a form gets input it must
 * refuse. Each test starts a StandInServer through UserTestSupport.serve, either on the module
 * data or on a temporary copy with some files replaced or removed. It then sets the log-in state
 * in Hawk and opens screens by ARouter route. Assertions cover toasts, view visibility, started
 * activities and the requests the server recorded. The server field links a test to tearDown,
 * which stops the server after every test so the next one can start on the same port.
 */
package com.elledor.webtv.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.start.StartHarness;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules the module's jobs rest on: log-in first, server errors, empty answers, what the forms refuse. */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest {
    /**
     * Gives each test its own directory for the dataWith copies, so one test's replaced files
     * never reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Stays null until a test calls serve, so tearDown has to check it.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        // A test that fails before serve has no server to stop.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void notLoggedInLeadsToLogIn() throws Exception {
        // serve also clears static singletons left by earlier tests before the server starts.
        server = UserTestSupport.serve();
        UserTestSupport.loggedOut();
        // The user-centre fragment comes from the UserService provider route and is hosted in a
        // plain FragmentActivity, not in the app's own main screen.
        UserService service = (UserService) ARouter.getInstance().build("/user/userInfo").navigation();
        org.robolectric.android.controller.ActivityController<FragmentActivity> hosting = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hosting.get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // lines.
        Fragment centre = service.getUserCenterFragment(null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, centre).commitNow();
        // An always-true condition with zero timeout idles the main looper exactly once, running
        // work the fragment has posted.
        StartHarness.await(() -> true, 0);
        assertEquals(View.VISIBLE, host.findViewById(R.id.login_off_layout).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.login_on_layout).getVisibility());
        // While logged out, the fans entry must raise the log-in toast and start NewLoginActivity
        // instead of the fans page.
        host.findViewById(R.id.fans).performClick();
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());
        UserTestSupport.awaitOpened("NewLoginActivity");
        hosting.pause().stop().destroy();

        // The share-home route also redirects to log-in, and isFinishing proves the screen closed
        // itself.
        Activity share = UserTestSupport.open("/users/shareHome");
        UserTestSupport.awaitOpened("NewLoginActivity");
        assertTrue(share.isFinishing());

        Bundle extras = new Bundle();
        extras.putInt("id", 7);
        // Item 7 loads from the module data, but its commit button opens log-in instead, and no
        // stock request reaches the server.
        Activity detail = UserTestSupport.open("/users/shop_detail", extras);
        UserTestSupport.awaitShown(detail, "不锈钢保温杯");
        UserTestSupport.click(detail, R.id.commit_btn);
        UserTestSupport.awaitOpened("NewLoginActivity");
        assertTrue(UserTestSupport.requests(server, "/score/item/stock", null).isEmpty());

        // storeConfig(1) stores one tab with typeId 1, as the splash would. The logged-out
        // settings screen must then hide both unlogin and cancel.
        UserTestSupport.storeConfig(1);
        Activity settings = UserTestSupport.open("/users/setting");
        assertEquals(View.GONE, settings.findViewById(R.id.unlogin).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.cancel).getVisibility());
    }

    @Test
    public void serverErrorsAreShownAndLeaveTheStateAsItWas() throws Exception {
        // The copy answers newLogin with code 500 and a message, and drops the getUserInfo and
        // item details files.
        server = UserTestSupport.serve(UserTestSupport.dataWith(tmp.newFolder("data"),
                "api/App_Config/user/newLogin.json", "{\"code\":500,\"message\":\"密码错误\",\"data\":null}",
                "api/App_Config/user/getUserInfo.json", null,
                "score/item/details.json", null));
        UserTestSupport.loggedOut();
        Activity login = UserTestSupport.open("/users/login");
        UserTestSupport.click(login, R.id.userandcode);
        UserTestSupport.type(login, R.id.username, "13800000001");
        UserTestSupport.type(login, R.id.password, "wrong");
        ((CheckBox) login.findViewById(R.id.ruleChk)).setChecked(true);
        UserTestSupport.click(login, R.id.login_btn);
        // After the error toast the log-in state is unchanged and the screen stays open.
        UserTestSupport.awaitToast("密码错误");
        assertFalse(UserTestSupport.isLoggedIn());
        assertFalse(login.isFinishing());

        // loggedIn writes the token and profile directly, so the user-info screen requests its
        // profile and gets the network-error toast.
        UserTestSupport.loggedIn("13800000001", "小明");
        UserTestSupport.open("/users/userInfo");
        UserTestSupport.awaitToast("网络异常，用户信息获取失败！");

        // No id extra is passed, and the details file is gone, so the screen shows its failure
        // text.
        Activity detail = UserTestSupport.open("/users/shop_detail");
        UserTestSupport.awaitShown(detail, "获取失败，请稍后再试！");
    }

    @Test
    public void emptyAnswersShowNoContent() throws Exception {
        // Code 200 with an empty data array, used for the item list, the order list and the
        // address list.
        String empty = "{\"code\":200,\"message\":\"\",\"data\":[]}";
        server = UserTestSupport.serve(UserTestSupport.dataWith(tmp.newFolder("data"),
                "score/item/list.json", empty, "score/order/list.json", empty, "score/address/list.json", empty));
        UserTestSupport.loggedIn("13800000001", "小明");
        Activity shop = UserTestSupport.open("/users/shop_home");
        UserTestSupport.awaitShown(shop, "暂无任何内容！");

        Activity mine = UserTestSupport.open("/users/shop_order_mine");
        UserTestSupport.awaitShown(mine, "暂无任何内容！");

        Bundle extras = new Bundle();
        // The item arrives as a ShopListBean2 parsed with Gson, the same type the shop passes in
        // the "data" extra.
        extras.putSerializable("data", new Gson().fromJson("{\"id\":7,\"itemName\":\"保温杯\",\"price\":\"100\"}", ShopListBean2.class));
        Activity order = UserTestSupport.open("/users/shop_order", extras);
        // Once the empty address list is back, only address_btn shows, address_layout is hidden
        // and exchange_btn is disabled, so no order can be placed without an address.
        UserTestSupport.awaitRequest(server, "/score/address/list", null);
        StartHarness.await(() -> order.findViewById(R.id.address_btn).getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.GONE, order.findViewById(R.id.address_layout).getVisibility());
        assertFalse(order.findViewById(R.id.exchange_btn).isEnabled());
    }

    @Test
    public void formsRefuseWhatTheRulesForbid() throws Exception {
        // userExist answers true, so the register step must report the number as already taken.
        server = UserTestSupport.serve(UserTestSupport.dataWith(tmp.newFolder("data"),
                "api/App_Config/user/userExist.json", "{\"code\":200,\"message\":\"\",\"data\":true}"));
        UserTestSupport.loggedOut();
        Activity login = UserTestSupport.open("/users/login");
        UserTestSupport.click(login, R.id.userandcode);
        UserTestSupport.type(login, R.id.username, "13800000001");
        UserTestSupport.type(login, R.id.password, "secret");
        // ruleChk is left unticked, so log-in is refused with the agreement toast before any
        // request is made; the newLogin check below confirms this.
        UserTestSupport.click(login, R.id.login_btn);
        assertEquals("请先阅读并同意使用条款和隐私条款", ShadowToast.getTextOfLatestToast());

        Activity register = UserTestSupport.open("/users/register");
        // A 5-digit phone number is refused before any code is requested; the 11-digit one is then
        // accepted.
        UserTestSupport.type(register, R.id.phone, "12345");
        UserTestSupport.click(register, R.id.code_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        UserTestSupport.type(register, R.id.phone, "13800000001");
        UserTestSupport.type(register, R.id.code, "1111");
        // next_btn asks userExist, and the true answer keeps the register screen open.
        UserTestSupport.click(register, R.id.next_btn);
        UserTestSupport.awaitToast("该手机号已注册，请直接登录");
        assertFalse(register.isFinishing());

        Activity modify = UserTestSupport.open("/users/newmodify");
        UserTestSupport.type(modify, R.id.phone, "13800000001");
        UserTestSupport.type(modify, R.id.code, "1111");
        UserTestSupport.type(modify, R.id.new_pwd, "newpass1");
        UserTestSupport.type(modify, R.id.confirm_pwd, "newpass2");
        // The two different passwords are rejected locally, and no newChangePassword request is
        // sent.
        UserTestSupport.click(modify, R.id.commit_btn);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(UserTestSupport.requests(server, "/api/App_Config/user/newLogin", null).isEmpty());
        assertTrue(UserTestSupport.requests(server, "/api/App_Config/user/newChangePassword", null).isEmpty());

        UserTestSupport.loggedIn("13800000001", "小明");
        Bundle extras = new Bundle();
        extras.putInt("id", 7);
        // appScore 20 is the balance the detail screen compares against. With this item, the
        // commit toasts instead of opening the order.
        extras.putSerializable("bean", new Gson().fromJson("{\"appScore\":20}", ShopUserInfoBean.class));
        Activity detail = UserTestSupport.open("/users/shop_detail", extras);
        UserTestSupport.awaitShown(detail, "不锈钢保温杯");
        UserTestSupport.click(detail, R.id.commit_btn);
        UserTestSupport.awaitToast("融币不足！");
    }

    @Test
    public void aRecreatedFansPageHostsTheUserListAgain() throws Exception {
        server = UserTestSupport.serve();
        UserTestSupport.loggedIn("13800000001", "小明");
        // Navigates from a throwaway activity, then recreates the fans screen as a configuration
        // change would. The fragment tagged "city" must be added and visible again afterwards.
        ARouter.getInstance().build("/users/fans").navigation(Robolectric.buildActivity(Activity.class).setup().get());
        org.robolectric.android.controller.ActivityController<android.app.Activity> fans = StartHarness.start(StartHarness.awaitStarted(2000));
        fans.recreate();
        StartHarness.await(() -> true, 0);
        Fragment list = ((FragmentActivity) fans.get()).getSupportFragmentManager().findFragmentByTag("city");
        assertTrue(list != null && list.isAdded() && !list.isHidden());
    }
}
