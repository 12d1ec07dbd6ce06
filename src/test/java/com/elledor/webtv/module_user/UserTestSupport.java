/*
 * Shared helpers for the module_user tests, built on StartHarness. serve resets static singletons
 * and starts StandInServer on the module data or on a copy from dataWith. loggedIn, loggedOut and
 * isLoggedIn write and read the Hawk keys and LoginUtils state the screens check. open follows an
 * ARouter route from a throwaway activity and starts the activity it launched. The await helpers
 * poll the main looper for up to 5000 ms for requests, toasts, started activities and texts, and
 * turn a timeout into a message naming what never appeared.
 */
package com.elledor.webtv.module_user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.elledor.webtv.start.StartHarness;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** What the module's tests share on top of StartHarness: the module's data, routes, the log-in state. */
final class UserTestSupport {
    /** The data the stand-in serves to the module's screens. */
    static final File DATA = new File("src/test/resources/module_user");

    /**
     * Static helpers only; never instantiated.
     */
    private UserTestSupport() {
    }

    static StandInServer serve() throws Exception {
        // Serves the module data directory unchanged.
        return serve(DATA);
    }

    static StandInServer serve(File data) throws Exception {
        // Reset first, so this test's screens do not use the flags store, ARouter context, event
        // bus subscribers or click debounce left by an earlier test.
        StartHarness.resetSingletons();
        return StartHarness.startServer(data, null);
    }

