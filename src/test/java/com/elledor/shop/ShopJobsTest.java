/*
 * Covers the shop module's own screens with no user logged in unless a test logs one in. Most
 * tests open a screen by its route with extras, check the body parameters of the request it sends,
 * wait for served texts, then tap and check the opened intent or the next request and its toast.
 * One test reaches the shop home as a tab of the launched app instead of by route, and the centre
 * test also starts the activity it opened so that screen's own request can be checked.
 */
package com.elledor.shop;

import static com.elledor.shop.ShopTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.elledor.shop.shop.center.shop.ShopCenterShopListActivity;
import com.elledor.shop.shop.list.ShopListActivity;
import com.elledor.shop.shop.shop.ShopDetailActivity;
import com.elledor.shop.shop.showcase.detail.ShopShowcaseDetailActivity;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shop's own jobs, each through the module's code as the app joins it: route (or hosting tab)
 * → screen → served data shown, action → request → result shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    /**
     * Started anew in setUp for each test and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = serve(DATA);
        // Tests that need a user, the follow and the followed shops, log in themselves.
        loggedOut();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsServedAdsAndTypesAndOpensAType() throws Exception {
        Activity home = open("/shop/home", extras("title", "本地商城"));
        awaitShown(home, "本地商城", "春季上新", "江边茶馆", "满100减20");
        // The adverts are requested for siteId "127".
        assertEquals("127", awaitRequest(server, "/shop/advertise").bodyParams.get("siteId"));
        awaitRequest(server, "/shop/shopTypeList");
        RecyclerView list = home.findViewById(R.id.text_adv_recycler);
        // Scrolls the text-advert list to its last item before the type names are looked for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        awaitShown(home, "美食", "丽人");

        clickText(home, "丽人");
        Intent opened = awaitStarted();
        assertEquals(ShopListActivity.class.getName(), opened.getComponent().getClassName());
        // The type's id and name are both carried to the shop list as extras.
        assertEquals(4, opened.getIntExtra("typeId", 0));
        assertEquals("丽人", opened.getStringExtra("title"));
    }

    @Test
    public void serviceFragmentIsTheHomeTabOfTypeThirtySix() throws Exception {
        // Sets the "privacy" flag to false before launching the app, then takes the next started
        // intent as the home screen.
        SpfManager.getInstance(StartHarness.app()).putBoolean("privacy", false);
        StartHarness.launch();
        Intent toHome = awaitStarted();
        Activity home = StartHarness.start(toHome).get();
        awaitShown(home, "商城", "江边茶馆", "满100减20");
        // As a tab the shop home hides its back button.
        assertEquals(View.GONE, home.findViewById(R.id.back_btn).getVisibility());
    }

    @Test
    public void searchSendsTheKeywordAndShowsTheShopsFound() throws Exception {
        Activity search = open("/shop/search");
        EditText bar = search.findViewById(R.id.search_bar);
        bar.setText("茶");
        // Sends the keyboard's search action, as pressing search on the keyboard would.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.Request r = awaitRequest(server, "/shop/shop/search");
        assertEquals("茶", r.bodyParams.get("keyword"));
        // The first search asks for page "1".
        assertEquals("1", r.bodyParams.get("page"));
        awaitShown(search, "江边茶馆", "滨江路1号", "满100减20");
    }

    @Test
    public void listShowsTheShopsOfItsTypeAndOpensOne() throws Exception {
        Activity list = open("/shop/shop_list", extras("typeId", 4, "title", "丽人"));
        // The typeId extra is sent as the "type" parameter.
        assertEquals("4", awaitRequest(server, "/shop/shop/listByType").bodyParams.get("type"));
        awaitShown(list, "丽人", "河畔书店", "河畔街8号");
        clickText(list, "河畔书店");
        Intent opened = awaitStarted();
        assertEquals(ShopDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(8, opened.getIntExtra("shopId", 0));
    }

    @Test
    public void shopDetailShowsTheShopAndFollowReachesTheServer() throws Exception {
        // The follow request carries the logged-in phone number.
        loggedIn("13900000001");
        Activity detail = open("/shop/shop_detail", extras("shopId", 7));
        assertEquals("7", awaitRequest(server, "/shop/shop/detail").bodyParams.get("shopId"));
        awaitShown(detail, "江边茶馆", "滨江路1号", "三十年老字号茶馆", "12");

        detail.findViewById(R.id.follow_btn).performClick();
        StandInServer.Request follow = awaitRequest(server, "/shop/shop/follow");
        assertEquals("13900000001", follow.bodyParams.get("phoneNum"));
        assertEquals("7", follow.bodyParams.get("shopId"));
        awaitToast("关注成功");
    }

    @Test
    public void newsListShowsTheSiteNewsAndOpensTheShop() throws Exception {
        Activity news = open("/shop/news_list");
        assertEquals("1", awaitRequest(server, "/shop/news/listBySite").bodyParams.get("page"));
        awaitShown(news, "河畔书店", "2024-05-04");
        clickText(news, "河畔书店");
        Intent opened = awaitStarted();
        assertEquals(ShopDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(8, opened.getIntExtra("shopId", 0));
    }

    @Test
    public void centreOpensTheFollowedShopsWhichAreServed() throws Exception {
        loggedIn("13900000001");
        Activity centre = open("/shop/center");
        // Unlike most tests, this one starts the opened activity, so its followList request can be
        // checked.
        centre.findViewById(R.id.shop_btn).performClick();
        Intent opened = awaitStarted();
        assertEquals(ShopCenterShopListActivity.class.getName(), opened.getComponent().getClassName());

        Activity shops = StartHarness.start(opened).get();
        assertEquals("13900000001", awaitRequest(server, "/shop/user/followList").bodyParams.get("phoneNum"));
        awaitShown(shops, "河畔书店");
    }

    @Test
    public void showcaseListShowsNoticeAndItemsAndTheSpecPopup() throws Exception {
        Activity list = open("/shop/showcase_list", extras("shopId", 7));
        assertEquals("7", awaitRequest(server, "/shop/notice/info").bodyParams.get("shopId"));
        assertEquals("7", awaitRequest(server, "/shop/item/listByShopId").bodyParams.get("shopId"));
        awaitShown(list, "本店周一休息", "明前龙井", "新品");

        // The spec button shows a popup listing the item's specs.
        list.findViewById(R.id.norm).performClick();
        PopupWindow popup = shadowOf(StartHarness.app()).getLatestPopupWindow();
        assertNotNull("no spec popup", popup);
        assertTrue(popup.isShowing());
        awaitShown(popup.getContentView(), "明前龙井", "一两装", "半斤装");

        // Tapping the item's name in the list, not in the popup, opens its detail with itemId 9.
        clickText(list, "明前龙井");
        Intent opened = awaitStarted();
        assertEquals(ShopShowcaseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(9, opened.getIntExtra("itemId", 0));
    }

    @Test
    public void showcaseDetailShowsTheItemAndItsSpecs() throws Exception {
        Activity detail = open("/shop/showcase_detail", extras("itemId", 9));
        assertEquals("9", awaitRequest(server, "/shop/item/detail").bodyParams.get("itemId"));
        awaitShown(detail, "明前龙井", "规格", "一两装", "¥30.00");
        // Two specs are served for item 9, so the spec list holds two rows.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.normRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void settlingInShowsTheGivenPage() throws Exception {
        Activity home = open("/shop/home", extras("title", "商城"));
        home.findViewById(R.id.shop_settled_btn).performClick();
        Intent opened = awaitStarted();
        Activity settled = StartHarness.start(opened).get();
        StartHarness.await(() -> true, 0);
        // Texts is expected to report the settled page's web view as a bracketed entry with its
        // address; on failure the message prints every text found.
        assertTrue(texts(settled).toString(), texts(settled).contains("[web page http://share.example/shopDetail/shopPage.html]"));
    }
}
