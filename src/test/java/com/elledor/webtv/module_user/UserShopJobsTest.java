/*
 * Tests the points shop, its orders and addresses, and the exchange home, end to end against the
 * module data served by StandInServer. setUp starts the server and logs in as 13800000001 before
 * each test, and tearDown stops the server afterwards. Each test opens a screen by ARouter route
 * with the extras the app would pass and waits for a known text from the served data. It then
 * checks the shown texts and the query or body parameters the server recorded. Finally it performs
 * the screen's action and checks the resulting toast, the activity started, or that the screen
 * finished.
 */
package com.elledor.webtv.module_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.entity.shop.ShopListBean2;
import com.elledor.webtv.commonlib.entity.shop.ShopUserInfoBean;
import com.elledor.webtv.start.StartHarness;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The points shop and the exchange home: each screen from its route, the served data shown, its action's result. */
@RunWith(RobolectricTestRunner.class)
public class UserShopJobsTest {
    /**
     * Started again in every setUp, so get(0) on a request list is that screen's first call in
     * this test.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = UserTestSupport.serve();
        // The order and address screens send this phone number, and tests below assert it in their
        // queries.
        UserTestSupport.loggedIn("13800000001", "小明");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The balance passed as the "bean" extra to the detail screens; appScore 500 is enough for the
     * exchanges tested here.
     */
    private static ShopUserInfoBean score() {
        return new Gson().fromJson("{\"appScore\":500,\"civilizedScore\":100}", ShopUserInfoBean.class);
    }

    /**
     * Waits until more than row children are laid out (row is 0-based, so row 1 needs two). It
     * clicks the whole item when childId is 0, otherwise the child view with that id, then idles
     * the looper once.
     */
    private static void clickRow(Activity a, int recyclerId, int row, int childId) throws InterruptedException {
        RecyclerView list = a.findViewById(recyclerId);
        StartHarness.await(() -> list.getChildCount() > row, 5000);
        View item = list.getChildAt(row);
        (childId == 0 ? item : item.findViewById(childId)).performClick();
        StartHarness.await(() -> true, 0);
    }

