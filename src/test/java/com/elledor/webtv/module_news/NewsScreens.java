package com.elledor.webtv.module_news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.service.NewsService;
import com.elledor.webtv.start.StartHarness;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.Function;

/**
 * What the news tests share: the module's test data, opening a route from a started activity the
 * way the app does, and hosting the fragments NewsServiceImpl hands to the home tabs.
 */
public class NewsScreens {
    public static final File DATA = new File("src/test/resources/module_news");
    static final String NEWS = "/api/App_Config/news/";

    public static StandInServer serve(File data) throws Exception {
        StartHarness.resetSingletons();
        return StartHarness.startServer(data, null);
    }

    /** A started activity that routes are opened from and service fragments are shown in. */
    /** Logs a user in the way the app's own log-in does. */
    public static void logIn() {
        com.elledor.webtv.commonlib.entity.user.UserInfoBean user = new com.elledor.webtv.commonlib.entity.user.UserInfoBean();
        user.setUsername("u1");
        user.setNickName("小李");
        com.elledor.webtv.module_user.util.LoginUtils.saveLoginInfo(user, "accountLogin");
    }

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

    /** The fragment the news service (as the home tabs find it) gives, shown in a host activity. */
    public static Fragment tab(Function<NewsService, Fragment> pick) {
        NewsService service = (NewsService) ARouter.getInstance().build("/news/service").navigation();
        Fragment fragment = pick.apply(service);
        AppCompatActivity host = host();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "tab").commitNow();
        return fragment;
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

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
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

    /** Clicks the shown text view with this text. */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown; shown: " + StartHarness.texts(root));
        }
        v.performClick();
    }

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
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The requests to the path so far. */
    public static long count(StandInServer server, String path) {
        return server.getRequests().stream().filter(r -> r.path.equals(path)).count();
    }
}
