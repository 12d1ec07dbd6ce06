package com.elledor.webtv.module_circle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.elledor.webtv.start.StartHarness;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** What the circle module's tests share, on top of StartHarness. */
final class CircleTestSupport {
    static final File DATA = new File("src/test/resources/module_circle");
    static final long WAIT = 10000;

    private CircleTestSupport() {
    }

    /**
     * Starts the stand-in on the data and readies this test's application: the flags store, and
     * ARouter (initialised once per JVM) pointed at this application for context-less navigation.
     */
    static StandInServer serve(File data) throws Exception {
        StartHarness.resetSingletons();
        return StartHarness.startServer(data, null);
    }

    /** Logs in the way the app's own log-in does. */
    static void login(String username) {
        UserInfoBean user = new UserInfoBean();
        user.setUsername(username);
        user.setNickName("我");
        LoginUtils.saveLoginInfo(user, "accountLogin");
    }

    /** Opens a route from a started activity, as the app's pages do, and starts what it opened. */
    static Activity open(String path, Bundle extras) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).with(extras == null ? new Bundle() : extras).navigation(host);
        Intent intent = StartHarness.awaitStarted(WAIT);
        assertNotNull("route " + path + " opened nothing", intent);
        return StartHarness.start(intent).get();
    }

    static Bundle extras(Object... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Integer) {
                b.putInt((String) kv[i], (Integer) kv[i + 1]);
            } else {
                b.putString((String) kv[i], (String) kv[i + 1]);
            }
        }
        return b;
    }

    static List<String> shown(Activity a) {
        return StartHarness.texts(a.getWindow().getDecorView());
    }

    /** Waits until the screen shows every text given. */
    static List<String> awaitShown(Activity a, String... texts) throws InterruptedException {
        try {
            StartHarness.await(() -> shown(a).containsAll(java.util.Arrays.asList(texts)), WAIT);
        } catch (AssertionError e) {
            throw new AssertionError("not shown " + java.util.Arrays.toString(texts) + " in " + shown(a));
        }
        return shown(a);
    }

    /** Waits for the stand-in to have a request naming method, and returns the latest such. */
    static StandInServer.Request awaitRequest(StandInServer server, String method) throws InterruptedException {
        try {
            StartHarness.await(() -> last(server, method) != null, WAIT);
        } catch (AssertionError e) {
            throw new AssertionError("no request " + method + " in " + server.getRequests());
        }
        return last(server, method);
    }

    static StandInServer.Request last(StandInServer server, String method) {
        List<StandInServer.Request> all = server.getRequests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (method.equals(all.get(i).name)) {
                return all.get(i);
            }
        }
        return null;
    }

    static String awaitToast() throws InterruptedException {
        StartHarness.await(() -> ShadowToast.getLatestToast() != null, WAIT);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the text. */
    static void awaitToast(String text) throws InterruptedException {
        try {
            StartHarness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), WAIT);
        } catch (AssertionError e) {
            throw new AssertionError("toast '" + text + "' not shown; latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The first visible view showing exactly this text. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text: the tap goes to it or to its nearest clickable parent. */
    static void click(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        assertTrue("no view shows '" + text + "' in " + shown(a), v != null);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The request's decoded parameter. */
    static String param(StandInServer.Request r, String key) {
        return r.bodyParams.get(key);
    }
}
