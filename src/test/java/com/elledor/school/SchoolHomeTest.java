/*
 * Robolectric tests for the school home activity, opened through its route while logged out. They
 * cover the sections filled from the homePage answer, the vlog cover flow, the entries that open
 * other screens, the bottom tabs that each load their own data, the older home fragment hosted
 * alone, and search. Each test waits for a request or a served text before acting, because the
 * screens fill in only after the server answers. A click is checked through the intent awaited
 * next: the class it targets and the extras (ids, position, list) it carries.
 */
package com.elledor.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elledor.school.school.SchoolHomeActivity;
import com.elledor.school.school.home.SchoolMainFragment;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.entity.school.SchoolVlogBean;
import com.elledor.webtv.start.StartHarness;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The school's home: its route and the tabs it hosts, the new home with its cover flow, the old
 * home, and search.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolHomeTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolScreens.start(SchoolScreens.DATA);
        SchoolScreens.logOut();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void routeOpensNewHomeWithServedSections() throws Exception {
        Activity home = SchoolScreens.open("/school/home");
        // The /school/home route must resolve to SchoolHomeActivity itself.
        assertEquals(SchoolHomeActivity.class, home.getClass());
        SchoolScreens.assertSchoolRequest(SchoolScreens.awaitRequest(server, "homePage"), "homePage");
        View root = home.getWindow().getDecorView();
        for (String s : new String[]{"看点大图", "实验小学", "春游采风", "12个小伙伴", "开学典礼直播"}) {
            SchoolScreens.awaitShown(root, s);
        }

        // the cover flow holds the served vlogs and names the one it settles on
        RecyclerView coverFlow = home.findViewById(R.id.vlog_coverflow);
        // Two served vlogs give an adapter of exactly two items. The title view names the one the
        // cover flow settles on, which can be either vlog, so both titles are accepted.
        assertEquals(2, coverFlow.getAdapter().getItemCount());
        String settled = ((TextView) home.findViewById(R.id.vlog_title)).getText().toString();
        assertTrue(settled, settled.equals("校园一日") || settled.equals("运动会"));
    }

    @Test
    public void coverFlowItemPlaysTheHomeVlogs() throws Exception {
        Activity home = SchoolScreens.open("/school/home");
        SchoolScreens.awaitRequest(server, "homePage");
        RecyclerView coverFlow = home.findViewById(R.id.vlog_coverflow);
        // Waits up to 10000 ms for the cover flow to lay out at least one child before taking the
        // first.
        StartHarness.await(() -> coverFlow.getChildCount() > 0, 10000);
        View item = coverFlow.getChildAt(0);
        // The play screen receives the adapter position of the clicked child, which may differ
        // from its index among the laid-out children.
        int position = coverFlow.getChildAdapterPosition(item);
        item.performClick();

        Intent play = SchoolScreens.awaitOpened("com.elledor.school.school.vlog.play.SchoolVlogPlayActivity");
        assertEquals(position, play.getIntExtra("position", -1));
        // The play intent carries type 1 from this entry; the default of 0 would fail the check.
        assertEquals(1, play.getIntExtra("type", 0));
        @SuppressWarnings("unchecked")
        List<SchoolVlogBean> list = (List<SchoolVlogBean>) play.getBundleExtra("list").getSerializable("bean");
        assertEquals(2, list.size());
        assertEquals(51, list.get(0).getId());
    }

    @Test
    public void homeSchoolAndActivityOpenTheirPages() throws Exception {
        Activity home = SchoolScreens.open("/school/home");
        SchoolScreens.awaitShown(home.getWindow().getDecorView(), "第一中学");
        // The reporter cover opens the detail of activity 41 from the served data.
        home.findViewById(R.id.reporter_cover).performClick();
        Intent detail = SchoolScreens.awaitOpened("com.elledor.school.school.reporter.detail.SchoolReporterActDetailActivity");
        assertEquals(41, detail.getIntExtra("actId", 0));

        home.findViewById(R.id.column_more).performClick();
        SchoolScreens.awaitOpened("com.elledor.school.school.column.SchoolColumnActivity");
        home.findViewById(R.id.vlog_more).performClick();
        SchoolScreens.awaitOpened("com.elledor.school.school.vlog.SchoolVlogActivity");
    }

    @Test
    public void homeHostsTheSchoolTabs() throws Exception {
        Activity home = SchoolScreens.open("/school/home");
        View root = home.getWindow().getDecorView();
        BottomNavigationView tabs = home.findViewById(R.id.bottom_view);
        // There are five tabs in this order. Once selected, the reporter, column and vlog tabs
        // each send their own request. The centre, with no user logged in, shows the log-in
        // prompt.
        assertEquals("[首页, 小记者, 栏目, Vlog, 我的]", StartHarness.texts(tabs).toString());

        tabs.setSelectedItemId(R.id.reporter);
        SchoolScreens.assertSchoolRequest(SchoolScreens.awaitRequest(server, "reportHomepage"), "reportHomepage");
        SchoolScreens.awaitShown(root, "小记者走进消防队");

        tabs.setSelectedItemId(R.id.column);
        SchoolScreens.awaitRequest(server, "schoolList");
        SchoolScreens.awaitShown(root, "全部");
        SchoolScreens.awaitShown(root, "笃行");

        tabs.setSelectedItemId(R.id.vlog);
        SchoolScreens.awaitRequest(server, "vlogHomePage");
        SchoolScreens.awaitShown(root, "运动会");

        tabs.setSelectedItemId(R.id.user_center);
        SchoolScreens.awaitShown(root, "点击登录");
        SchoolScreens.awaitShown(root, "校园Vlog");

        // Going back to the first tab must show the home's sections again.
        tabs.setSelectedItemId(R.id.home);
        SchoolScreens.awaitShown(root, "看点大图");
    }

    @Test
    public void oldHomeShowsServedSections() throws Exception {
        // The older SchoolMainFragment is hosted in a plain FragmentActivity and committed with
        // commitNow, so it attaches synchronously and sends homePage without the home activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SchoolMainFragment.newInstance()).commitNow();
        SchoolScreens.assertSchoolRequest(SchoolScreens.awaitRequest(server, "homePage"), "homePage");
        View root = host.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "春游采风");
        SchoolScreens.awaitShown(root, "开学典礼直播");
    }

    @Test
    public void searchShowsSchoolsVlogsAndActivities() throws Exception {
        Activity home = SchoolScreens.open("/school/home");
        home.findViewById(R.id.search).performClick();
        Intent intent = SchoolScreens.awaitOpened("com.elledor.school.school.home.search.SchoolSearchActivity");
        // The search screen is captured as an intent, so it is started from that intent before its
        // views can be driven.
        Activity search = StartHarness.start(intent).get();

        EditText box = search.findViewById(R.id.search_txt);
        box.setText("校园");
        // After the text is set, the IME search action triggers the request that carries the typed
        // keyword.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "search");
        SchoolScreens.assertSchoolRequest(r, "search");
        assertEquals("校园", r.bodyParams.get("keyword"));
        View root = search.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "实验小学");
        SchoolScreens.awaitShown(root, "校园一日");
        SchoolScreens.awaitShown(root, "春游采风");

        // Clicking a school in the result list opens its detail with school id 31.
        SchoolScreens.clickItem(search.findViewById(R.id.school_recycler), "实验小学");
        Intent detail = SchoolScreens.awaitOpened("com.elledor.school.school.column.detail.SchoolColumnDetailActivity");
        assertEquals(31, detail.getIntExtra("schoolId", 0));
        assertNotNull(detail);
    }
}