    @Test
    public void shopHomeShowsTheServedGoodsAndOpensADetail() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "积分商城");
        Activity shop = UserTestSupport.open("/users/shop_home", extras);
        UserTestSupport.awaitShown(shop, "保温杯");
        assertTrue(UserTestSupport.texts(shop).toString(), UserTestSupport.texts(shop).containsAll(Arrays.asList("积分商城", "电影票", "12人已兑换")));
        // The list starts at page 1, read from the parsed query string.
        assertEquals("1", UserTestSupport.requests(server, "/score/item/list", null).get(0).query.get("page"));
        // The header score appears only after the scoreInfo answer arrives, so the request is
        // awaited first.
        UserTestSupport.awaitRequest(server, "/score/order/scoreInfo", null);
        // the logged-in user's score shows in the header
        StartHarness.await(() -> UserTestSupport.shows(shop, "500"), 5000);

        // Clicking the first row opens ShopDetailActivity with id 7, the first served item.
        clickRow(shop, R.id.recycler_view, 0, 0);
        Intent detail = UserTestSupport.awaitOpened("ShopDetailActivity");
        assertEquals(7, detail.getIntExtra("id", 0));
    }

    @Test
    public void shopDetailShowsTheItemAndGoesOnToTheOrder() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("id", 7);
        extras.putSerializable("bean", score());
        Activity detail = UserTestSupport.open("/users/shop_detail", extras);
        UserTestSupport.awaitShown(detail, "不锈钢保温杯");
        assertTrue(UserTestSupport.texts(detail).toString(), UserTestSupport.texts(detail).containsAll(Arrays.asList("保温杯", "库存：5", "12人已兑换")));
        // The details request carries the id extra as its itemId.
        assertEquals("7", UserTestSupport.requests(server, "/score/item/details", null).get(0).query.get("itemId"));

        // Commit passes the item on as a ShopListBean2 in the "data" extra, with the same id.
        UserTestSupport.click(detail, R.id.commit_btn);
        Intent order = UserTestSupport.awaitOpened("ShopOrderActivity");
        assertEquals(7, ((ShopListBean2) order.getSerializableExtra("data")).getId());
    }

    @Test
    public void oldDetailExchangesAndShowsTheExchangeCode() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("id", 8);
        extras.putSerializable("bean", score());
        // The old detail route shows a pickup address from the served data, and its tips view
        // shows the pickup text.
        Activity detail = UserTestSupport.open("/users/shop_detail_old", extras);
        UserTestSupport.awaitShown(detail, "自贡市汇东路1号");
        assertTrue(UserTestSupport.texts(detail).toString(), UserTestSupport.texts(detail).containsAll(Arrays.asList("保温杯", "库存：5件", "不限期")));
        TextView tips = detail.findViewById(R.id.tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("到店领取", tips.getText().toString());

        // Exchange posts a purchase with itemId 8 in the form body and also calls decodeUserInfo.
        UserTestSupport.click(detail, R.id.exchange_btn);
        UserTestSupport.awaitRequest(server, "/score/order/purchase", null);
        // Waits until the latest dialog is showing and its content includes check_btn, which
        // proves it is the success dialog.
        StartHarness.await(() -> StartHarness.latestDialog() != null && StartHarness.latestDialog().isShowing()
                && StartHarness.latestDialog().findViewById(R.id.check_btn) != null, 5000);
        assertEquals("8", UserTestSupport.requests(server, "/score/order/purchase", null).get(0).bodyParams.get("itemId"));
        assertFalse(UserTestSupport.requests(server, "/api/App_Config/user/decodeUserInfo", null).isEmpty());
        // check_btn opens ShopCodeActivity, which must show order code ORD-1 and its validity.
        StartHarness.latestDialog().findViewById(R.id.check_btn).performClick();
        Activity code = StartHarness.start(UserTestSupport.awaitOpened("ShopCodeActivity")).get();
        assertTrue(UserTestSupport.texts(code).toString(), UserTestSupport.texts(code).containsAll(Arrays.asList("ORD-1", "有效期至：不限期")));
    }

    @Test
    public void orderShowsTheMainAddressAndPlacesTheOrder() throws Exception {
        Bundle extras = new Bundle();
        // With price "100" and one item, the subtotal line reads 100 coins.
        extras.putSerializable("data", new Gson().fromJson("{\"id\":7,\"itemName\":\"保温杯\",\"price\":\"100\",\"priceType\":1}", ShopListBean2.class));
        Activity order = UserTestSupport.open("/users/shop_order", extras);
        UserTestSupport.awaitShown(order, "张三");
        assertTrue(UserTestSupport.texts(order).toString(), UserTestSupport.texts(order).containsAll(Arrays.asList("四川省自贡市汇东路1号", "保温杯", "共1件商品，小计：100融币")));
        // The address list is requested by the logged-in phone, and the served main address fills
        // the header.
        assertEquals("13800000001", UserTestSupport.requests(server, "/score/address/list", null).get(0).query.get("phone"));

        // Placing the order posts itemId 7 and addrId 31, the shown address, then toasts and
        // closes the screen.
        UserTestSupport.click(order, R.id.exchange_btn);
        UserTestSupport.awaitToast("下单成功！");
        StandInServer.Request r = UserTestSupport.requests(server, "/score/order/purchase", null).get(0);
        assertEquals("7", r.bodyParams.get("itemId"));
        assertEquals("31", r.bodyParams.get("addrId"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void myOrdersShowTheServedOrders() throws Exception {
        // Orders are requested by the user's phone and show carrier, waybill, status and a
        // quantity label.
        Activity mine = UserTestSupport.open("/users/shop_order_mine");
        UserTestSupport.awaitShown(mine, "保温杯");
        assertTrue(UserTestSupport.texts(mine).toString(), UserTestSupport.texts(mine).containsAll(Arrays.asList("承运商：顺丰", "运单号：SF100", "您的订单已发货", "X1")));
        assertEquals("13800000001", UserTestSupport.requests(server, "/score/order/list", null).get(0).query.get("phone"));
    }

    @Test
    public void addressListShowsTheAddressesAndSetsTheDefault() throws Exception {
        Activity list = UserTestSupport.open("/users/shop_address_list");
        UserTestSupport.awaitShown(list, "李四");
        assertTrue(UserTestSupport.texts(list).toString(), UserTestSupport.texts(list).containsAll(Arrays.asList("张三", "四川省自贡市五星街2号")));

        // main_btn in the second row (index 1) sets that address as default: recId 32 is posted
        // and a success toast follows.
        clickRow(list, R.id.recycler_view, 1, R.id.main_btn);
        UserTestSupport.awaitToast("设置成功！");
        assertEquals("32", UserTestSupport.requests(server, "/score/address/main", null).get(0).bodyParams.get("recId"));
        // A second list request shows the screen reloads after setting the default.
        StartHarness.await(() -> UserTestSupport.requests(server, "/score/address/list", null).size() == 2, 5000);
    }

    @Test
    public void addressEditTakesTheMapPlaceAndAddsTheAddress() throws Exception {
        Bundle extras = new Bundle();
        // isCreate true opens the edit screen in add mode, with the add title.
        extras.putBoolean("isCreate", true);
        Activity edit = UserTestSupport.open("/users/shop_address_edit", extras);
        assertTrue(UserTestSupport.shows(edit, "新增收货地址"));
        // Location permissions are granted up front so that map_btn goes straight to
        // ShopAddressMapActivity.
        shadowOf(StartHarness.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        UserTestSupport.click(edit, R.id.map_btn);
        Intent toMap = UserTestSupport.awaitOpened("ShopAddressMapActivity");
        // the consent the splash records for the map SDKs
        com.amap.api.location.AMapLocationClient.updatePrivacyShow(StartHarness.app(), true, true);
        com.amap.api.location.AMapLocationClient.updatePrivacyAgree(StartHarness.app(), true);
        com.amap.api.services.core.ServiceSettings.updatePrivacyShow(StartHarness.app(), true, true);
        com.amap.api.services.core.ServiceSettings.updatePrivacyAgree(StartHarness.app(), true);
        // The map screen is started only to check that it builds with its search field. The pick
        // itself is injected below.
        Activity map = StartHarness.start(toMap).get();
        assertNotNull(map.findViewById(R.id.search_txt));
        Intent picked = new Intent().putExtra("region", "四川省自贡市自流井区").putExtra("address", "汇东路1号");
        // Delivers RESULT_OK with region and address to the edit screen, as if the map had
        // returned them.
        shadowOf(edit).receiveResult(toMap, Activity.RESULT_OK, picked);

        UserTestSupport.type(edit, R.id.name, "张三");
        UserTestSupport.type(edit, R.id.phone, "13900000002");
        // Commit posts the picked region and address plus the typed receiver, then toasts and
        // finishes.
        UserTestSupport.click(edit, R.id.commit_btn);
        UserTestSupport.awaitToast("添加成功！");
        StandInServer.Request r = UserTestSupport.requests(server, "/score/address/add", null).get(0);
        assertEquals("四川省自贡市自流井区", r.bodyParams.get("region"));
        assertEquals("汇东路1号", r.bodyParams.get("receiverAddr"));
        assertEquals("张三", r.bodyParams.get("receiver"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void exchangeHomeShowsItsPagesTheRankAndTheLuckDraw() throws Exception {
        // The exchange home shows its three page titles at once and requests the rank
        // (statisticsTopic) and the draw page (getLotteryUrl).
        Activity exchange = UserTestSupport.open("/users/exchange_home");
        assertTrue(UserTestSupport.texts(exchange).toString(), UserTestSupport.texts(exchange).containsAll(Arrays.asList("抽奖大转盘", "融币兑换", "规则说明")));
        UserTestSupport.awaitRequest(server, "/follow/interface", "statisticsTopic");
        UserTestSupport.awaitRequest(server, "/integral/interface", "getLotteryUrl");
        StandInServer.Request draw = UserTestSupport.requests(server, "/integral/interface", "getLotteryUrl").get(0);
        assertEquals("13800000001", draw.bodyParams.get("username"));
        // the coin service's first draw is the one the wheel opens
        assertEquals("7", String.valueOf(draw.bodyParams.get("actId")));
        // The rank appears in a popup window whose content must list the first-placed entry.
        StartHarness.await(() -> {
            android.widget.PopupWindow p = shadowOf(StartHarness.app()).getLatestPopupWindow();
            return p != null && p.isShowing() && StartHarness.texts(p.getContentView()).contains("NO.1 阿强");
        }, 5000);
        // StartHarness.texts reports a visible WebView as its last loaded URL, here the draw page
        // on the local server port.
        StartHarness.await(() -> UserTestSupport.texts(exchange).contains("[web page http://127.0.0.1:28080/pages/luckdraw.html]"), 5000);
    }
}
