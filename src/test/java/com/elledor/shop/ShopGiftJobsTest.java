/*
 * Covers gift and rush-purchase screens against the served shop data with a phone-number user
 * logged in before each test. Each test opens a route with extras, checks the request's body
 * parameters and waits for served texts, then taps and checks the next request, toast or opened
 * intent. The order test follows payment through its popup: choosing Alipay sends the pay request,
 * yet the test expects a cancelled toast, the order screen still open and no result page started.
 */
package com.elledor.shop;

import static com.elledor.shop.ShopTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.elledor.shop.shop.gift.detail.ShopGiftDetailActivity;
import com.elledor.shop.shop.rush.detail.ShopRushPurchaseDetailActivity;
import com.elledor.shop.shop.rush.detail.order.ShopOrderActivity;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Gifts and rush purchases: lists, details, the result page and the order with its (stand-in) payment. */
@RunWith(RobolectricTestRunner.class)
public class ShopGiftJobsTest {
    /**
     * A number of its own, expected back as phoneNum in this class's requests.
     */
    private static final String PHONE = "13900000003";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = serve(DATA);
        loggedIn(PHONE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void giftListShowsTheUsersGiftsAndOpensAnUnpaidOneAsOrder() throws Exception {
        Activity list = open("/shop/gift_list");
        assertEquals(PHONE, awaitRequest(server, "/shop/gift/userGiftList").bodyParams.get("phoneNum"));
        // Served are a free gift already received and a priced one still to be paid.
        awaitShown(list, "茶点礼盒", "免费", "已领取", "月饼券", "¥9.9", "待支付");

        // The unpaid gift opens the order screen rather than the gift detail, with its id 62.
        clickText(list, "月饼券");
        Intent opened = awaitStarted();
        assertEquals(ShopOrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(62, opened.getIntExtra("id", 0));
    }

    @Test
    public void giftDetailShowsTheGiftAndItsCode() throws Exception {
        Activity detail = open("/shop/gift_detail", extras("id", 62));
        // The id extra (62) is sent as userGiftId.
        assertEquals("62", awaitRequest(server, "/shop/gift/userGiftDetail").bodyParams.get("userGiftId"));
        awaitShown(detail, "月饼券", "江边茶馆", "¥9.9", "使用时间：2024-09-01 ~ 2024-09-30");
        assertEquals("GIFT-62", textOf(detail, R.id.code));
        assertEquals("中秋月饼一盒", textOf(detail, R.id.gift_introduction));
        assertEquals("订单编号：NO20240901", textOf(detail, R.id.order_num));
    }

    @Test
    public void orderShowsTheGiftAndAlipayEndsUnpaid() throws Exception {
        Activity order = open("/shop/gift_order", extras("id", 62, "isMine", true));
        awaitRequest(server, "/shop/gift/userGiftDetail");
        awaitShown(order, "月饼券", "¥9.9", "江边茶馆", "中秋月饼一盒", "立即支付");
        assertEquals("订单编号：NO20240901", textOf(order, R.id.order_num));

        // The pay button shows a popup whose Alipay button sends the pay request.
        order.findViewById(R.id.pay_btn).performClick();
        PopupWindow popup = shadowOf(StartHarness.app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.alipay_btn).performClick();
        StandInServer.Request pay = awaitRequest(server, "/shop/gift/pay");
        // Choosing Alipay sends payType "1" with the gift and phone number.
        assertEquals("1", pay.bodyParams.get("payType"));
        assertEquals("62", pay.bodyParams.get("userGiftId"));
        assertEquals(PHONE, pay.bodyParams.get("phoneNum"));

        // Without a completed payment the toast reports it cancelled, the order stays open and
        // nextStarted finds no further activity.
        awaitToast("支付已取消！");
        assertFalse(order.isFinishing());
        assertNull("no result page without payment", StartHarness.nextStarted());
    }

    @Test
    public void rushListShowsTheSiteRushPurchasesAndOpensOne() throws Exception {
        Activity list = open("/shop/rush_purchase_list");
        awaitRequest(server, "/shop/gift/listBySite");
        awaitShown(list, "月饼券", "立即抢");
        list.findViewById(R.id.rush_purchase_btn).performClick();
        Intent opened = awaitStarted();
        assertEquals(ShopRushPurchaseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(12, opened.getIntExtra("id", 0));
    }

    @Test
    public void rushDetailShowsTheGiftAndBuyingOpensItsOrder() throws Exception {
        Activity detail = open("/shop/rush_purchase_detail", extras("id", 12));
        // On this screen the id extra (12) is sent as giftId.
        assertEquals("12", awaitRequest(server, "/shop/gift/detail").bodyParams.get("giftId"));
        awaitShown(detail, "¥9.9", "剩余6份", "立即抢");
        assertEquals("月饼券", textOf(detail, R.id.title));
        assertEquals("江边茶馆", textOf(detail, R.id.organization));
        assertEquals("中秋月饼一盒", textOf(detail, R.id.introduction));

        // Tapping the bottom bar sends the receive request before the order opens.
        detail.findViewById(R.id.bottom_layout).performClick();
        StandInServer.Request r = awaitRequest(server, "/shop/gift/receive");
        assertEquals("12", r.bodyParams.get("giftId"));
        assertEquals(PHONE, r.bodyParams.get("phoneNum"));
        Intent opened = awaitStarted();
        assertEquals(ShopOrderActivity.class.getName(), opened.getComponent().getClassName());
        // The order opens with 62, the user's gift id, not the gift id 12 it was bought from.
        assertEquals(62, opened.getIntExtra("id", 0));
    }

    @Test
    public void resultOfAFreeGiftOpensTheGift() throws Exception {
        // Type 1 with id 61 is the free-gift result, whose button opens gift 61's detail.
        Activity result = open("/shop/rush_purchase_result", extras("type", 1, "id", 61));
        awaitShown(result, "恭喜你，成功抢到！", "完成");
        result.findViewById(R.id.coupon_btn).performClick();
        Intent opened = awaitStarted();
        assertEquals(ShopGiftDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(61, opened.getIntExtra("id", 0));
    }
}
