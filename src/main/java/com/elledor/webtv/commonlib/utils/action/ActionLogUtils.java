package com.elledor.webtv.commonlib.utils.action;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * User behaviour log: actions (scene, page, action), shop and advert actions, and the time spent
 * on each page between onPageStart and onPageEnd. Entries go to the log under the tag
 * "ActionLog".
 */
public class ActionLogUtils {
    private static final String TAG = "ActionLog";
    private static volatile ActionLogUtils instance;
    private final Map<String, Long> pageStarts = new HashMap<>();

    private ActionLogUtils() {
    }

    public static ActionLogUtils getInstance() {
        if (instance == null) {
            synchronized (ActionLogUtils.class) {
                if (instance == null) {
                    instance = new ActionLogUtils();
                }
            }
        }
        return instance;
    }

    public void logAction(String event) {
        write("event=" + event);
    }

    public void logAction(String scene, String page, String action) {
        write("scene=" + scene + " page=" + page + " action=" + action);
    }

    /**
     * An action on a shop (browse, share, category click…).
     */
    public void logAction(String action, int shopId) {
        write("action=" + action + " shopId=" + shopId);
    }

    public void logAdvertise(String action, int advertiseSpaceId, int advertiseId) {
        write("action=" + action + " spaceId=" + advertiseSpaceId + " advId=" + advertiseId);
    }

    /**
     * Starts timing the page.
     */
    public synchronized void onPageStart(Context context, String page) {
        pageStarts.put(page, SystemClock.elapsedRealtime());
    }

    /**
     * Logs the time since onPageStart of the same page; nothing when it was not started.
     */
    public synchronized void onPageEnd(Context context, String page) {
        Long start = pageStarts.remove(page);
        if (start != null) {
            write("page=" + page + " duration=" + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }

    private void write(String entry) {
        Log.i(TAG, entry);
    }
}
