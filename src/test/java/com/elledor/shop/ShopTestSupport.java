/*
 * Gives the shop tests, through a static import, helpers that start a server on a data folder, set
 * or clear the stored log-in, open screens through ARouter routes, and build route extras. Other
 * helpers poll the screen's texts, toasts and the server's recorded requests until a condition
 * holds. Each waiting helper goes through StartHarness.await and replaces its AssertionError with
 * one naming what was awaited and what was actually there: the texts shown, the last toast or
 * every request received.
 */
package com.elledor.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.elledor.webtv.start.StartHarness;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** What the shop's tests share on top of StartHarness: the module's data, its routes, the log-in state. */
final class ShopTestSupport {
    /** The data the stand-in serves to the shop's screens (the shop address is <server>/shop/). */
    static final File DATA = new File("src/test/resources/shop");

    private ShopTestSupport() {
    }

    static StandInServer serve(File data) throws Exception {
        StartHarness.resetSingletons();
        return StartHarness.startServer(data, null);
    }


    /** The text a view of the screen holds (shown or scrolled out of sight). */
    static String textOf(Activity a, int id) {
        // The cast is unchecked, so the id must name a TextView or a ClassCastException follows.
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Follows a route from a started activity the way the app does, and starts what it opened. */
    static Activity open(String path, Bundle extras) throws Exception {
        // A plain set-up Activity serves as the context that ARouter navigates from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).with(extras).navigation(from);
        // The started intent is taken from the harness within 2000 ms; null means the route
        // started nothing, and the error names the path.
        Intent started = StartHarness.awaitStarted(2000);
        if (started == null) {
            throw new AssertionError("route " + path + " opened nothing");
        }
        // The screen is built from the routed intent itself, so its extras arrive exactly as the
        // route passed them.
        Activity a = StartHarness.start(started).get();
        StartHarness.await(() -> true, 0);
        return a;
    }

    static Activity open(String path) throws Exception {
        return open(path, new Bundle());
    }

    /**
     * Arguments alternate key and value. Integer and Boolean get typed puts and anything else is
     * cast to String, so a Long, for example, throws ClassCastException. For example, ("id", 62,
     * "isMine", true) gives an int id and a boolean isMine.
     */
    static Bundle extras(Object... keysAndValues) {
        Bundle b = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String k = (String) keysAndValues[i];
            Object v = keysAndValues[i + 1];
            if (v instanceof Integer) {
                b.putInt(k, (Integer) v);
            } else if (v instanceof Boolean) {
                b.putBoolean(k, (Boolean) v);
            } else {
                b.putString(k, (String) v);
            }
        }
        return b;
    }

    /** Logs in the way the app's own log-in does once the server has answered (token, then profile). */
    static void loggedIn(String phone) {
        // Every stored value derives from the phone; for example, 13900000004 gives the token
        // tk-13900000004 and the nick name n13900000004. The JSON is built by concatenation, so
        // the phone must not contain quotes.
        Hawk.put("token", "tk-" + phone);
        UserInfoBean user = new Gson().fromJson("{\"username\":\"" + phone + "\",\"nickName\":\"n" + phone
                + "\",\"telphone\":\"" + phone + "\"}", UserInfoBean.class);
        LoginUtils.saveLoginInfo(user, "accountLogin");
    }

    static void loggedOut() {
        // Removes the Hawk login and token entries and blanks the userName app config.
        Hawk.delete("login");
        Hawk.delete("token");
        CommonUtils.getInstance().setAppConfig("userName", "");
    }

    /** Requests the stand-in got for a path. */
    static List<StandInServer.Request> requests(StandInServer server, String path) {
        // Matches on the exact path string, keeping the server's order of arrival.
        List<StandInServer.Request> out = new ArrayList<>();
        for (StandInServer.Request r : server.getRequests()) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Waits for the first request to a path and returns it. */
    static StandInServer.Request awaitRequest(StandInServer server, String path) throws InterruptedException {
        try {
            // Polls for up to 5000 ms; the request returned is the earliest one to the path.
            StartHarness.await(() -> !requests(server, path).isEmpty(), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no request to " + path + "; got " + server.getRequests());
        }
        return requests(server, path).get(0);
    }

    static void awaitToast(String text) throws InterruptedException {
        try {
            // ShadowToast.showedToast looks at every toast shown so far, so a later toast does not
            // hide the awaited one.
            StartHarness.await(() -> ShadowToast.showedToast(text), 5000);
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + "; last " + ShadowToast.getTextOfLatestToast());
        }
    }

    static List<String> texts(Activity a) {
        return StartHarness.texts(a.getWindow().getDecorView());
    }

    static void awaitShown(Activity a, String... texts) throws InterruptedException {
        awaitShown(a.getWindow().getDecorView(), texts);
    }

    /**
     * Passes only when all given texts are present together in one snapshot of the tree's texts;
     * an empty texts argument passes at once.
     */
    static void awaitShown(View root, String... texts) throws InterruptedException {
        try {
            StartHarness.await(() -> {
                List<String> shown = StartHarness.texts(root);
                for (String t : texts) {
                    if (!shown.contains(t)) {
                        return false;
                    }
                }
                return true;
            }, 5000);
        } catch (AssertionError e) {
            throw new AssertionError("never shown: " + java.util.Arrays.toString(texts) + " in " + StartHarness.texts(root));
        }
    }

    /** Taps the shown view with this text (or its nearest clickable parent). */
    static void clickText(Activity a, String text) throws InterruptedException {
        View v = find(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(a));
        }
        // Climbs to the nearest clickable ancestor. If none is clickable, the loop ends at the
        // root view, which then gets the click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        StartHarness.await(() -> true, 0);
    }

    /**
     * Searches depth first and skips any view that is not VISIBLE, together with its children.
     * Text is trimmed before comparing, and the first match in child order wins.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Waits for the next activity started and returns its intent. */
    static Intent awaitStarted() throws InterruptedException {
        // Waits up to 3000 ms, longer than open's 2000 ms; null fails the test.
        Intent i = StartHarness.awaitStarted(3000);
        if (i == null) {
            throw new AssertionError("nothing was opened");
        }
        return i;
    }
}
