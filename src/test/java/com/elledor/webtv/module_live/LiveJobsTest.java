/*
 * Runs each live page with the shared module_live data and checks both what it shows and the
 * requests it sends. Each test gets a fresh server from LiveScreens.serve in setUp, and tearDown
 * stops it, so request indexes refer to that test's server in the order pages asked. Pages are
 * opened by route through LiveScreens.open, and each page a click opens is taken with
 * LiveScreens.next. The last test builds the home screen from a tab config and walks its tabs
 * through ViewGroupTabs.
 */
package com.elledor.webtv.module_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The live module's jobs, each opened the way the app opens it (its route, or the home tab that
 * hosts it through LiveService) and shown with the data the stand-in backend serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LiveJobsTest {
    /**
     * Set before each test and stopped after it.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveScreens.serve(LiveScreens.DATA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Puts kv in as key/value string pairs: extras("title", "融媒直播", "type", "2") gives two
     * strings. An odd count throws at kv[i + 1].
     */
    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            b.putString(kv[i], kv[i + 1]);
        }
        return b;
    }

    @Test
    public void teletextListShowsLivesAndOpensTheVideo() throws Exception {
        Activity list = LiveScreens.open("/live/teletextList", extras("title", "全媒体"));
        List<String> shown = LiveScreens.awaitText(list, "春节图文直播");
        assertTrue(shown.toString(), shown.contains("全媒体") && shown.contains("120人参与"));
        // The first request is the list's first page, which asks with lastId 0.
        StandInServer.Request r = server.getRequests().get(0);
        assertEquals("/scene/list", r.path);
        assertEquals("0", r.query.get("lastId"));

        // Row 0 is the first live; its id, 11, must reach the video page's request, which is the
        // second one.
        LiveScreens.clickRow(list.getWindow().getDecorView(), 0);
        Activity video = LiveScreens.next();
        assertEquals("TeleTextVideoActivity", video.getClass().getSimpleName());
        shown = LiveScreens.awaitText(video, "春节图文直播");
        assertTrue(shown.toString(), shown.contains("欢度春节"));
        assertEquals("11", server.getRequests().get(1).query.get("id"));
    }

    @Test
    public void teletextDetailShowsTheLive() throws Exception {
        Activity detail = LiveScreens.open("/live/teletextDetail", extras("id", "11"));
        List<String> shown = LiveScreens.awaitText(detail, "春节图文直播");
        assertTrue(shown.toString(), shown.contains("开始时间：2024-02-09 20:00") && shown.contains("欢度春节"));
        assertEquals("/scene/detail", server.getRequests().get(0).path);
    }

    @Test
    public void teletextVideoOpensItsGoodsAndTheirDetail() throws Exception {
        Activity video = LiveScreens.open("/live/teletextVideo", extras("id", "11"));
        LiveScreens.awaitText(video, "春节图文直播");
        // The shop button must be visible for this live before it is tapped.
        View shopBtn = video.findViewById(R.id.shop_btn);
        assertEquals(View.VISIBLE, shopBtn.getVisibility());
        shopBtn.performClick();

        Activity shops = LiveScreens.next();
        List<String> shown = LiveScreens.awaitText(shops, "直播纪念杯");
        assertTrue(shown.toString(), shown.contains("50积分") && shown.contains("库存：9件"));
        // The goods list asks by sceneId, which is the live's id, 11.
        assertEquals("11", server.getRequests().get(1).query.get("sceneId"));

        // Row 0 of the goods list opens its detail, which must show the goods name, the list
        // title, an address and the validity.
        LiveScreens.clickRow(shops.getWindow().getDecorView(), 0);
        Activity detail = LiveScreens.next();
        shown = LiveScreens.awaitText(detail, "陶瓷马克杯");
        assertTrue(shown.toString(), shown.contains("直播纪念杯") && shown.contains("中山路1号") && shown.contains("不限期"));
    }

    @Test
    public void shopDetailExchangesForTheLoggedInUser() throws Exception {
        // Logged in first, so tapping exchange sends the order instead of leading to log-in.
        LiveScreens.logIn("13800000000");
        Activity detail = LiveScreens.open("/live/shopDetail", extras("id", "31"));
        LiveScreens.awaitText(detail, "立即兑换");
        detail.findViewById(R.id.exchange_btn).performClick();
        // Exactly one exchange order is awaited. It must carry the user and item id 31, and the
        // user info request must carry the same username.
        StartHarness.await(() -> LiveScreens.count(server, "/shop/order/exchange") == 1, 8000);
        StandInServer.Request order = LiveScreens.named(server, "/shop/order/exchange").get(0);
        assertEquals("13800000000", order.bodyParams.get("username"));
        assertEquals("31", order.bodyParams.get("itemId"));
        assertEquals("13800000000", LiveScreens.named(server, "/shop/user/info").get(0).query.get("username"));
        // Waits for a showing dialog that holds check_btn; tapping that button must start a page
        // with the order id 9001 and the deadline.
        StartHarness.await(() -> StartHarness.latestDialog() != null && StartHarness.latestDialog().isShowing()
                && StartHarness.latestDialog().findViewById(R.id.check_btn) != null, 5000);
        StartHarness.latestDialog().findViewById(R.id.check_btn).performClick();
        Intent code = StartHarness.awaitStarted(5000);
        assertEquals("9001", code.getStringExtra("id"));
        assertEquals("不限期", code.getStringExtra("deadline"));
    }

    @Test
    public void liveListOpensVideoAndRadioProgrammes() throws Exception {
        Activity list = LiveScreens.open("/live/liveList", extras("title", "电视广播"));
        List<String> shown = LiveScreens.awaitText(list, "综合频道");
        assertTrue(shown.toString(), shown.contains("电视广播") && shown.contains("交通广播"));
        assertEquals("/api/App_Config/live/list", server.getRequests().get(0).path);

        LiveScreens.clickRow(list.getWindow().getDecorView(), 0);
        Activity video = LiveScreens.next();
        assertEquals("LiveVideoActivity", video.getClass().getSimpleName());
        shown = LiveScreens.awaitText(video, "全天候新闻直播");
        assertTrue(shown.toString(), shown.contains("综合频道"));

        // The list page is still reachable after the video opened, so its second row is clicked.
        // That opens the radio page, whose request is the third and asks for id 2.
        LiveScreens.clickRow(list.getWindow().getDecorView(), 1);
        Activity radio = LiveScreens.next();
        assertEquals("LiveRadioActivity", radio.getClass().getSimpleName());
        LiveScreens.awaitText(radio, "全天候新闻直播");
        assertEquals("2", server.getRequests().get(2).query.get("id"));
    }

    @Test
    public void mixLiveListShowsItsKind() throws Exception {
        // The type extra, 2, must be passed straight on to the mixList request.
        Activity list = LiveScreens.open("/live/mixLive", extras("title", "融媒直播", "type", "2"));
        List<String> shown = LiveScreens.awaitText(list, "新闻频道");
        assertTrue(shown.toString(), shown.contains("融媒直播") && shown.contains("音乐广播"));
        StandInServer.Request r = server.getRequests().get(0);
        assertEquals("/api/App_Config/live/mixList", r.path);
        assertEquals("2", r.query.get("type"));
    }

    @Test
    public void nanbuLivesShowTagsAndOpenTheirDetail() throws Exception {
        Activity list = LiveScreens.open("/live/nanbu", extras("title", "南部直播"));
        List<String> shown = LiveScreens.awaitText(list, "春节图文直播");
        assertTrue(shown.toString(), shown.contains("南部直播") && shown.contains("#春节"));

        // Opens the first Nanbu live; its detail must keep showing the tag.
        LiveScreens.clickRow(list.getWindow().getDecorView(), 0);
        Activity detail = LiveScreens.next();
        assertEquals("NanBuLiveDetailActivity", detail.getClass().getSimpleName());
        shown = LiveScreens.awaitText(detail, "欢度春节");
        assertTrue(shown.toString(), shown.contains("#春节"));
    }

    @Test
    public void fushunTeletextShowsBannerAndList() throws Exception {
        Activity page = LiveScreens.open("/live/teletext_fushun", extras("title", "抚顺直播"));
        List<String> shown = LiveScreens.awaitText(page, "抚顺大图直播");
        assertTrue(shown.toString(), shown.contains("抚顺直播") && shown.contains("抚顺焦点直播"));
        // The Fushun page asks for its banner first and its list second.
        assertEquals("/scene/fsBanner", server.getRequests().get(0).path);
        assertEquals("/scene/fsList", server.getRequests().get(1).path);
    }

    @Test
    public void homeTabsHostTheLiveServiceFragments() throws Exception {
        // Seven tabs given as {name, typeId, url} triples; each gets tabId i / 3 + 1, so '电视' is 1
        // and '抚顺图文' is 7. Only '三都' has a url, '5', and the check after tab 4 expects a
        // /scene/list request with type 5.
        Activity home = LiveScreens.home("电视", "6", "", "图文", "12", "", "混合", "14", "",
                "新直播", "23", "", "三都", "30", "5", "流媒体", "35", "", "抚顺图文", "38", "");
        View root = home.getWindow().getDecorView();
        ViewGroupTabs tabs = new ViewGroupTabs(home);
        // Tab 0 shows first, so its live list is awaited before any click.
        LiveScreens.awaitText(root, "综合频道");
        tabs.click(1);
        LiveScreens.awaitText(root, "春节图文直播");
        tabs.click(2);
        LiveScreens.awaitText(root, "新闻频道");
        tabs.click(3);
        LiveScreens.awaitText(root, "春节图文直播");
        tabs.click(4);
        LiveScreens.awaitText(root, "春节图文直播");
        assertTrue(server.getRequests().stream().anyMatch(r -> r.path.equals("/scene/list") && "5".equals(r.query.get("type"))));
        tabs.click(5);
        // The streaming tab must show its own name and a channel from the mix list data.
        LiveScreens.awaitText(root, "流媒体");
        LiveScreens.awaitText(root, "新闻频道");
        tabs.click(6);
        LiveScreens.awaitText(root, "抚顺大图直播");
    }

    /** The home screen's tab bar. */
    private static class ViewGroupTabs {
        private final android.view.ViewGroup bar;

        ViewGroupTabs(Activity home) {
            // The home module's tab bar; its child i is tab i.
            bar = home.findViewById(com.elledor.module_home.R.id.tabbar_home);
        }

        /**
         * Taps tab i, then gives the harness a pass with a condition that holds at once, so the
         * switch can settle.
         */
        void click(int i) throws InterruptedException {
            bar.getChildAt(i).performClick();
            StartHarness.await(() -> true, 0);
        }
    }
}
