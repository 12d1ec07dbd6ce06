package com.elledor.webtv.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elledor.standin.server.StandInServer;
import com.elledor.webtv.app.ChannelSettings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the start's tests and walk share: the stand-in backend on the port the channel settings
 * name, the manifest's launcher, waiting on the main looper, and what a screen shows.
 */
public class StartHarness {
    /** The example data the README shows. */
    public static final File EXAMPLE_DATA = new File("stubs/server/data");

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the stand-in on the port of the settings' base address. */
    public static StandInServer startServer(File data, File log) throws IOException {
        int port = Uri.parse(ChannelSettings.load(app()).get("baseUrl")).getPort();
        StandInServer server = new StandInServer(data, log);
        server.start(port);
        return server;
    }

    /** Forgets the flags store bound to an earlier test's application. */
    public static void resetSingletons() throws Exception {
        setStatic("com.elledor.webtv.commonlib.utils.cache.SpfManager", "instance", null);
        // ARouter inits once per JVM and keeps the first test's application for routes taken
        // without a context; the event bus keeps earlier screens' subscribers; ButterKnife's click
        // debounce waits for a re-enable queued on an earlier test's looper
        setStatic("com.alibaba.android.arouter.launcher._ARouter", "mContext", app());
        setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    private static void setStatic(String cls, String field, Object value) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Starts the activity the manifest names as launcher, the way the launcher does. */
    public static ActivityController<Activity> launch() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<Activity> start(Intent intent) throws ClassNotFoundException {
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void await(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the next activity started, or null. */
    public static Intent awaitStarted(long millis) throws InterruptedException {
        final Intent[] got = new Intent[1];
        try {
            await(() -> (got[0] = nextStarted()) != null, millis);
        } catch (AssertionError e) {
            return null;
        }
        return got[0];
    }

    /** The texts shown in a view tree, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof WebView && v.getVisibility() == View.VISIBLE) {
            out.add("[web page " + shadowOf((WebView) v).getLastLoadedUrl() + "]");
            return;
        }
        // views off the screen (such as a pager's neighbour pages) are not shown
        if (v.getVisibility() != View.VISIBLE || (v.isAttachedToWindow() && !v.getGlobalVisibleRect(new Rect()))) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public static Dialog latestDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** Draws a window's views into a PNG. */
    public static void savePng(View root, File file) throws IOException {
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
