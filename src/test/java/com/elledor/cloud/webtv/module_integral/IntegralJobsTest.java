/*
 * Opens the coin module's screens by route against a StandInServer serving the canned answers in
 * DATA. Before each test, a user is logged in. The task-centre test waits for the week to show and
 * checks the user name sent. It then taps sign-in, waits for the reward dialog and waits for the
 * centre to load again. The wallet test checks the first page of records and that loading more
 * sends lastDate.
 */
package com.elledor.cloud.webtv.module_integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.module_live.LiveScreens;
import com.elledor.webtv.start.StartHarness;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

/**
 * The coin module's jobs, opened by their routes (the user centre's entries) for a logged-in
 * user: the task centre and its sign-in, the wallet with its records and their rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class IntegralJobsTest {
    /**
     * Relative to the working directory; IntegralRulesTest reuses the same answers.
     */
    static final File DATA = new File("src/test/resources/module_integral");
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = LiveScreens.serve(DATA);
        LiveScreens.logIn("13900000000");
    }

    @After
    public void tearDown() {
        // Stops the server so the next test starts its own.
        server.stop();
    }

    @Test
    public void taskCentreShowsTheWeekAndSignsIn() throws Exception {
        Activity centre = LiveScreens.open("/inter/taskCenter", new Bundle());
        List<String> shown = LiveScreens.awaitText(centre, "已连续签到2天");
        // The list of shown texts is the failure message, so a miss shows what was on screen.
        assertTrue(shown.toString(), shown.contains("签到") && shown.contains("+15") && shown.contains("+3") && shown.contains("35"));
        StandInServer.Request load = LiveScreens.named(server, "taskCenter").get(0);
        assertEquals("13900000000", load.bodyParams.get("username"));

        // Counted before the tap, so the final wait sees a reload rather than the first load.
        int loads = LiveScreens.named(server, "taskCenter").size();
        centre.findViewById(R.id.taskcenter_signed_btn).performClick();
        // Waits up to 8 s for a dialog to be showing.
        StartHarness.await(() -> StartHarness.latestDialog() != null && StartHarness.latestDialog().isShowing(), 8000);
        Dialog dialog = StartHarness.latestDialog();
        shown = StartHarness.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("+15") && shown.contains("去领券"));
        assertEquals("13900000000", LiveScreens.named(server, "signIn").get(0).bodyParams.get("username"));
        // signed in, the centre loads again
        StartHarness.await(() -> LiveScreens.named(server, "taskCenter").size() > loads, 5000);
    }

    @Test
    public void walletShowsRecordsByTheirRulesAndPagesOn() throws Exception {
        Activity wallet = LiveScreens.open("/inter/waller", new Bundle());
        List<String> shown = LiveScreens.awaitText(wallet, "签到收益");
        assertTrue(shown.toString(), shown.contains("我的融币") && shown.contains("每日签到获取融币") && shown.contains("+15")
                && shown.contains("融币兑换零钱") && shown.contains("-20"));
        // Exactly one wallet request so far: the first page needed no second call.
        assertEquals(1, LiveScreens.named(server, "wallet").size());

        SmartRefreshLayout refresh = wallet.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        shown = LiveScreens.awaitText(wallet, "看直播收益");
        StandInServer.Request more = LiveScreens.named(server, "coinHistory").get(0);
        // Paging is by date: the load-more request sends lastDate, here expected to be 2024-03-01
        // 09:00 from the canned first page.
        assertEquals("2024-03-01 09:00", more.bodyParams.get("lastDate"));
        assertTrue(shown.toString(), shown.contains("+4"));
    }
}
