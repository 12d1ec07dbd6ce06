/*
 * Drives the shop's screens under Robolectric against a StandInServer that answers from JSON
 * files, covering the empty, error, log-in and payment paths rather than the plain ones. Each test
 * picks its server data, which is either the module's DATA folder or a temporary folder of copied
 * files plus inline overrides, and then sets the log-in state. It then opens a screen by its route
 * and waits through ShopTestSupport for texts, toasts, started intents or recorded requests.
 * tearDown stops whichever server the test stored in the field and clears the Alipay result, so a
 * test that uses either must set it there.
 */
package com.elledor.shop;

import static com.elledor.shop.ShopTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.elledor.shop.shop.rush.detail.ShopRushPurchaseResultActivity;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The rules and error paths the shop's jobs rest on: empty answers, server errors, log-in, paying. */
@RunWith(RobolectricTestRunner.class)
public class ShopRulesTest {
    /**
     * Class name of the log-in screen; each action that needs a user is expected to start it when
     * nobody is logged in, and the tests compare it with the component of the next started intent.
     */
    private static final String LOGIN = "com.elledor.webtv.module_user.login.NewLoginActivity";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Assigned by each test from serve(...); tearDown stops it only when non-null, so a test that
     * fails before the assignment leaves nothing to stop.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        // Clears the Alipay status set by the payment test, so no later test starts with it.
        PayTask.nextResultStatus = null;
        // Glide's loads still running (the order's cover) end here, before the next test starts,
        // rather than posting into it.
        com.bumptech.glide.Glide.tearDown();
        if (server != null) {
            server.stop();
        }
    }

    /** A data folder with the given shop files copied from the module's data, then the given overrides. */
    private File data(String[] copied, String... overrides) throws Exception {
        File dir = tmp.newFolder();
        // Copied files keep their path under shop/ on both sides; for example, "gift/detail.json"
        // goes from DATA/shop/gift/detail.json to <dir>/shop/gift/detail.json.
        for (String c : copied) {
            File to = new File(dir, "shop/" + c);
            to.getParentFile().mkdirs();
            Files.copy(new File(DATA, "shop/" + c).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Overrides come in pairs of path then content, so an odd count throws on the last path.
        // They are written after the copies and replace a copied file with the same path. For
        // example, "shop/listByType.json" lands at <dir>/shop/shop/listByType.json.
        for (int i = 0; i < overrides.length; i += 2) {
            File to = new File(dir, "shop/" + overrides[i]);
            to.getParentFile().mkdirs();
            Files.write(to.toPath(), overrides[i + 1].getBytes("UTF-8"));
        }
        return dir;
    }

    @Test
    public void emptyAnswerShowsNoContent() throws Exception {
        // Only the list file exists, and it answers code 200 with null data, so the screen must
        // treat this as empty rather than as a failure.
        server = serve(data(new String[0], "shop/listByType.json", "{\"code\":200,\"message\":\"\",\"data\":null}"));
        loggedOut();
        Activity list = open("/shop/shop_list", extras("typeId", 4, "title", "丽人"));
        awaitRequest(server, "/shop/shop/listByType");
        awaitShown(list, "暂无任何内容!", "点击重试~");
    }

    @Test
    public void serverErrorShowsTheScreensMessageAndRetryAsksAgain() throws Exception {
        // An empty folder, so every request the screens make finds no data file and each screen
        // shows its own failure text.
        server = serve(tmp.newFolder());
        loggedOut();
        Activity home = open("/shop/home", extras("title", "商城"));
        awaitShown(home, "获取广告列表失败！", "点击重试~");
        // Exactly one ad request and no type request: after a failed ad load, the home screen goes
        // no further.
        assertEquals(1, requests(server, "/shop/advertise").size());
        assertTrue("types are asked only after the ads", requests(server, "/shop/shopTypeList").isEmpty());

        clickText(home, "点击重试~");
        // The retry must send the ad request again, which brings the count to two.
        StartHarness.await(() -> requests(server, "/shop/advertise").size() == 2, 5000);

        Activity detail = open("/shop/shop_detail", extras("shopId", 7));
        awaitShown(detail, "获取商铺详情失败！");
        // Share is tapped on a detail screen whose load failed; the test only requires that
        // nothing throws.
        detail.findViewById(R.id.share_btn).performClick();
        StartHarness.await(() -> true, 0);

        Activity order = open("/shop/gift_order", extras("id", 62, "isMine", true));
        awaitShown(order, "获取详情失败！", "点击重试~");
        // Pay is tapped on an order whose detail failed; as with share, nothing further is
        // checked.
        order.findViewById(R.id.pay_btn).performClick();
        StartHarness.await(() -> true, 0);
    }

    @Test
    public void notLoggedInLeadsToLogInAndSendsNothing() throws Exception {
        server = serve(DATA);
        loggedOut();
        Activity detail = open("/shop/shop_detail", extras("shopId", 7));
        awaitShown(detail, "江边茶馆");
        // Follow, rush and coupon taps are each made while logged out, and each must lead to the
        // log-in screen.
        detail.findViewById(R.id.follow_btn).performClick();
        assertEquals(LOGIN, awaitStarted().getComponent().getClassName());
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());

        Activity rush = open("/shop/rush_purchase_detail", extras("id", 12));
        awaitShown(rush, "剩余6份", "立即抢");
        rush.findViewById(R.id.bottom_layout).performClick();
        assertEquals(LOGIN, awaitStarted().getComponent().getClassName());

        Activity coupons = open("/shop/coupon_list", extras("title", "福利中心"));
        awaitShown(coupons, "江边茶馆");
        coupons.findViewById(R.id.get_btn).performClick();
        assertEquals(LOGIN, awaitStarted().getComponent().getClassName());

        // None of the three actions may reach the server without a user.
        assertTrue(requests(server, "/shop/shop/follow").isEmpty());
        assertTrue(requests(server, "/shop/gift/receive").isEmpty());
        assertTrue(requests(server, "/shop/coupon/receive").isEmpty());
    }

    @Test
    public void emptySearchIsRefusedWithoutARequest() throws Exception {
        server = serve(DATA);
        Activity search = open("/shop/search");
        EditText bar = search.findViewById(R.id.search_bar);
        // Fires the keyboard's search action with the field still empty.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartHarness.await(() -> true, 0);
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());
        // The refusal happens before any request, so the server's search log stays empty.
        assertTrue(requests(server, "/shop/shop/search").isEmpty());
    }

    @Test
    public void soldOutAnswerOpensTheSoldOutResult() throws Exception {
        // The real gift detail is copied so the screen renders, while the receive answer is
        // overridden with code 1214, which must lead to the sold-out result.
        server = serve(data(new String[]{"gift/detail.json"},
                "gift/receive.json", "{\"code\":1214,\"message\":\"已抢空\",\"data\":null}"));
        loggedIn("13900000004");
        Activity rush = open("/shop/rush_purchase_detail", extras("id", 12));
        awaitShown(rush, "剩余6份", "立即抢");
        rush.findViewById(R.id.bottom_layout).performClick();
        awaitRequest(server, "/shop/gift/receive");
        Intent opened = awaitStarted();
        assertEquals(ShopRushPurchaseResultActivity.class.getName(), opened.getComponent().getClassName());
        // The recorded intent is started here so that the result screen's text can be checked.
        Activity result = StartHarness.start(opened).get();
        awaitShown(result, "很遗憾，已抢空！");
    }

    @Test
    public void orderIsPaidOnlyWhenThePaymentSaysSoAndWeChatReportsNothing() throws Exception {
        server = serve(DATA);
        loggedIn("13900000005");
        Activity order = open("/shop/gift_order", extras("id", 62, "isMine", true));
        awaitShown(order, "立即支付");

        // WeChat: the pay request is sent, nothing is paid and no result shows
        order.findViewById(R.id.pay_btn).performClick();
        // The pay button shows a popup offering WeChat and Alipay; Robolectric's application
        // shadow keeps the latest popup.
        PopupWindow popup = shadowOf(StartHarness.app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.wechat_btn).performClick();
        StandInServer.Request pay = awaitRequest(server, "/shop/gift/pay");
        // The WeChat choice sends payType 2 in the form body.
        assertEquals("2", pay.bodyParams.get("payType"));
        StartHarness.await(() -> true, 0);
        // No started activity and an order still open: the WeChat request alone does not count as
        // paid.
        assertNull(StartHarness.nextStarted());
        assertFalse(order.isFinishing());

        // Alipay answering paid (set by this test only) opens the success result and closes the order
        PayTask.nextResultStatus = "9000";
        order.findViewById(R.id.pay_btn).performClick();
        popup.getContentView().findViewById(R.id.alipay_btn).performClick();
        Intent opened = awaitStarted();
        assertEquals(ShopRushPurchaseResultActivity.class.getName(), opened.getComponent().getClassName());
        // A paid order hands the result screen type 1 and the order id 62.
        assertEquals(1, opened.getIntExtra("type", 0));
        assertEquals(62, opened.getIntExtra("id", 0));
        assertTrue(order.isFinishing());
    }

    @Test
    public void unpaidOrderPastItsTimeIsCancelled() throws Exception {
        // Swaps the far-future pay-by time in the module's order detail for a past one, so the
        // order is already overdue when it loads.
        String detail = new String(Files.readAllBytes(new File(DATA, "shop/gift/userGiftDetail.json").toPath()), "UTF-8")
                .replace("2099-01-01 00:00:00", "2020-01-01 00:00:00");
        server = serve(data(new String[0], "gift/userGiftDetail.json", detail));
        loggedIn("13900000006");
        Activity order = open("/shop/gift_order", extras("id", 62, "isMine", true));
        awaitToast("订单超时未支付，自动取消！");
        assertTrue(order.isFinishing());
        // One detail request and no pay request: the overdue order cancels and closes without
        // paying.
        assertEquals(1, requests(server, "/shop/gift/userGiftDetail").size());
        assertTrue(requests(server, "/shop/gift/pay").isEmpty());
    }
}
