package com.elledor.module_home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.orhanobut.hawk.Hawk;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.start.StartHarness;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * What the home tests share: the module's test data, the home screen reached from the launcher,
 * routes opened from a started activity, and waiting for what a screen shows.
 */
public class HomeScreens {
    public static final File DATA = new File("src/test/resources/module_home");
    public static final String API = "/api/App_Config/";

    public static StandInServer serve(File data) throws Exception {
        StartHarness.resetSingletons();
        return StartHarness.startServer(data, null);
    }


    /**
     * A copy of the module's data with some answers replaced: pairs of a path under api/App_Config
     * and its new answer (null: no answer, so the request gets a 404).
     */
    public static File dataWith(File folder, String... pathsAndAnswers) throws java.io.IOException {
        java.nio.file.Path from = DATA.toPath();
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(from)) {
            for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) files::iterator) {
                java.nio.file.Path to = folder.toPath().resolve(from.relativize(p).toString());
                if (java.nio.file.Files.isDirectory(p)) {
                    java.nio.file.Files.createDirectories(to);
                } else {
                    java.nio.file.Files.copy(p, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        for (int i = 0; i < pathsAndAnswers.length; i += 2) {
            answer(folder, pathsAndAnswers[i], pathsAndAnswers[i + 1]);
        }
        return folder;
    }

    /** Sets (or with null removes) the answer for a path under api/App_Config of a data folder. */
    public static void answer(File folder, String path, String answer) throws java.io.IOException {
        java.nio.file.Path file = folder.toPath().resolve("api/App_Config/" + path + ".json");
        if (answer == null) {
            java.nio.file.Files.deleteIfExists(file);
        } else {
            java.nio.file.Files.createDirectories(file.getParent());
            java.nio.file.Files.write(file, answer.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
    }

    /**
     * Starts the app from the launcher with privacy accepted (the splash readies the SDKs, e.g.
     * location) and returns what the splash opens, the home screen.
     */
    public static Intent started() throws Exception {
        SpfManager.getInstance(StartHarness.app()).putBoolean("privacy", false);
        StartHarness.launch();
        Intent toHome = StartHarness.awaitStarted(10000);
        if (toHome == null) {
            throw new AssertionError("the splash opened nothing");
        }
        return toHome;
    }

    /** From the launcher (privacy accepted) to the home screen with the served config's tabs. */
    public static Activity home() throws Exception {
        Activity home = StartHarness.start(started()).get();
        StartHarness.await(() -> true, 0);
        return home;
    }

    /** Logs in the way the app's own log-in does once the server has answered. */
    public static void loggedIn(String username) {
        Hawk.put("token", "tk-" + username);
        UserInfoBean user = new UserInfoBean();
        user.setUsername(username);
        user.setNickName(username);
        LoginUtils.saveLoginInfo(user, "accountLogin");
    }

    public static void loggedOut() {
        Hawk.delete("login");
        Hawk.delete("token");
        CommonUtils.getInstance().setAppConfig("userName", "");
    }

    /** A started activity that routes are opened from and fragments are shown in. */
    public static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Opens a route from a started activity and starts the activity it leads to. */
    public static Activity open(String path, Bundle extras) throws Exception {
        ARouter.getInstance().build(path).with(extras).navigation(host());
        Intent intent = StartHarness.nextStarted();
        if (intent == null) {
            throw new AssertionError("route " + path + " opened nothing");
        }
        return StartHarness.start(intent).get();
    }

    /** Shows a fragment in a started activity, as a tab is shown in its host. */
    public static Fragment show(Fragment fragment) {
        AppCompatActivity host = host();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab").commitNow();
        return fragment;
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the view tree shows the text. */
    public static List<String> awaitText(View root, String text) throws InterruptedException {
        try {
            StartHarness.await(() -> StartHarness.texts(root).contains(text), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" never shown; shown: " + StartHarness.texts(root));
        }
        return StartHarness.texts(root);
    }

    /** Waits for a request to the path and returns it. */
    public static StandInServer.Request awaitRequest(StandInServer server, String path) throws InterruptedException {
        final StandInServer.Request[] got = new StandInServer.Request[1];
        try {
            StartHarness.await(() -> {
                for (StandInServer.Request r : server.getRequests()) {
                    if (r.path.equals(path)) {
                        got[0] = r;
                        return true;
                    }
                }
                return false;
            }, 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no request to " + path + "; got " + server.getRequests());
        }
        return got[0];
    }

    public static String awaitToast() throws InterruptedException {
        StartHarness.await(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        return ShadowToast.getTextOfLatestToast();
    }
}
