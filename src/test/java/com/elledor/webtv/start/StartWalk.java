package com.elledor.webtv.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elledor.module_home.R;
import com.elledor.standin.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start: the stand-in backend with the example data, then the manifest's launcher,
 * walked to the home screen and through its tabs. Prints each screen it reaches and what it
 * shows, and saves a PNG of each in target/screens. Run: mvn -q test -Dtest=StartWalk
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartWalk {
    private final File screens = screensDir();
    /**
     * Counts the saved screens and gives each PNG its two-digit prefix.
     */
    private int shot;

    @Test
    public void walk() throws Exception {
        StartHarness.resetSingletons();
        File log = new File(screens, "stand-in-requests.log");
        // The folder must exist before the log is written into it, and deleting the old log keeps
        // the log to this run.
        screens.mkdirs();
        log.delete();
        StandInServer server = StartHarness.startServer(StartHarness.EXAMPLE_DATA, log);
        System.out.println("stand-in backend: http://127.0.0.1:" + server.getPort() + "/ with " + StartHarness.EXAMPLE_DATA);
        try {
            Activity splash = StartHarness.launch().get();
            show(splash, "launcher, privacy consent");

            splash.findViewById(R.id.privacy_rule).performClick();
            // A five-second wait: the policy link may open no screen, and then the walk goes on
            // without that page.
            Intent rule = StartHarness.awaitStarted(5000);
            if (rule != null) {
                Activity page = StartHarness.start(rule).get();
                show(page, "privacy policy page");
                page.finish();
            }

            splash.findViewById(R.id.privacy_agree).performClick();
            Intent next = StartHarness.awaitStarted(10000);
            if (next == null) {
                throw new AssertionError("the splash opened no screen");
            }
            Activity home = StartHarness.start(next).get();
            // Home sends further requests after it starts, so the walk waits until they stop
            // before taking the screenshot.
            awaitQuiet(server);
            ViewGroup tabbar = home.findViewById(R.id.tabbar_home);
            // Labels the shot with the first tab's texts when the bar has any tabs, and with just
            // "home" otherwise.
            show(home, "home" + (tabbar != null && tabbar.getChildCount() > 0 ? ", tab 1 " + StartHarness.texts(tabbar.getChildAt(0)) : ""));
            Dialog dialog = StartHarness.latestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(dialog.getWindow().getDecorView(), "dialog over home");
            }
            // Starts at the second tab, since the first was shown above; a missing tab bar skips
            // the loop.
            for (int i = 1; tabbar != null && i < tabbar.getChildCount(); i++) {
                tabbar.getChildAt(i).performClick();
                StartHarness.await(() -> true, 0);
                // The sleep between two drains gives work started by the click time to finish and
                // post its result.
                Thread.sleep(300);
                StartHarness.await(() -> true, 0);
                show(home, "home, tab " + (i + 1) + " " + StartHarness.texts(tabbar.getChildAt(i)));
            }
        } finally {
            server.stop();
            System.out.println("requests the stand-in got:");
            for (StandInServer.Request r : server.getRequests()) {
                System.out.println("  " + r.method + " " + r.path + " " + r.query
                        + (r.body.isEmpty() ? "" : " body=" + r.body) + " -> " + (r.answered != null ? r.answered : "404"));
            }
            System.out.println("screens and request log in " + screens);
        }
    }

    /** Lets the home feed's chain of requests run: until the stand-in gets none for a second (ten at most). */
    private static void awaitQuiet(StandInServer server) throws InterruptedException {
        // Worked case: seen starts at -1, so the first pass always resets since. With requests at
        // 0.2 s and 0.7 s and none after, the loop ends near 1.7 s; the end bound caps the wait at
        // ten seconds even if requests never stop.
        long end = System.currentTimeMillis() + 10000;
        long since = System.currentTimeMillis();
        int seen = -1;
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - since < 1000) {
            StartHarness.await(() -> true, 0);
            if (server.getRequests().size() != seen) {
                seen = server.getRequests().size();
                since = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        // Drains work posted by the last answer before the caller reads the screen.
        StartHarness.await(() -> true, 0);
    }

    private void show(Activity activity, String what) throws Exception {
        // Runs pending work first, so the screenshot shows the settled screen.
        StartHarness.await(() -> true, 0);
        show(activity.getWindow().getDecorView(), activity.getClass().getSimpleName() + " (" + what + ")");
    }

    private void show(View root, String what) throws Exception {
        shot++;
        // Turns the label into a file name. As shot 1, "SplashActivity (launcher, privacy
        // consent)" becomes 01-SplashActivity-launcher-privacy-consent.png: each run of other
        // characters becomes one dash, and trailing dashes are dropped.
        File png = new File(screens, String.format("%02d-%s.png", shot, what.replaceAll("[^A-Za-z0-9]+", "-").replaceAll("-+$", "")));
        StartHarness.savePng(root, png);
        System.out.println("screen " + shot + ": " + what);
        System.out.println("  shows: " + StartHarness.texts(root));
        System.out.println("  png:   " + png);
    }

    /** target/screens beside the test classes (the build folder may be another, see pom.xml). */
    private static File screensDir() {
        try {
            // .../test-classes/com/elledor/webtv/start/StartWalk.class
            File f = new File(StartWalk.class.getResource("StartWalk.class").toURI());
            // Goes six parents up from the class file (start, webtv, elledor, com, test-classes,
            // then the build folder), so screens sits beside test-classes.
            return new File(f.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "screens");
        } catch (Exception e) {
            // Taken when the class is not a plain file, for example inside a jar, where the File
            // constructor throws.
            return new File("target/screens");
        }
    }
}
