package com.elledor.webtv.module_broke;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.elledor.webtv.start.StartHarness;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** What the module's tests share on top of StartHarness: the module's data, routes, the log-in state. */
final class BrokeTestSupport {
    /** The data the stand-in serves to the module's screens. */
    static final File DATA = new File("src/test/resources/module_broke");

    private BrokeTestSupport() {
    }

    static StandInServer serve(File data) throws Exception {
        StartHarness.resetSingletons();
        return StartHarness.startServer(data, null);
    }


    /** A started activity to navigate from. */
    static Activity from() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Follows a route from a started activity the way the app does, and starts what it opened. */
    static Activity open(String path, Bundle extras) throws Exception {
        ARouter.getInstance().build(path).with(extras).navigation(from());
        return startNext(path);
    }

    /** Starts the activity the last action opened. */
    static Activity startNext(String what) throws Exception {
        Intent started = StartHarness.awaitStarted(2000);
        if (started == null) {
            throw new AssertionError(what + " opened nothing");
        }
        Activity a = StartHarness.start(started).get();
        StartHarness.await(() -> true, 0);
        return a;
    }

    /** Logs in the way the app's own log-in does once the server has answered: token, then profile. */
    static void loggedIn(String username, String nickName) {
        Hawk.put("token", "tk-" + username);
        UserInfoBean user = new UserInfoBean();
        user.setUsername(username);
        user.setNickName(nickName);
        LoginUtils.saveLoginInfo(user, "accountLogin");
    }

    static void loggedOut() {
        Hawk.delete("login");
        Hawk.delete("token");
        CommonUtils.getInstance().setAppConfig("userName", "");
    }

    /** The requests the stand-in got on a path, oldest first. */
    static List<StandInServer.Request> requests(StandInServer server, String path) {
        List<StandInServer.Request> out = new ArrayList<>();
        for (StandInServer.Request r : server.getRequests()) {
            if (path.equals(r.path)) {
                out.add(r);
            }
        }
        return out;
    }

    static boolean requested(StandInServer server, String path) {
        return !requests(server, path).isEmpty();
    }

    /** The latest request on a path. */
    static StandInServer.Request request(StandInServer server, String path) {
        List<StandInServer.Request> all = requests(server, path);
        if (all.isEmpty()) {
            throw new AssertionError("no request to " + path + " in " + server.getRequests());
        }
        return all.get(all.size() - 1);
    }

    /** The shown view whose text is the given one. */
    static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = viewWithText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (root.getParent() == null || root.getRootView() == root) {
            throw new AssertionError("\"" + text + "\" not shown");
        }
        return null;
    }

    /** The list item a view sits in. */
    static View itemOf(View v) {
        View item = v;
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    /** How many shown views have the given text. */
    static int textCount(View root, String text) {
        int n = 0;
        for (String t : com.elledor.webtv.start.StartHarness.texts(root)) {
            if (text.equals(t)) {
                n++;
            }
        }
        return n;
    }

    /** Waits until a request to the path was made and its answer handed to the screen. */
    static void awaitAnswered(StandInServer server, String path) throws InterruptedException {
        okhttp3.Dispatcher calls = com.elledor.webtv.basiclib.utils.network.EasyHttp.getInstance().getOkHttpClient().dispatcher();
        StartHarness.await(() -> requested(server, path) && calls.runningCallsCount() == 0, 5000);
        StartHarness.await(() -> true, 0);
    }
}
