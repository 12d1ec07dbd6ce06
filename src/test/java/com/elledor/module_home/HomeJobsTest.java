/*
 * Drives each screen of the home module under Robolectric against a StandInServer that serves the
 * module's data folder. Each test then checks both what the screen shows and which request, with
 * which query parameters, it sent. setUp starts the server and logs out, and tearDown stops the
 * server. Screens are reached through HomeScreens in one of three ways: from the launcher to the
 * home activity, by routing a path, or by adding a fragment to a host. A click is followed by
 * taking the next started Intent from StartHarness, and starting that Intent gives the next screen
 * to check. HomeRulesTest reuses the static helpers fragment and clicked.
 */
package com.elledor.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.module_home.city.CityActivity;
import com.elledor.module_home.city.CityNewFragment;
import com.elledor.module_home.city.bestone.BestoneActivity;
import com.elledor.module_home.city.bestone.ontype.BestoneTypeActivity;
import com.elledor.module_home.home.fragment.HomeFragment;
import com.elledor.module_home.home.fragment2.HomeFragment2;
import com.elledor.module_home.home.fushun.FushunHomeFragment;
import com.elledor.module_home.home.interaction.InteractionFragment;
import com.elledor.module_home.home.nanbu.NanBuHomeFragment;
import com.elledor.module_home.home.search.SearchActivity;
import com.elledor.module_home.new_message.MessageActivity;
import com.elledor.module_home.new_message.detail.MessageDetailActivity;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.adv.AdvDetailActivity;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.elledor.webtv.module_news.news.titlenews.TitleNewsFragment;
import com.elledor.webtv.start.StartHarness;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of module_home, each through the module's own code as the app joins it: the home
 * tabs' pages, search, the message centre, the city and phone-directory pages, with the data the
 * stand-in backend serves (src/test/resources/module_home).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Headline that the served feed and search results contain. Several tests wait for it as the
     * sign that a list has been bound from the server's answer, not just laid out.
     */
    private static final String FEED_NEWS = "区文化馆推出冬季公益课程";
    /**
     * Created in setUp for each test. Tests read its recorded requests to check paths and query
     * values.
     */
    private StandInServer server;

    /**
     * serve resets StartHarness singletons before starting the server, and the logout follows, so
     * each test starts with fresh app state and no stored login.
     */
    @Before
    public void setUp() throws Exception {
        server = HomeScreens.serve(HomeScreens.DATA);
        HomeScreens.loggedOut();
    }

    @After
    public void tearDown() {
        // The field is null if serve threw in setUp. The guard keeps tearDown from hiding that
        // failure behind a NullPointerException.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Parses a JSON array into the menu beans that the home fragments take as arguments. The
     * TypeToken keeps the element type ThreeMenus; with a raw List, Gson would fill the list with
     * generic maps instead.
     */
    static List<AppConfigBean.ThreeMenus> menus(String json) {
        return new Gson().fromJson(json, new TypeToken<List<AppConfigBean.ThreeMenus>>() { }.getType());
    }

    /**
     * Returns the first top-level fragment that is an instance of type, subclasses included. Child
     * fragments are not searched. The error lists the fragments that are present, which shows
     * which tab was actually on screen.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    /**
     * Clicks, then waits up to 5000 ms for an activity start. The Intent is returned without being
     * started, so the caller can check its component and extras and then start it if needed.
     */
    static Intent clicked(View view) throws InterruptedException {
        view.performClick();
        Intent next = StartHarness.awaitStarted(5000);
        assertNotNull("the click opened nothing", next);
        return next;
    }

    /**
     * The index counts children of the tab bar, so it depends on the tab order of the served
     * config. The zero-timeout await on an always-true condition is the same step HomeScreens.home
     * takes after starting the home screen.
     */
    static void selectTab(Activity home, int index) throws InterruptedException {
        ViewGroup tabbar = home.findViewById(R.id.tabbar_home);
        tabbar.getChildAt(index).performClick();
        StartHarness.await(() -> true, 0);
    }

    @Test
    public void homeTabShowsItsChannelsAndTheServedFeed() throws Exception {
        Activity home = HomeScreens.home();
        FushunHomeFragment page = fragment((FragmentActivity) home, FushunHomeFragment.class);

        // awaitText returns every text in the view tree once the headline shows. The channel and
        // headline checks below therefore run against the loaded state.
        List<String> shown = HomeScreens.awaitText(page.getView(), FEED_NEWS);
        assertTrue(shown.toString(), shown.containsAll(List.of("推荐", "本地", "地铁三号线延长运营时间")));
        // The path is the API prefix plus the feed path. awaitRequest returns the first recorded
        // request to it.
        StandInServer.Request feed = HomeScreens.awaitRequest(server, HomeScreens.API + "appNew/FS/polNews");
        assertEquals("127", feed.query.get("siteId"));
        assertEquals("1", feed.query.get("page"));
    }

    @Test
    public void homeFragmentShowsServedMenusAndNews() throws Exception {
        HomeFragment page = (HomeFragment) HomeScreens.show(HomeFragment.newInstance(false, ""));

        List<String> shown = HomeScreens.awaitText(page.getView(), FEED_NEWS);
        assertTrue(shown.toString(), shown.containsAll(List.of("市区新建三座口袋公园今日开放", "新闻", "直播")));
        // Only that app/home was requested is checked; its query is not. The app/polNews request
        // must ask for page 1.
        HomeScreens.awaitRequest(server, HomeScreens.API + "app/home");
        assertEquals("1", HomeScreens.awaitRequest(server, HomeScreens.API + "app/polNews").query.get("page"));
    }

    @Test
    public void homeFragment2ShowsChannelTabsWithTheHomeList() throws Exception {
        // Two menus give two channel tabs. The headline appearing shows that the tab being shown
        // holds the home list.
        Fragment page = HomeScreens.show(HomeFragment2.newInstance("2", "", "",
                menus("[{\"menuName\":\"推荐\",\"typeId\":1},{\"menuName\":\"要闻\",\"typeId\":2}]"), false));

        List<String> shown = HomeScreens.awaitText(page.getView(), FEED_NEWS);
        assertTrue(shown.toString(), shown.containsAll(List.of("推荐", "要闻")));
    }

    @Test
    public void nanBuHomeShowsItsChannelsWithTheNanBuPages() throws Exception {
        // Two menus, the second a channel of its own, are passed with the flag false and an empty
        // string.
        Fragment page = HomeScreens.show(NanBuHomeFragment.newInstance(
                menus("[{\"menuName\":\"推荐\",\"typeId\":1},{\"menuName\":\"南部\",\"typeId\":2}]"), false, ""));

        List<String> shown = HomeScreens.awaitText(page.getView(), FEED_NEWS);
        assertTrue(shown.toString(), shown.contains("南部"));
        // OR-ed over every child fragment, so it turns true if any child's class name contains
        // NanBu. The child fragment manager is used because the channel pages are children of this
        // fragment, not of the host.
        boolean nanBuPage = false;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            nanBuPage |= f.getClass().getSimpleName().contains("NanBu");
        }
        assertTrue(page.getChildFragmentManager().getFragments().toString(), nanBuPage);
    }

    @Test
    public void interactionTabShowsTheSecondMenusAndOpensThem() throws Exception {
        Activity home = HomeScreens.home();
        selectTab(home, 2);
        InteractionFragment page = fragment((FragmentActivity) home, InteractionFragment.class);
        assertEquals("互动", page.title.getText().toString());
        // Waits up to 5000 ms for exactly two rows, matching the served second menus; data with
        // another count would time out here. Row index 1 must then open CityActivity with its
        // title extra.
        StartHarness.await(() -> page.recyclerView.getChildCount() == 2, 5000);

        Intent next = clicked(page.recyclerView.getChildAt(1));
        assertEquals(CityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("城事", next.getStringExtra("title"));
    }

    @Test
    public void cityTabShowsServedMenusAndOpensThem() throws Exception {
        Activity home = HomeScreens.home();
        selectTab(home, 1);
        CityNewFragment page = fragment((FragmentActivity) home, CityNewFragment.class);
        List<String> shown = HomeScreens.awaitText(page.getView(), "生活服务");
        assertTrue(shown.toString(), shown.containsAll(List.of("便民电话", "活动", "城市")));

        // The first top menu opens BestoneActivity.
        RecyclerView top = page.getView().findViewById(R.id.column_recycler);
        Intent next = clicked(top.getChildAt(0));
        assertEquals(BestoneActivity.class.getName(), next.getComponent().getClassName());

        // a phone category menu opens the numbers of its section
        RecyclerView group = page.getView().findViewById(R.id.link_recycler);
        // Item rows inside the first group of link_recycler. Item 2 is a phone category, and its
        // list asks phone/listByType with typeId 1.
        RecyclerView items = ((ViewGroup) group.getChildAt(0)).findViewById(R.id.recycle_view);
        // start(...).get() starts the clicked Intent and returns the activity, so its window can
        // be waited on.
        Activity list = StartHarness.start(clicked(items.getChildAt(2))).get();
        HomeScreens.awaitText(HomeScreens.root(list), "急救中心");
        assertEquals("1", HomeScreens.awaitRequest(server, HomeScreens.API + "phone/listByType").query.get("typeId"));
    }

    @Test
    public void cityTabsTownAndProgramMenusOpenTheirServedListsUnderTheMenuTitle() throws Exception {
        Activity home = HomeScreens.home();
        selectTab(home, 1);
        CityNewFragment page = fragment((FragmentActivity) home, CityNewFragment.class);
        HomeScreens.awaitText(page.getView(), "乡镇");
        RecyclerView group = page.getView().findViewById(R.id.link_recycler);
        RecyclerView items = ((ViewGroup) group.getChildAt(0)).findViewById(R.id.recycle_view);

        Activity towns = StartHarness.start(clicked(items.getChildAt(3))).get();
        List<String> shown = HomeScreens.awaitText(HomeScreens.root(towns), "西山乡");
        assertEquals("乡镇", ((TextView) towns.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(shown.toString(), shown.contains("东城镇"));
        assertEquals("8", HomeScreens.awaitRequest(server, HomeScreens.API + "union/get").query.get("setions"));

        Activity program = StartHarness.start(clicked(items.getChildAt(4))).get();
        shown = HomeScreens.awaitText(HomeScreens.root(program), "民生热线");
        assertEquals("栏目", ((TextView) program.findViewById(R.id.toolbar_title)).getText().toString());
        assertTrue(shown.toString(), shown.contains("时政要闻"));
        assertEquals("5", HomeScreens.awaitRequest(server, HomeScreens.API + "section/list").query.get("menuId"));
        // The back control is found by content description rather than by id, and clicking it must
        // finish the program list.
        ArrayList<View> back = new ArrayList<>();
        HomeScreens.root(program).findViewsWithText(back, "返回", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        assertTrue(program.isFinishing());
    }

    @Test
    public void activityTabListsThePageActivitiesFromTheActivitiesService() throws Exception {
        Activity home = HomeScreens.home();
        selectTab(home, 4);
        StartHarness.await(() -> StartHarness.texts(HomeScreens.root(home)).contains("春季长跑"), 5000);
        assertEquals("活动", HomeScreens.awaitRequest(server, "/activity/act/list").query.get("diyPageId"));
    }

    @Test
    public void titleNewsTabShowsTheMenuNameOverTheNewsOfItsUrl() throws Exception {
        Activity home = HomeScreens.home();
        selectTab(home, 5);
        HomeScreens.awaitText(fragment((FragmentActivity) home, TitleNewsFragment.class).getView(), "要闻");
        StartHarness.await(() -> server.getRequests().stream().anyMatch(r -> r.path.equals(HomeScreens.API + "news/list")
                && "7".equals(r.query.get("InnerCode"))), 10000);
    }

    @Test
    public void cityPageShowsItsTitleAndServedMenus() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "城事");
        HomeScreens.started();
        Activity city = HomeScreens.open("/home/city", extras);

        List<String> shown = HomeScreens.awaitText(HomeScreens.root(city), "生活服务");
        assertTrue(shown.toString(), shown.containsAll(List.of("城事", "便民电话", "爆料")));
        // The city menus request must carry siteId 127.
        assertEquals("127", HomeScreens.awaitRequest(server, HomeScreens.API + "menuGroup/city").query.get("siteId"));
    }

    @Test
    public void defaultPageShowsTheRouteTitle() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("title", "敬老服务");
        Activity page = HomeScreens.open("/home/default", extras);

        List<String> shown = HomeScreens.awaitText(HomeScreens.root(page), "敬请期待");
        assertTrue(shown.toString(), shown.contains("敬老服务"));
        page.findViewById(R.id.back_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void searchFromTheHomeTabFindsNewsAndOpensIt() throws Exception {
        Activity home = HomeScreens.home();
        FushunHomeFragment page = fragment((FragmentActivity) home, FushunHomeFragment.class);
        Intent toSearch = clicked(page.searchBtn);
        assertEquals(SearchActivity.class.getName(), toSearch.getComponent().getClassName());
        Activity search = StartHarness.start(toSearch).get();

        ((EditText) search.findViewById(R.id.search_edit)).setText("公益");
        search.findViewById(R.id.search_btn).performClick();
        HomeScreens.awaitText(HomeScreens.root(search), FEED_NEWS);
        StandInServer.Request r = HomeScreens.awaitRequest(server, HomeScreens.API + "news/search");
        assertEquals("公益", r.query.get("keyword"));
        assertEquals("1", r.query.get("page"));

        // The first result row opens the news detail activity, named by class-name string, with
        // the result's id 2001 as an extra.
        RecyclerView list = search.findViewById(R.id.recyclerView);
        Intent detail = clicked(list.getChildAt(0));
        assertEquals("com.elledor.webtv.module_news.news.picturenews.PictureNewsActivity", detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("id"));
    }

    @Test
    public void messageCentreShowsKindsAndOpensTheirMessages() throws Exception {
        HomeScreens.loggedIn("u1");
        HomeFragment homePage = (HomeFragment) HomeScreens.show(HomeFragment.newInstance(false, ""));
        Intent toCentre = clicked(homePage.getView().findViewById(R.id.message_btn));
        assertEquals(MessageActivity.class.getName(), toCentre.getComponent().getClassName());
        Activity centre = StartHarness.start(toCentre).get();

        List<String> shown = HomeScreens.awaitText(HomeScreens.root(centre), "系统消息");
        // The centre shows its title, the kinds and the latest message of each kind, all from
        // message/unread.
        assertTrue(shown.toString(), shown.containsAll(List.of("消息中心", "欢迎使用本地新闻客户端", "2", "评论回复")));
        assertEquals("u1", HomeScreens.awaitRequest(server, HomeScreens.API + "message/unread").query.get("username"));

        RecyclerView kinds = centre.findViewById(R.id.recyclerView);
        // The first kind row opens MessageDetailActivity, whose list request carries type 1 and
        // the username.
        Intent toDetail = clicked(kinds.getChildAt(0));
        assertEquals(MessageDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = StartHarness.start(toDetail).get();
        shown = HomeScreens.awaitText(HomeScreens.root(detail), "活动通知");
        assertTrue(shown.toString(), shown.containsAll(List.of("系统消息", "欢迎使用", "冬季公益课程开始报名")));
        StandInServer.Request list = HomeScreens.awaitRequest(server, HomeScreens.API + "message/list");
        assertEquals("1", list.query.get("type"));
        assertEquals("u1", list.query.get("username"));
    }

    @Test
    public void aMessageWithALinkOpensItsWebPage() throws Exception {
        HomeScreens.loggedIn("u1");
        Bundle extras = new Bundle();
        extras.putString("type", "1");
        Activity messages = HomeScreens.open("/home/messageDetail", extras);
        HomeScreens.awaitText(HomeScreens.root(messages), "活动通知");

        Intent toPage = clicked(((RecyclerView) messages.findViewById(R.id.recyclerView)).getChildAt(1));
        assertEquals(AdvDetailActivity.class.getName(), toPage.getComponent().getClassName());
        List<String> shown = HomeScreens.awaitText(HomeScreens.root(StartHarness.start(toPage).get()), "活动通知");
        assertTrue(shown.toString(), shown.contains("[web page http://127.0.0.1:28080/pages/course.html]"));
    }

    @Test
    public void phoneDirectoryShowsKindsAndTheirNumbers() throws Exception {
        Activity directory = HomeScreens.open("/home/bestoneType", new Bundle());
        HomeScreens.awaitText(HomeScreens.root(directory), "医疗急救");

        RecyclerView kinds = directory.findViewById(R.id.type_recycler);
        Intent toList = clicked(kinds.getChildAt(0));
        assertEquals(BestoneTypeActivity.class.getName(), toList.getComponent().getClassName());
        Activity list = StartHarness.start(toList).get();
        List<String> shown = HomeScreens.awaitText(HomeScreens.root(list), "急救中心");
        assertTrue(shown.toString(), shown.containsAll(List.of("医疗急救", "120", "市人民医院")));
        assertEquals("1", HomeScreens.awaitRequest(server, HomeScreens.API + "phone/listByType").query.get("typeId"));
    }

    @Test
    public void phoneDirectorySearchShowsFoundNumbers() throws Exception {
        Activity directory = HomeScreens.open("/home/bestoneType", new Bundle());
        HomeScreens.awaitText(HomeScreens.root(directory), "医疗急救");

        ((EditText) directory.findViewById(R.id.search_edit)).setText("急救");
        directory.findViewById(R.id.search_btn).performClick();
        List<String> shown = HomeScreens.awaitText(HomeScreens.root(directory), "急救中心");
        assertTrue(shown.toString(), shown.contains("120"));
        // The absence check runs on the texts captured once the found name showed, without any
        // further wait.
        assertTrue(shown.toString(), !shown.contains("医疗急救"));
        assertEquals("急救", HomeScreens.awaitRequest(server, HomeScreens.API + "phone/search").query.get("keyword"));
    }
}
