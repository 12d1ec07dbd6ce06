package com.elledor.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.user.UserInfoBean;
import com.elledor.webtv.module_user.util.LoginUtils;
import com.elledor.webtv.start.StartHarness;
import com.orhanobut.hawk.Hawk;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * What the school tests share on top of StartHarness: the school's test data, opening a route the
 * way the app does, the request a screen sent by the name it gives, and the log-in state.
 */
final class SchoolScreens {
    /** Answers for the school address, by request name: school/interface/<name>.json. */
    static final File DATA = new File("src/test/resources/school");

    private SchoolScreens() {
    }

    /**
     * Fresh start for a test: what earlier tests' screens left in static state is forgotten (the
     * flags store, the event bus and its subscribers, ButterKnife's click debounce, whose re-enable
     * was queued on a looper since reset), ARouter is pointed at this test's application (it keeps
     * the one it was first started in), the privacy consent is given to the map SDK the way the
     * splash gives it, and the stand-in serves the data.
     */
    static StandInServer start(File data) throws Exception {
        StartHarness.resetSingletons();
        com.amap.api.location.AMapLocationClient.updatePrivacyShow(StartHarness.app(), true, true);
        com.amap.api.location.AMapLocationClient.updatePrivacyAgree(StartHarness.app(), true);
        return StartHarness.startServer(data, null);
    }

    /** Taps the list item that shows the text. */
    static void clickItem(androidx.recyclerview.widget.RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        StartHarness.await(() -> (found[0] = findText(list, text)) != null, 10000);
        View item = found[0];
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** Navigates the route as the app does and starts the activity it opened. */
    static Activity open(Postcard route) throws Exception {
        route.navigation();
        Intent intent = StartHarness.awaitStarted(5000);
        assertNotNull("route opened nothing: " + route.getPath(), intent);
        return StartHarness.start(intent).get();
    }

    static Activity open(String path) throws Exception {
        return open(ARouter.getInstance().build(path));
    }

    /** Waits for the request that names the method, and returns it. */
    static StandInServer.Request awaitRequest(StandInServer server, String name) throws InterruptedException {
        StandInServer.Request[] found = new StandInServer.Request[1];
        StartHarness.await(() -> (found[0] = find(server, name)) != null, 10000);
        return found[0];
    }

    /** The latest request naming the method, or null. */
    static StandInServer.Request find(StandInServer server, String name) {
        List<StandInServer.Request> requests = server.getRequests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (name.equals(requests.get(i).name)) {
                return requests.get(i);
            }
        }
        return null;
    }

    static int count(StandInServer server, String name) {
        int n = 0;
        for (StandInServer.Request r : server.getRequests()) {
            if (name.equals(r.name)) {
                n++;
            }
        }
        return n;
    }

    /** Waits until the view tree shows the text, scrolling it into view as a user would. */
    static void awaitShown(View root, String text) throws InterruptedException {
        try {
            StartHarness.await(() -> {
                if (StartHarness.texts(root).contains(text)) {
                    return true;
                }
                View v = findText(root, text);
                if (v != null) {
                    v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
                }
                return false;
            }, 10000);
        } catch (AssertionError e) {
            StringBuilder tree = new StringBuilder();
            describe(root, "", tree);
            throw new AssertionError("\"" + text + "\" not shown in " + StartHarness.texts(root) + "\n" + tree);
        }
    }

    /** The view tree as lines: class, id, visibility, size and visible rect, text. */
    private static void describe(View v, String indent, StringBuilder out) {
        String id = "";
        if (v.getId() > 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "?";
            }
        }
        android.graphics.Rect r = new android.graphics.Rect();
        boolean shown = v.getGlobalVisibleRect(r);
        out.append(indent).append(v.getClass().getSimpleName()).append(" #").append(id)
                .append(" vis=").append(v.getVisibility()).append(' ').append(v.getWidth()).append('x').append(v.getHeight())
                .append(" att=").append(v.isAttachedToWindow()).append(" gv=").append(shown).append(r.toShortString())
                .append(" y=").append(v.getTop()).append(" sy=").append(v.getScrollY());
        if (v instanceof android.widget.TextView) {
            out.append(" '").append(((android.widget.TextView) v).getText()).append('\'');
        }
        out.append('\n');
        if (v instanceof android.view.ViewGroup && indent.length() < 60) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                describe(g.getChildAt(i), indent + "  ", out);
            }
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        try {
            StartHarness.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The request went to the school address, encrypted, under this name. */
    static void assertSchoolRequest(StandInServer.Request r, String name) {
        assertEquals("/school/interface", r.path);
        assertEquals(true, r.encrypted);
        assertEquals(name, r.name);
        assertEquals(CommonUtils.getInstance().getSiteId() + "", r.bodyParams.get("siteId"));
    }

    /** Logs in the way the app's log-in does. */
    static void logIn(String username, String nickName) {
        UserInfoBean user = new UserInfoBean();
        user.setUsername(username);
        user.setNickName(nickName);
        LoginUtils.saveLoginInfo(user, "accountLogin");
    }

    /** Logged out, the way the app's settings log out. */
    static void logOut() {
        if (Hawk.contains("login")) {
            Hawk.delete("login");
        }
        CommonUtils.getInstance().setAppConfig("nickName", "");
        CommonUtils.getInstance().setAppConfig("userName", "");
    }

    /** The shown view whose text is the given one, or null. */
    static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the app opened next is the given one. */
    static Intent awaitOpened(String activityClass) throws InterruptedException {
        Intent intent = StartHarness.awaitStarted(5000);
        assertNotNull("nothing opened, expected " + activityClass, intent);
        assertEquals(activityClass, intent.getComponent().getClassName());
        return intent;
    }
}