    /** A copy of the module's data in dir with the given files (path, content pairs) replaced; null content removes. */
    static File dataWith(File dir, String... pathsAndContents) throws java.io.IOException {
        // Files.walk visits a directory before its contents, so every directory exists before its
        // files are copied. The root relativizes to an empty path, which resolves to dir itself.
        java.nio.file.Path from = DATA.toPath();
        try (java.util.stream.Stream<java.nio.file.Path> all = java.nio.file.Files.walk(from)) {
            // The cast turns the stream's iterator into an Iterable for the for-each, and
            // try-with-resources closes the walk.
            for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) all::iterator) {
                java.nio.file.Path to = dir.toPath().resolve(from.relativize(p).toString());
                if (java.nio.file.Files.isDirectory(p)) {
                    java.nio.file.Files.createDirectories(to);
                } else {
                    // REPLACE_EXISTING lets the copy go into a directory that already holds files.
                    java.nio.file.Files.copy(p, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // Arguments come in pairs: an even index is a path relative to dir, the next is its
        // content. For example ("a.json", null) deletes a.json from the copy. An odd count throws
        // on the last path.
        for (int i = 0; i < pathsAndContents.length; i += 2) {
            java.nio.file.Path to = dir.toPath().resolve(pathsAndContents[i]);
            if (pathsAndContents[i + 1] == null) {
                java.nio.file.Files.deleteIfExists(to);
            } else {
                // Written as UTF-8 so the Chinese messages match. The parent directory exists only
                // if the module data has it.
                java.nio.file.Files.write(to, pathsAndContents[i + 1].getBytes("UTF-8"));
            }
        }
        return dir;
    }

    /** Follows a route from a started activity the way the app does, and starts what it opened. */
    static Activity open(String path, Bundle extras) throws Exception {
        // A started activity gives ARouter a context. Robolectric records the resulting
        // startActivity instead of running it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).with(extras).navigation(from);
        // Takes the next started intent within 2000 ms; null means the route started nothing.
        Intent started = StartHarness.awaitStarted(2000);
        if (started == null) {
            throw new AssertionError("route " + path + " opened nothing");
        }
        // setup runs create, start and resume, then one looper idle lets posted work finish.
        Activity a = StartHarness.start(started).get();
        StartHarness.await(() -> true, 0);
        return a;
    }

    static Activity open(String path) throws Exception {
        // Passes an empty Bundle so with() always gets extras.
        return open(path, new Bundle());
    }

    /** Logs in the way the app's own log-in does once the server has answered (token, then profile). */
    static void loggedIn(String username, String nickName) {
        // The token is "tk-" plus the username, for example "tk-13800000001". The profile reuses
        // the username as telphone and is saved with the "accountLogin" type.
        Hawk.put("token", "tk-" + username);
        UserInfoBean user = new com.google.gson.Gson().fromJson(
                "{\"username\":\"" + username + "\",\"nickName\":\"" + nickName + "\",\"telphone\":\"" + username
                        + "\",\"sex\":\"1\",\"inviteCode\":\"AB12\"}", UserInfoBean.class);
        LoginUtils.saveLoginInfo(user, "accountLogin");
    }

    static void loggedOut() {
        // Clears both Hawk keys and blanks the stored userName.
        Hawk.delete("login");
        Hawk.delete("token");
        CommonUtils.getInstance().setAppConfig("userName", "");
    }

    static boolean isLoggedIn() {
        // The one-element array lets the callback write the result. It is read as soon as
        // checkLogin returns, so a later callback or onError leaves it false.
        final boolean[] got = new boolean[1];
        LoginUtils.checkLogin(new LoginUtils.LoginCallBack() {
            @Override
            public void onResult(boolean isLogin) {
                got[0] = isLogin;
            }

            @Override
            public void onError(String msg) {
            }
        });
        return got[0];
    }

    /** Requests the stand-in got for a path (and method name, when not null). */
    static List<StandInServer.Request> requests(StandInServer server, String path, String name) {
        List<StandInServer.Request> out = new ArrayList<>();
        for (StandInServer.Request r : server.getRequests()) {
            // The path must match exactly. A null name matches any method, and name.equals
            // tolerates a null r.name.
            if (r.path.equals(path) && (name == null || name.equals(r.name))) {
                out.add(r);
            }
        }
        return out;
    }

    static void awaitRequest(StandInServer server, String path, String name) throws InterruptedException {
        StartHarness.await(() -> !requests(server, path, name).isEmpty(), 5000);
    }

    static void awaitToast(String text) throws InterruptedException {
        // showedToast matches any toast with this text shown so far, not only the latest.
        StartHarness.await(() -> ShadowToast.showedToast(text), 5000);
    }

    static void type(Activity a, int id, String text) {
        ((android.widget.TextView) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) throws InterruptedException {
        a.findViewById(id).performClick();
        // Idles once so the click's posted work and callbacks run before the caller checks.
        StartHarness.await(() -> true, 0);
    }

    /** Waits until an activity of the given simple class name is started; returns its intent. */
    static Intent awaitOpened(String simpleName) throws InterruptedException {
        // Drains started intents in order and discards those that do not match, so they are lost
        // to later waits. The "." prefix stops "ShopOrderActivity" from matching
        // "MyShopOrderActivity".
        final Intent[] got = new Intent[1];
        try {
            StartHarness.await(() -> {
                Intent i;
                while ((i = StartHarness.nextStarted()) != null) {
                    if (i.getComponent() != null && i.getComponent().getClassName().endsWith("." + simpleName)) {
                        got[0] = i;
                        return true;
                    }
                }
                return false;
            }, 5000);
        } catch (AssertionError e) {
            // Replaces the generic timeout with the activity's name.
            throw new AssertionError(simpleName + " was not opened");
        }
        return got[0];
    }

    /** Clicks the view showing exactly this text under root. */
    static void clickText(android.view.View root, String text) throws InterruptedException {
        // Depth-first search for the first TextView whose trimmed text equals text exactly. Unlike
        // StartHarness.texts, it ignores visibility.
        android.view.View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + StartHarness.texts(root));
        }
        v.performClick();
        StartHarness.await(() -> true, 0);
    }

    private static android.view.View findText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View f = findText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Stores the app config the splash would have stored, with one tab per type id. */
    static void storeConfig(int... typeIds) {
        // storeConfig(1) builds [{"tabId":1,"menuName":"tab0","typeId":1}]; tabIds start at 1 and
        // menu names at tab0. No arguments gives an empty tabMenus.
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < typeIds.length; i++) {
            tabs.append(i == 0 ? "" : ",").append("{\"tabId\":").append(i + 1).append(",\"menuName\":\"tab").append(i)
                    .append("\",\"typeId\":").append(typeIds[i]).append("}");
        }
        // Parsed into AppConfigBean and stored under "config", the key this helper treats as the
        // splash's.
        Hawk.put("config", new com.google.gson.Gson().fromJson("{\"tabMenus\":[" + tabs + "]}",
                com.elledor.webtv.commonlib.entity.config.AppConfigBean.class));
    }

    static java.util.List<String> texts(Activity a) {
        // Collects visible texts under the decor view, in drawing order.
        return StartHarness.texts(a.getWindow().getDecorView());
    }

    static boolean shows(Activity a, String text) {
        return StartHarness.texts(a.getWindow().getDecorView()).contains(text);
    }

    static void awaitShown(Activity a, String text) throws InterruptedException {
        try {
            StartHarness.await(() -> shows(a, text), 5000);
        } catch (AssertionError e) {
            // On timeout, lists the texts actually shown so the failure shows what the screen
            // held.
            throw new AssertionError("never shown: " + text + " in " + StartHarness.texts(a.getWindow().getDecorView()));
        }
    }
}
