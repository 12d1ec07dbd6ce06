/*
 * Checks live pages against edge cases: empty lists, an empty served folder and its retry, paging
 * after the last id, a password-locked live, exchanging while logged out, recreating a page, and
 * leaving one before its data arrives. Each test serves either the shared DATA or a temporary root
 * it filled through data(). tearDown stops whatever server the test made. Request indexes in the
 * asserts follow the order in which pages asked the server within one test.
 */
package com.elledor.webtv.module_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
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
import java.util.List;

/**
 * The rules the live jobs rest on: empty answers, server errors and retry, paging by the last id,
 * locked lives asking for their password, and exchanging goods only when logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class LiveRulesTest {
    /**
     * Temporary root for the JSON files written by each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Null until a test serves; tearDown checks for that.
     */
    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Takes string pairs only; with no arguments it gives an empty Bundle, as the first test uses.
     */
    private static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            b.putString(kv[i], kv[i + 1]);
        }
        return b;
    }

    /**
     * Writes json at path under the temporary root, making subfolders, and returns the root.
     * Unlike a newly made folder, the root can take several files over repeated calls.
     */
    private File data(String path, String json) throws Exception {
        File root = tmp.getRoot();
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes("UTF-8"));
        return root;
    }

    @Test
    public void emptyAnswerShowsNoLives() throws Exception {
        // An empty scene list with no title extra: the page must show '暂无直播' and its default
        // title.
        server = LiveScreens.serve(data("scene/list.json", "{\"code\":200,\"message\":\"\",\"data\":[]}"));
        Activity list = LiveScreens.open("/live/teletextList", extras());
        List<String> shown = LiveScreens.awaitText(list, "暂无直播");
        assertTrue(shown.toString(), shown.contains("全媒体直播"));
    }

    @Test
    public void fushunEmptyPageShowsNoLives() throws Exception {
        server = LiveScreens.serve(data("scene/fsList.json", "{\"code\":200,\"message\":\"\",\"data\":[]}"));
        Activity page = LiveScreens.open("/live/teletext_fushun", extras("title", "抚顺直播"));
        LiveScreens.awaitText(page, "暂无直播");
        // The banner request comes first, so the empty list's request is the second.
        assertEquals("/scene/fsList", server.getRequests().get(1).path);
    }

    @Test
    public void serverErrorShowsErrorAndRetryAsksAgain() throws Exception {
        // A new empty folder gives no data at all; the page must show its error and a retry text.
        server = LiveScreens.serve(tmp.newFolder("none"));
        Activity list = LiveScreens.open("/live/liveList", extras("title", "电视广播"));
        LiveScreens.awaitText(list, "获取数据失败");
        View retry = LiveScreens.findText(list.getWindow().getDecorView(), "点击重试~~");
        assertNotNull(retry);
        retry.performClick();
        // Retry must send a second request, again with liveId 0.
        StartHarness.await(() -> server.getRequests().size() == 2, 5000);
        assertEquals("0", server.getRequests().get(1).query.get("liveId"));
    }

    @Test
    public void loadMoreAsksAfterTheLastIdShown() throws Exception {
        server = LiveScreens.serve(LiveScreens.DATA);
        Activity list = LiveScreens.open("/live/teletextList", extras());
        LiveScreens.awaitText(list, "春节图文直播");
        SmartRefreshLayout refresh = list.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        StartHarness.await(() -> server.getRequests().size() == 2, 5000);
        // The shared list's rows end with id 12, so the next page asks with lastId '12'.
        assertEquals("12", server.getRequests().get(1).query.get("lastId"));
    }

    @Test
    public void lockedLiveAsksItsPasswordBeforeOpening() throws Exception {
        server = LiveScreens.serve(LiveScreens.DATA);
        Activity list = LiveScreens.open("/live/teletextList", extras());
        LiveScreens.awaitText(list, "加密图文直播");
        // Row 1 is the locked live; clicking it shows a password dialog instead of opening the
        // live.
        LiveScreens.clickRow(list.getWindow().getDecorView(), 1);
        Dialog dialog = StartHarness.latestDialog();
        assertTrue(StartHarness.texts(dialog.getWindow().getDecorView()).contains("请输入直播密码"));
        // Confirming with an empty field must toast '请输入密码'.
        dialog.findViewById(R.id.positive_btn).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.code)).setText("1234");
        // With '1234' entered, the second request checks it on /scene/checkPsw, and the video
        // opens for id 12.
        dialog.findViewById(R.id.positive_btn).performClick();
        Intent video = StartHarness.awaitStarted(8000);
        assertNotNull(video);
        StandInServer.Request check = server.getRequests().get(1);
        assertEquals("/scene/checkPsw", check.path);
        assertEquals("1234", check.bodyParams.get("psw"));
        assertEquals("12", video.getStringExtra("id"));
    }

    @Test
    public void exchangeWhenLoggedOutLeadsToLogIn() throws Exception {
        server = LiveScreens.serve(LiveScreens.DATA);
        Activity detail = LiveScreens.open("/live/shopDetail", extras("id", "31"));
        LiveScreens.awaitText(detail, "立即兑换");
        detail.findViewById(R.id.exchange_btn).performClick();
        // Logged out: tapping exchange toasts and opens log-in, and the detail request stays the
        // only one.
        assertEquals("尚未登录或登录已失效！", ShadowToast.getTextOfLatestToast());
        Intent login = StartHarness.awaitStarted(5000);
        assertNotNull(login);
        assertEquals(1, server.getRequests().size());
    }

    @Test
    public void aRecreatedFushunPageShowsItsListAgain() throws Exception {
        server = LiveScreens.serve(LiveScreens.DATA);
        ARouter.getInstance().build("/live/teletext_fushun").with(extras("title", "抚顺直播"))
                .navigation(Robolectric.buildActivity(Activity.class).setup().get());
        // Keeps the controller so the page can be recreated; after recreate, the banner and the
        // title must show again.
        ActivityController<Activity> page = StartHarness.start(StartHarness.nextStarted());
        LiveScreens.awaitText(page.get(), "抚顺大图直播");
        page.recreate();
        List<String> shown = LiveScreens.awaitText(page.get(), "抚顺大图直播");
        assertTrue(shown.toString(), shown.contains("抚顺直播"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void leavingAProgrammeBeforeItsDetailArrivesEndsQuietly() throws Exception {
        server = LiveScreens.serve(LiveScreens.DATA);
        // Creates the programme page without starting it, then finishes and destroys it. The test
        // waits for its detail request and one more second, so a late answer to the gone page must
        // raise nothing.
        ARouter.getInstance().build("/live/liveVideo").with(extras("id", "1"))
                .navigation(Robolectric.buildActivity(Activity.class).setup().get());
        Intent opened = StartHarness.nextStarted();
        ActivityController<Activity> page = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(opened.getComponent().getClassName()), opened).create();
        page.get().finish();
        page.destroy();
        StartHarness.await(() -> LiveScreens.count(server, "/api/App_Config/live/detail") == 1, 10000);
        long answered = System.currentTimeMillis() + 1000;
        StartHarness.await(() -> System.currentTimeMillis() > answered, 5000);
    }
}
