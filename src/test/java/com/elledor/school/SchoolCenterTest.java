/*
 * Robolectric tests that open the school home as a logged-in user, switch its bottom navigation to
 * the user-centre tab, and check both the requests the centre sends and the texts it shows. Each
 * test gets its own StandInServer over the shared data, started in setUp and stopped in tearDown.
 * logIn runs before any screen opens, so every centre request carries the user's name.
 */
package com.elledor.school;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elledor.school.school.center.SchoolCenterFragment;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.start.StartHarness;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The personal centre (the home's last tab) of a logged-in user: the profile, their vlogs by
 * theme, their activities and the reporter certificate.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolCenterTest {
    /**
     * Server for the current test: created in setUp, stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = SchoolScreens.start(SchoolScreens.DATA);
        // The centre's requests must carry this username, and the tests below assert it as the
        // username body parameter.
        SchoolScreens.logIn("u100", "小明同学");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the home through its route and selects the user-centre item in the bottom navigation.
     * It returns the home activity because the centre is a fragment hosted inside it, as the
     * fragment search in reporterTagOpensTheCertificate shows.
     */
    private Activity openCentre() throws Exception {
        Activity home = SchoolScreens.open("/school/home");
        ((BottomNavigationView) home.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.user_center);
        return home;
    }

    @Test
    public void centreShowsProfileAndTheUsersVlogs() throws Exception {
        Activity home = openCentre();
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "userHomePage");
        SchoolScreens.assertSchoolRequest(r, "userHomePage");
        assertEquals("u100", r.bodyParams.get("username"));
        View root = home.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "8次点赞");
        SchoolScreens.awaitShown(root, "3个作品");

        StandInServer.Request vlogs = SchoolScreens.awaitRequest(server, "userVlogList");
        // The vlog list is fetched per tag, here tag 301 from the served data, for the same user
        // as the profile.
        assertEquals("301", vlogs.bodyParams.get("tagId"));
        assertEquals("u100", vlogs.bodyParams.get("username"));
        SchoolScreens.awaitShown(root, "#我的校园#");
        SchoolScreens.awaitShown(root, "我的第一条Vlog");
    }

    @Test
    public void centreListsTheUsersActivities() throws Exception {
        Activity home = openCentre();
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "userReportActList");
        assertEquals("u100", r.bodyParams.get("username"));
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The activities sit on the pager's second page (index 1). Switching without smooth
        // scrolling makes that page current at once, before its texts are awaited.
        pager.setCurrentItem(1, false);
        View root = home.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "我报名的活动");
        SchoolScreens.awaitShown(root, "博物馆");
    }

    @Test
    public void reporterTagOpensTheCertificate() throws Exception {
        Activity home = openCentre();
        // Waits until the profile's work count is shown, so the centre's views exist before they
        // are searched.
        SchoolScreens.awaitShown(home.getWindow().getDecorView(), "3个作品");
        // the centre's own reporter tag (the home page has a view of that id too)
        View centre = null;
        // Keeps the view of the SchoolCenterFragment among the home's fragments, so the
        // reporter_tag lookup below is limited to the centre. If no such fragment is attached,
        // centre stays null and the click throws.
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SchoolCenterFragment) {
                centre = fragment.getView();
            }
        }
        centre.findViewById(R.id.reporter_tag).performClick();
        StandInServer.Request r = SchoolScreens.awaitRequest(server, "reporterCard");
        assertEquals("u100", r.bodyParams.get("username"));
        // The certificate screen is only captured as an intent; StartHarness.start brings that
        // intent up as an activity so its texts can be checked.
        Intent intent = SchoolScreens.awaitOpened("com.elledor.school.school.center.certificate.SchoolCenterCertificateActivity");
        Activity certificate = StartHarness.start(intent).get();
        View root = certificate.getWindow().getDecorView();
        SchoolScreens.awaitShown(root, "小明");
        SchoolScreens.awaitShown(root, "实验小学");
    }
}
