/*
 * Turns a second click that comes within 300 ms of a recorded click into a scroll-to-top on the
 * given view.
 */
package com.elledor.webtv.commonlib.utils;

import android.view.View;

import androidx.annotation.NonNull;

public class DoubleClickBackToContentTopListener implements View.OnClickListener {
    private final IBackToContentTopView view;
    private final long interval = 300;
    private long lastClickTime = 0;

    public DoubleClickBackToContentTopListener(@NonNull IBackToContentTopView view) {
        this.view = view;
    }

    /**
     * This is public so that subclasses can change the double-click action, while onClick is
     * final.
     */
    public void onDoubleClick(View v) {
        view.scrollToTop();
    }

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // With clicks at 1000 and 1200 ms, the second click is 200 ms later and triggers.
        // lastClickTime is not reset after a double click, so a third click at 1250 also triggers.
        if (currentTime - lastClickTime > interval) {
            lastClickTime = currentTime;
        } else {
            onDoubleClick(v);
        }
    }

    public interface IBackToContentTopView {
        void scrollToTop();
    }
}
