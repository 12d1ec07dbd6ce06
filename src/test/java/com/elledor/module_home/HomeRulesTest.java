/*
 * Checks what module_home does on gated, empty and failing paths. Each test that needs a server
 * calls serve, which copies the module's data into a temporary folder with chosen answers replaced
 * and starts a StandInServer on that copy. It then opens one screen and checks the toast, message
 * or request that results. setUp only logs out, so a test that never calls serve leaves server
 * null, and tearDown allows for that. The fragment and clicked helpers come from HomeJobsTest.
 */
package com.elledor.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elledor.module_home.home.HomeActivity;
import com.elledor.module_home.home.fragment2.HomeFragment2;
import com.elledor.module_home.home.fushun.FushunHomeFragment;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.start.StartHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * The rules and error paths module_home's jobs rest on: log-in before the message button's
 * pages, what search asks for, empty answers and server errors on each page, and the home page
 * without channels.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {
    /**
     * A success envelope, code 200, whose data is an empty array. It makes a list endpoint answer
     * with no items.
     */
    private static final String EMPTY = "{\"code\":200,\"message\":\"\",\"data\":[]}";

    /**
     * A new folder for each test. serve copies the data into its data subfolder, and the retry
     * test later rewrites an answer inside that same copy.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        HomeScreens.loggedOut();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Arguments alternate path and answer, and a null answer deletes that path's file. newFolder
     * throws if the folder already exists, so serve can run only once per test.
     */
    private void serve(String... pathsAndAnswers) throws Exception {
        server = HomeScreens.serve(HomeScreens.dataWith(tmp.newFolder("data"), pathsAndAnswers));
    }

    /**
     * Opens the route and returns the window's texts once text appears.
     */
    private List<String> shownBy(String route, Bundle extras, String text) throws Exception {
        Activity page = HomeScreens.open(route, extras);
        return HomeScreens.awaitText(HomeScreens.root(page), text);
    }

    @Test
    public void homeMessageButtonLoggedOutLeadsToLogIn() throws Exception {
        serve();
        Activity home = HomeScreens.home();
        FushunHomeFragment page = HomeJobsTest.fragment((FragmentActivity) home, FushunHomeFragment.class);

        Intent next = HomeJobsTest.clicked(page.messageBtn);
        assertEquals("com.elledor.webtv.module_user.login.NewLoginActivity", next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
    }

    @Test
    public void searchWithoutKeywordAsksForOneAndSendsNothing() throws Exception {
        serve();
        Activity search = HomeScreens.open("/home/search", new Bundle());
        HomeScreens.awaitText(HomeScreens.root(search), "输入关键字搜索新闻");

        search.findViewById(R.id.search_btn).performClick();
        assertEquals("请输入搜索内容", HomeScreens.awaitToast());
        assertTrue(server.getRequests().toString(), server.getRequests().isEmpty());
    }

    @Test
    public void searchWithoutResultsSaysNothingWasFound() throws Exception {
        serve("news/search", EMPTY);
        Activity search = HomeScreens.open("/home/search", new Bundle());
        ((EditText) search.findViewById(R.id.search_edit)).setText("没有的词");
        search.findViewById(R.id.search_btn).performClick();

        HomeScreens.awaitText(HomeScreens.root(search), "没有找到相关内容");
        assertEquals("没有的词", HomeScreens.awaitRequest(server, HomeScreens.API + "news/search").query.get("keyword"));
    }

    @Test
    public void messageCentreServerErrorIsShownAndRetryAsksAgain() throws Exception {
        serve("message/unread", "{\"code\":500,\"message\":\"服务器繁忙\",\"data\":null}");
        HomeScreens.loggedIn("u1");
        Activity centre = HomeScreens.open("/home/newMessage", new Bundle());
        List<String> shown = HomeScreens.awaitText(HomeScreens.root(centre), "服务器繁忙");
        assertTrue(shown.toString(), shown.contains("点击重试~~"));

        HomeScreens.answer(new File(tmp.getRoot(), "data"), "message/unread", new String(java.nio.file.Files.readAllBytes(
                new File(HomeScreens.DATA, "api/App_Config/message/unread.json").toPath()), "UTF-8"));
        clickText(HomeScreens.root(centre), "点击重试~~");
        HomeScreens.awaitText(HomeScreens.root(centre), "系统消息");
        assertEquals(2, countRequests(HomeScreens.API + "message/unread"));
    }

    @Test
    public void messageKindWithoutMessagesSaysSo() throws Exception {
        serve("message/list", EMPTY);
        HomeScreens.loggedIn("u1");
        Bundle extras = new Bundle();
        extras.putString("type", "2");
        extras.putString("title", "评论回复");
        List<String> shown = shownBy("/home/messageDetail", extras, "暂无消息");
        assertTrue(shown.toString(), shown.contains("评论回复"));
    }

    @Test
    public void cityPageWithoutAnswerShowsTheLoadError() throws Exception {
        serve("menuGroup/city", null);
        Bundle extras = new Bundle();
        extras.putString("title", "城事");
        HomeScreens.started();
        shownBy("/home/city", extras, "加载失败，请稍后重试！");
    }

    @Test
    public void cityPageWithoutMenusSaysThereIsNoContent() throws Exception {
        serve("menuGroup/city", "{\"code\":200,\"message\":\"\",\"data\":{\"topMenus\":[],\"menuItems\":[]}}");
        Bundle extras = new Bundle();
        extras.putString("title", "城事");
        HomeScreens.started();
        shownBy("/home/city", extras, "暂无内容！");
    }

    @Test
    public void phoneCategoryWithoutNumbersSaysSo() throws Exception {
        serve("phone/listByType", EMPTY);
        Bundle extras = new Bundle();
        extras.putString("typeid", "2");
        extras.putString("title", "公共服务");
        List<String> shown = shownBy("/home/bestoneTypeList", extras, "暂无电话");
        assertTrue(shown.toString(), shown.contains("公共服务"));
    }

    @Test
    public void homeFeedErrorIsToldAndTheChannelsStay() throws Exception {
        // The feed request is still sent but fails, and an error toast follows. The texts are then
        // read once, without waiting: the channels remain and the feed headline is absent.
        serve("appNew/FS/polNews", null);
        Activity home = HomeScreens.home();
        FushunHomeFragment page = HomeJobsTest.fragment((FragmentActivity) home, FushunHomeFragment.class);

        HomeScreens.awaitRequest(server, HomeScreens.API + "appNew/FS/polNews");
        assertEquals("网络异常，加载失败！", HomeScreens.awaitToast());
        List<String> shown = StartHarness.texts(page.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("推荐", "本地")));
        assertFalse(shown.toString(), shown.contains("区文化馆推出冬季公益课程"));
    }

    @Test
    public void aFeedRowWithoutItsReadCountIsShown() throws Exception {
        serve("appNew/FS/polNews", "{\"code\":200,\"message\":\"\",\"data\":[{\"type\":\"2\",\"prejectStyle\":0,\"news\":"
                + "{\"ID\":\"2001\",\"Title\":\"市图书馆延长开放时间\",\"Type\":\"1\",\"CatalogID\":\"10\",\"Logo\":\"\",\"HitCount\":\"\"}}]}");
        Fragment page = HomeScreens.show(HomeFragment2.newInstance("2", "", "", null, false));

        HomeScreens.awaitText(page.getView(), "市图书馆延长开放时间");
    }

    @Test
    public void aRecreatedHomeShowsItsChannelsAgain() throws Exception {
        serve();
        ActivityController<Activity> home = StartHarness.start(HomeScreens.started());
        StartHarness.await(() -> true, 0);
        ((HomeActivity) home.get()).viewPager.setCurrentItem(2);
        StartHarness.await(() -> true, 0);

        home.recreate();
        ((HomeActivity) home.get()).viewPager.setCurrentItem(0);
        StartHarness.await(() -> true, 0);
        FushunHomeFragment page = HomeJobsTest.fragment((FragmentActivity) home.get(), FushunHomeFragment.class);
        List<String> shown = HomeScreens.awaitText(page.getView(), "本地");
        assertTrue(shown.toString(), shown.contains("推荐"));
    }

    @Test
    public void homeWithoutChannelsShowsTheHomeListAlone() throws Exception {
        serve();
        Fragment page = HomeScreens.show(HomeFragment2.newInstance("2", "", "", null, false));

        List<String> shown = HomeScreens.awaitText(page.getView(), "区文化馆推出冬季公益课程");
        assertTrue(shown.toString(), shown.contains("推荐"));
        assertEquals(1, pager(page.getView()).getAdapter().getCount());
    }

    /**
     * Counts requests whose path equals path exactly, whatever their query.
     */
    private int countRequests(String path) {
        int n = 0;
        for (StandInServer.Request r : server.getRequests()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /**
     * Depth-first search that checks the view itself before its children. It returns the first
     * ViewPager found, or null if there is none.
     */
    private static androidx.viewpager.widget.ViewPager pager(android.view.View v) {
        if (v instanceof androidx.viewpager.widget.ViewPager) {
            return (androidx.viewpager.widget.ViewPager) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                androidx.viewpager.widget.ViewPager found = pager(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks every visible TextView whose whole text equals text, searching through all groups. A
     * match ends only its own branch, so several matching views are all clicked. Only the view's
     * own visibility is checked, not its parents'.
     */
    private static void clickText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())
                && v.getVisibility() == android.view.View.VISIBLE) {
            v.performClick();
            return;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) v).getChildAt(i), text);
            }
        }
    }
}
