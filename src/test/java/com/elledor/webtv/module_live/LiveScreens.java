package com.elledor.webtv.module_live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.entity.config.AppConfigBean;
import com.elledor.webtv.start.StartHarness;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

/**
 * What the live module's tests share: its data for the stand-in, opening a route from a started
 * activity the way the app does, and the home screen built from a config whose tabs are live pages.
 */
public class LiveScreens {
    public static final File DATA = new File("src/test/resources/module_live");

    public static StandInServer serve(File data) throws Exception {
        StartHarness.resetSingletons();
        return StartHarness.startServer(data, null);
    }


    /** Logs in the way the app's log-in does (module_user's LoginUtils). */
    public static void logIn(String userName) {
        com.elledor.webtv.commonlib.entity.user.UserInfoBean user = new com.elledor.webtv.commonlib.entity.user.UserInfoBean();
        user.setUsername(userName);
        user.setNickName("直播观众");
        com.elledor.webtv.module_user.util.LoginUtils.saveLoginInfo(user, "accountLogin");
    }

    /** Navigates to the route from a started activity and starts the screen it asks for. */
    public static Activity open(String path, Bundle extras) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).with(extras).navigation(from);
        Intent intent = StartHarness.nextStarted();
        if (intent == null) {
            throw new AssertionError("route " + path + " opened nothing");
        }
        return StartHarness.start(intent).get();
    }

    /** The next screen a route opened, started. */
    public static Activity next() throws Exception {
        Intent intent = StartHarness.awaitStarted(8000);
        if (intent == null) {
            throw new AssertionError("nothing was opened");
        }
        return StartHarness.start(intent).get();
    }

    /** The home screen with one tab per {name, typeId, url}, as the splash leaves its config. */
    public static Activity home(String... tabs) throws Exception {
        StringBuilder json = new StringBuilder("{\"homeStyle\":\"1\",\"tabMenus\":[");
        for (int i = 0; i < tabs.length; i += 3) {
            json.append(i == 0 ? "" : ",").append("{\"tabId\":").append(i / 3 + 1)
                    .append(",\"menuName\":\"").append(tabs[i]).append("\",\"typeId\":").append(tabs[i + 1])
                    .append(",\"url\":\"").append(tabs[i + 2]).append("\"}");
        }
        json.append("]}");
        Hawk.put("config", new Gson().fromJson(json.toString(), AppConfigBean.class));
        Intent intent = new Intent(StartHarness.app(), Class.forName("com.elledor.module_home.home.HomeActivity"));
        return StartHarness.start(intent).get();
    }

    /** Waits until the view tree shows the text; returns what it shows. */
    public static List<String> awaitText(View root, String text) throws InterruptedException {
        try {
            StartHarness.await(() -> StartHarness.texts(root).contains(text), 8000);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" never shown; shows " + StartHarness.texts(root));
        }
        return StartHarness.texts(root);
    }

    public static List<String> awaitText(Activity activity, String text) throws InterruptedException {
        return awaitText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the row at the position of the first list shown under root. */
    public static void clickRow(View root, int position) {
        View list = find(root, RecyclerView.class);
        if (list == null) {
            list = find(root, android.widget.ListView.class);
            android.widget.ListView lv = (android.widget.ListView) list;
            lv.performItemClick(lv.getChildAt(position), position, lv.getItemIdAtPosition(position));
            return;
        }
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The shown view whose text is the given one. */
    public static View findText(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE && v.isShown()) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The requests the stand-in got naming this method (or on this path), in order. */
    public static List<StandInServer.Request> named(StandInServer server, String name) {
        List<StandInServer.Request> out = new java.util.ArrayList<>();
        for (StandInServer.Request r : server.getRequests()) {
            if (name.equals(r.name) || name.equals(r.path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The requests the stand-in got on a path. */
    public static long count(StandInServer server, String path) {
        return server.getRequests().stream().filter(r -> r.path.equals(path)).count();
    }
}
