package com.elledor.webtv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elledor.module_home.R;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * The start: from the manifest's launcher, through the privacy consent, to the home screen with
 * the tabs of the config the stand-in backend serves; and the branches it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * These are compared by name, both against the launched activity's class and against the
     * component of each intent it starts.
     */
    private static final String SPLASH = "com.elledor.module_home.splash.SplashActivity";
    private static final String HOME = "com.elledor.module_home.home.HomeActivity";
    /**
     * The path of the first request the splash sends; the tests read that request as
     * getRequests().get(0).
     */
    private static final String CONFIG_PATH = "/api/App_Config/appConfig/getAppConfigNew";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        StartHarness.resetSingletons();
    }

    @After
    public void tearDown() {
        // Null when a test failed before serve ran.
        if (server != null) {
            server.stop();
        }
    }

    private void serve(File data) throws Exception {
        server = StartHarness.startServer(data, null);
    }

    /**
     * The stored "privacy" flag is true while consent is still owed. accepted(true) stores false,
     * which the splash takes as agreed and so hides privacy_layout; the refuse and agree tests
     * check the same meaning from the other side.
     */
    private static void accepted(boolean accepted) {
        SpfManager.getInstance(StartHarness.app()).putBoolean("privacy", !accepted);
    }

    @Test
    public void launcherReachesHomeWithTabsOfServedConfig() throws Exception {
        serve(StartHarness.EXAMPLE_DATA);
        accepted(true);
        Activity splash = StartHarness.launch().get();
        assertEquals(SPLASH, splash.getClass().getName());
        assertEquals(View.GONE, splash.findViewById(R.id.privacy_layout).getVisibility());

        // Waits up to ten seconds for the next started intent; null means the splash opened
        // nothing.
        Intent toHome = StartHarness.awaitStarted(10000);
        assertNotNull("splash opened nothing", toHome);
        assertEquals(HOME, toHome.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        StandInServer.Request config = server.getRequests().get(0);
        assertEquals(CONFIG_PATH, config.path);
        assertEquals("127", config.query.get("siteId"));

        Activity home = StartHarness.start(toHome).get();
        // An always-true condition with no wait, called only to let queued work run before the tab
        // bar is read.
        StartHarness.await(() -> true, 0);
        ViewGroup tabbar = home.findViewById(R.id.tabbar_home);
        // The tab labels come from the config in EXAMPLE_DATA, in the order it serves them.
        assertEquals(Arrays.asList("首页", "城市", "互动", "服务"), StartHarness.texts(tabbar));
        assertNull("no error dialog", StartHarness.latestDialog());
    }

    @Test
    public void privacyRefusedLeavesTheApp() throws Exception {
        serve(StartHarness.EXAMPLE_DATA);
        // There is no accepted call here, so the flag is unset and the consent panel must show.
        Activity splash = StartHarness.launch().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.privacy_layout).getVisibility());

        splash.findViewById(R.id.privacy_refuse).performClick();
        StartHarness.await(() -> true, 0);
        assertTrue(splash.isFinishing());
        assertNull(StartHarness.nextStarted());
        // Refusing must finish the splash without opening a screen or sending any request.
        assertTrue(server.getRequests().isEmpty());
        // The default is true, so this check holds whether refusing stored true or stored nothing.
        assertTrue(SpfManager.getInstance(StartHarness.app()).getBoolean("privacy", true));
    }

    @Test
    public void privacyAcceptedIsKeptAndStartGoesOn() throws Exception {
        serve(StartHarness.EXAMPLE_DATA);
        Activity splash = StartHarness.launch().get();
        splash.findViewById(R.id.privacy_agree).performClick();

        assertFalse(SpfManager.getInstance(StartHarness.app()).getBoolean("privacy", true));
        assertEquals(View.GONE, splash.findViewById(R.id.privacy_layout).getVisibility());
        Intent toHome = StartHarness.awaitStarted(10000);
        assertNotNull(toHome);
        assertEquals(HOME, toHome.getComponent().getClassName());
    }

    @Test
    public void configErrorOffersRetryOrExit() throws Exception {
        // An empty data folder gives the server nothing to serve, so the config request goes
        // unanswered and its answered field stays null.
        File empty = tmp.newFolder("data");
        serve(empty);
        accepted(true);
        StartHarness.launch();
        // The splash still opens home when the config fails; the error then shows there as a
        // dialog.
        Intent toHome = StartHarness.awaitStarted(10000);
        assertNotNull(toHome);
        assertEquals(CONFIG_PATH, server.getRequests().get(0).path);
        assertNull(server.getRequests().get(0).answered);

        Activity home = StartHarness.start(toHome).get();
        Dialog dialog = StartHarness.latestDialog();
        assertNotNull("no dialog on a missing config", dialog);
        assertTrue(dialog.isShowing());
        List<String> shown = StartHarness.texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("重新获取配置信息，否则将退出"));
        ViewGroup tabbar = home.findViewById(R.id.tabbar_home);
        // Without a config no tab is built.
        assertEquals(0, tabbar.getChildCount());
    }
}
