/*
 * Covers the coupon screens against the served shop data with a phone-number user logged in before
 * each test. Each test opens a route with its extras, checks the body parameters of the request
 * the screen sends and waits for served texts. It then taps and checks the receive request and its
 * toast, or the intent of the screen opened next.
 */
package com.elledor.shop;

import static com.elledor.shop.ShopTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.elledor.shop.shop.center.coupon.detail.ShopCenterCouponDetailActivity;
import com.elledor.standin.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coupons: the site's list, an advert's coupon, the user's coupon centre and a coupon's detail. */
@RunWith(RobolectricTestRunner.class)
public class ShopCouponJobsTest {
    /**
     * The logged-in number, expected back as phoneNum in the user's coupon requests.
     */
    private static final String PHONE = "13900000002";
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
    public void listShowsTheSiteCouponsAndReceiveReachesTheServer() throws Exception {
        Activity list = open("/shop/coupon_list", extras("title", "福利中心"));
        awaitRequest(server, "/shop/coupon/listBySite");
        // "20" and "(满100可用)" are the served amount and its condition.
        awaitShown(list, "福利中心", "江边茶馆", "20", "(满100可用)");

        list.findViewById(R.id.get_btn).performClick();
        StandInServer.Request r = awaitRequest(server, "/shop/coupon/receive");
        // Coupon 5 is the one served by listBySite.
        assertEquals("5", r.bodyParams.get("couponId"));
        assertEquals(PHONE, r.bodyParams.get("phoneNum"));
        awaitToast("领取成功");
    }

    @Test
    public void advertShowsItsShopAndCouponAndReceivesIt() throws Exception {
        Activity adv = open("/shop/coupon_adv", extras("advId", 33, "title", "领券"));
        assertEquals("33", awaitRequest(server, "/shop/advertise/detail").bodyParams.get("id"));
        awaitShown(adv, "领券", "江边茶馆", "滨江路1号", "仅在江边茶馆店铺使用", "满100可用");

        adv.findViewById(R.id.get_btn).performClick();
        assertEquals("5", awaitRequest(server, "/shop/coupon/receive").bodyParams.get("couponId"));
        awaitToast("领取成功");
    }

    @Test
    public void centreListShowsTheUsersUnusedCouponsAndOpensOne() throws Exception {
        Activity centre = open("/shop/center_coupon_list");
        assertEquals(PHONE, awaitRequest(server, "/shop/user/couponList").bodyParams.get("phoneNum"));
        awaitRequest(server, "/shop/user/usedCouponList");
        awaitRequest(server, "/shop/user/expireCouponList");
        awaitShown(centre, "待使用", "江边茶馆", "仅在江边茶馆使用", "立即使用");

        // Tapping the coupon's condition text opens its detail, carrying 51 as couponId.
        clickText(centre, "仅在江边茶馆使用");
        Intent opened = awaitStarted();
        assertEquals(ShopCenterCouponDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(51, opened.getIntExtra("couponId", 0));
    }

    @Test
    public void centreDetailShowsTheCouponAndItsCode() throws Exception {
        Activity detail = open("/shop/center_coupon_detail", extras("couponId", 51));
        StandInServer.Request r = awaitRequest(server, "/shop/coupon/detail");
        // The couponId extra (51) is sent as userCouponId, alongside the phone number.
        assertEquals("51", r.bodyParams.get("userCouponId"));
        assertEquals(PHONE, r.bodyParams.get("phoneNum"));
        awaitShown(detail, "江边茶馆", "滨江路1号", "QR-51", "有效期：2024-05-01 ~ 2024-06-01");
        // The rule is read from its own view by id rather than searched for among all texts.
        assertEquals("每桌限用一张", textOf(detail, R.id.coupon_rule));
    }
}
