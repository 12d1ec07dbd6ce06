/*
 * Lays out a RecyclerView as full-size pages, and a PagerSnapHelper makes each fling or drag
 * settle on one page. A child-attach listener reports the first attached page as the start. Every
 * later detach outside a layout pass is reported as a page released in the direction of the last
 * scroll. Each time scrolling goes idle, the snapped view's position becomes currentPosition and
 * is reported as selected. The snap helper and the listener are installed when the list attaches
 * this manager to the window and removed when it detaches.
 */
package com.elledor.webtv.module_microvideo.shortvideo.play.pagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that snaps one full page at a time and reports the page the list settles
 * on, the pages that scroll away and the first layout to an OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    // Sign of the last scroll: positive when moving to later pages.
    private int drift;
    private int currentPosition = RecyclerView.NO_POSITION;
    private boolean initNotified;
    // Views removed while the list re-lays out its data are not pages leaving the screen.
    private boolean inLayout;

    /**
     * onInitComplete fires only on the first attach in this manager's lifetime, because
     * initNotified is never cleared; the first attached child becomes currentPosition.
     */
    private final RecyclerView.OnChildAttachStateChangeListener childListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
            if (!initNotified) {
                initNotified = true;
                currentPosition = getPosition(view);
                if (onViewPagerListener != null) {
                    onViewPagerListener.onInitComplete();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            if (inLayout || onViewPagerListener == null) {
                return;
            }
            // A drift of zero counts as forward, so a detach before any scroll reports isNext as
            // true.
            onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.onViewPagerListener = listener;
    }

    /**
     * The page the list last settled on (at first, the first page laid out).
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(childListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(childListener);
        snapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The finally block clears the flag even if layout throws, so later detaches are still
        // reported as page releases.
        inLayout = true;
        try {
            super.onLayoutChildren(recycler, state);
        } finally {
            inLayout = false;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // findSnapView gives the child nearest the snap point, or null when there are no children.
        // Selection is reported on every idle, even when the list settles back on the same page.
        View snapView = snapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        currentPosition = position;
        if (onViewPagerListener != null) {
            // isBottom example: with 10 items, settling on position 9 gives 9 == 10 - 1, so it is
            // true.
            onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the sign is read, by the detach listener, to tell forward from backward.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
