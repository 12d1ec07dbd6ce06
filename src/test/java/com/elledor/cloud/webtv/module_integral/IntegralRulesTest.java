/*
 * Checks the coin jobs' edge cases against StandInServer folders built per test, most of them in a
 * temporary folder. A logged-out task centre routes to login. A wallet with no answer offers a
 * retry that asks again. A refusal from the coin service shows in the user centre. An empty next
 * page or an empty refresh ends or clears the records. Leaving the wallet mid-load must end
 * without error. Each test starts its own server, which tearDown stops.
 */
package com.elledor.cloud.webtv.module_integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.module_live.LiveScreens;
import com.elledor.webtv.start.StartHarness;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The rules under the coin jobs: a logged-out user is sent to log in from the task centre, a
 * wallet the server fails shows its error with a retry, the coin service's refusal shows in the
 * user centre, and an empty next page ends the records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class IntegralRulesTest {
    /**
     * Holds the data folders a test writes, removed after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;

    @After
    public void tearDown() {
        // Null when a test failed before starting a server.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void loggedOutTaskCentreLeadsToLogIn() throws Exception {
        // No logIn here, so the centre shows "未登录".
        server = LiveScreens.serve(IntegralJobsTest.DATA);
        Activity centre = LiveScreens.open("/inter/taskCenter", new Bundle());
        LiveScreens.awaitText(centre, "未登录");
        centre.findViewById(R.id.taskcenter_signed_btn).performClick();
        Intent login = StartHarness.awaitStarted(5000);
        assertNotNull(login);
        // The login page is started with type 0.
        assertEquals(0, login.getIntExtra("type", -1));
        // Still only the first load: tapping while logged out sends no further request.
        assertEquals(1, LiveScreens.named(server, "taskCenter").size());
    }

    @Test
    public void walletErrorShowsRetryThatAsksAgain() throws Exception {
        // An empty folder leaves every request without an answer, so the wallet shows its retry.
        server = LiveScreens.serve(tmp.newFolder("none"));
        LiveScreens.logIn("13900000000");
        Activity wallet = LiveScreens.open("/inter/waller", new Bundle());
        LiveScreens.awaitText(wallet, "点击重试");
        LiveScreens.findText(wallet.getWindow().getDecorView(), "点击重试").performClick();
        // A second wallet request proves the retry asked again.
        StartHarness.await(() -> LiveScreens.named(server, "wallet").size() == 2, 5000);
    }

    @Test
    public void coinServiceRefusalReachesTheUserCentre() throws Exception {
        // Answers live in integral/interface, and the served root is two folders up.
        File dir = new File(tmp.newFolder("refused"), "integral/interface");
        dir.mkdirs();
        // A refusal with code 500; its message is what the user centre is expected to show.
        Files.write(new File(dir, "signInfo.json").toPath(), "{\"code\":500,\"message\":\"积分服务维护中\",\"data\":null}".getBytes("UTF-8"));
        server = LiveScreens.serve(dir.getParentFile().getParentFile());
        LiveScreens.logIn("13900000000");
        // A plain FragmentActivity host, since the user centre comes as a fragment from a service.
        androidx.fragment.app.FragmentActivity host = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.elledor.webtv.commonlib.service.UserService users = (com.elledor.webtv.commonlib.service.UserService)
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/userInfo").navigation();
        // commitNow attaches the fragment before the wait for its text begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, users.getUserCenterFragment(null)).commitNow();
        LiveScreens.awaitText(host, "积分服务维护中");
        assertEquals("13900000000", LiveScreens.named(server, "signInfo").get(0).bodyParams.get("username"));
    }

    /** A data folder holding the module's wallet answer; returns its interface folder. */
    private File walletData() throws Exception {
        File dir = new File(tmp.newFolder("data"), "integral/interface");
        dir.mkdirs();
        // Copies only the wallet answer, so the first page has records and nothing else is
        // answered unless a test writes it.
        Files.copy(new File(IntegralJobsTest.DATA, "integral/interface/wallet.json").toPath(), new File(dir, "wallet.json").toPath());
        return dir;
    }

    @Test
    public void emptyNextPageEndsTheRecords() throws Exception {
        File dir = walletData();
        // The next page answers with an empty data array.
        Files.write(new File(dir, "coinHistory.json").toPath(), "{\"code\":200,\"message\":\"\",\"data\":[]}".getBytes("UTF-8"));
        server = LiveScreens.serve(dir.getParentFile().getParentFile());
        LiveScreens.logIn("13900000000");
        Activity wallet = LiveScreens.open("/inter/waller", new Bundle());
        LiveScreens.awaitText(wallet, "签到收益");
        ((SmartRefreshLayout) wallet.findViewById(R.id.refresh)).autoLoadMore();
        StartHarness.await(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // The records already shown stay visible after the end is reached.
        assertTrue(LiveScreens.findText(wallet.getWindow().getDecorView(), "签到收益").getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRefreshedWalletWithoutRecordsClearsTheList() throws Exception {
        File dir = walletData();
        server = LiveScreens.serve(dir.getParentFile().getParentFile());
        LiveScreens.logIn("13900000000");
        Activity wallet = LiveScreens.open("/inter/waller", new Bundle());
        LiveScreens.awaitText(wallet, "签到收益");
        // Rewritten after the first page is shown, so the refresh gets an empty exchangeList and a
        // single coinList entry.
        Files.write(new File(dir, "wallet.json").toPath(), ("{\"code\":200,\"message\":\"\",\"data\":{\"exchangeList\":[],"
                + "\"coinList\":[{\"coin\":10,\"date\":\"2024-03-01\"}]}}").getBytes("UTF-8"));
        ((SmartRefreshLayout) wallet.findViewById(R.id.refresh)).autoRefresh();
        StartHarness.await(() -> LiveScreens.named(server, "wallet").size() == 2, 5000);
        // The old "签到收益" row must disappear after the refresh.
        StartHarness.await(() -> LiveScreens.findText(wallet.getWindow().getDecorView(), "签到收益") == null, 5000);
    }

    @Test
    public void leavingTheWalletWhileMoreRecordsLoadEndsQuietly() throws Exception {
        server = LiveScreens.serve(IntegralJobsTest.DATA);
        LiveScreens.logIn("13900000000");
        // Navigates from a plain started Activity so StartHarness can capture the started intent
        // and drive the wallet's lifecycle through a controller.
        ARouter.getInstance().build("/inter/waller").navigation(Robolectric.buildActivity(Activity.class).setup().get());
        ActivityController<Activity> wallet = StartHarness.start(StartHarness.nextStarted());
        LiveScreens.awaitText(wallet.get(), "签到收益");
        ((SmartRefreshLayout) wallet.get().findViewById(R.id.refresh)).autoLoadMore();
        // The page is finished and destroyed before the load-more answer can arrive.
        wallet.get().finish();
        wallet.pause().stop().destroy();
        StartHarness.await(() -> LiveScreens.named(server, "coinHistory").size() == 1, 5000);
        // Waits one more second after the request so its answer lands on the destroyed page; the
        // test asserts nothing beyond reaching its end.
        long answered = System.currentTimeMillis() + 1000;
        StartHarness.await(() -> System.currentTimeMillis() > answered, 5000);
    }
}
