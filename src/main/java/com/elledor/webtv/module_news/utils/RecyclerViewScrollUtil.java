/*
 * Snaps a vertical RecyclerView so one item sits at its top, centre or bottom, and reports the
 * selected adapter position. A scroll listener waits for IDLE. After a user drag it picks the
 * child nearest the middle; after a smoothScrollToPosition started by scrollToPosition it aligns
 * the requested target. Both paths go through alignAndScroll, which clamps the position, scrolls
 * by a computed offset and notifies the ScrollListener. The dragging and smoothScrolling flags
 * carry the cause of a scroll from its start to its IDLE event.
 */
package com.elledor.webtv.module_news.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollUtil {
    private int alignMode = ALIGN_CENTER;
    public static final int ALIGN_TOP = 1;  // 将目标View移动到上顶部：View.top = parentView.getTop()
    public static final int ALIGN_CENTER = 2; // 移动到中间 view.top + view.height/2 = parentView.height/2
    public static final int ALIGN_BOTTOM = 3; // 移动到底部 view.bottom = parentView.height

    private int currentPosition = -1;
    private int targetPosition = -1;
    private boolean dragging = false;
    private boolean smoothScrolling = false;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LinearInterpolator interpolator;
    private ScrollListener listener;

    /**
     * The RecyclerView must already hold a LinearLayoutManager, because it is cast once here and
     * reused for every visible-position lookup.
     */
    public RecyclerViewScrollUtil(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        interpolator = new LinearInterpolator();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // The alignment scroll started here ends in another IDLE, but both flags are
                    // false by then, so it does not snap a second time.
                    case RecyclerView.SCROLL_STATE_IDLE://停止滑动
                        //如果之前是拖拽着的
                        if (dragging) {
                            dragging = false;
                            alignAndScroll(findCenterPosition());
                        }
                        //如果选中过目标position而且这次的停止滑动是由于smoothScroll引起的
                        if (smoothScrolling) {
                            smoothScrolling = false;
                            alignAndScroll(targetPosition);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖拽中
                        dragging = true;
                        // A drag replaces any requested target, so the same position can be
                        // requested again afterwards.
                        targetPosition = -1;
                        smoothScrolling = false;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://自动滑动
                        break;
                }
            }
        });
    }

    /**
     * Picks the child whose top gap and bottom gap differ least. For example, with parent height
     * 1000, a 200-high child at top 400 has both gaps at 400, a difference of 0. The child index
     * plus the first visible position gives the adapter position.
     */
    private int findCenterPosition() {
        int target = 0;
        int distance = 10000;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            if (null != view) {
                //计算可见条目中top和parentView的top距离以及bottom和parentView的bottom距离，选择最接近的那个
                ViewGroup parent = (ViewGroup) view.getParent();
                if (distance > Math.abs(view.getTop() - (parent.getHeight() - view.getTop() - view.getHeight()))) {
                    distance = Math.abs(view.getTop() - (parent.getHeight() - view.getTop() - view.getHeight()));
                    target = i;
                }
            }
        }
        return target + layoutManager.findFirstVisibleItemPosition();
    }

    /**
     * The first and last positions are moved one step inward, so with 10 items a request for 9
     * aligns 8 and a request for 0 aligns 1.
     */
    private void alignAndScroll(int pos) {
        if (pos == 0) {
            pos = 1;
        } else if (pos == recyclerView.getAdapter().getItemCount() - 1) {
            pos = recyclerView.getAdapter().getItemCount() - 2;
        }
        // Only a laid-out item can be measured; if none is found nothing scrolls, but the listener
        // is still told about pos.
        View targetItemView = recyclerView.getChildAt(pos - layoutManager.findFirstVisibleItemPosition());
        if (null != targetItemView) {
            if (alignMode == ALIGN_TOP) {
                recyclerView.smoothScrollBy(0, targetItemView.getTop(), interpolator);
            } else {
                ViewGroup parent = (ViewGroup) targetItemView.getParent();
                int distance = parent.getHeight() - targetItemView.getTop() - targetItemView.getHeight();

                if (alignMode == ALIGN_CENTER) {
                    // Takes half the difference between the top and bottom gaps. With parent 1000,
                    // top 100 and height 200 this gives (100 - 700) / 2 = -300, which moves the
                    // item down to top 400, where both gaps are 400.
                    distance = (targetItemView.getTop() - (parent.getHeight() - targetItemView.getTop() - targetItemView.getHeight())) / 2;
                    recyclerView.smoothScrollBy(0, distance, interpolator);
                } else if (alignMode == ALIGN_BOTTOM) {
                    // Negating the bottom gap moves the item down until its bottom meets the
                    // parent's bottom; alignMode values other than the three constants scroll
                    // nothing.
                    distance = -(parent.getHeight() - targetItemView.getTop() - targetItemView.getHeight());
                    recyclerView.smoothScrollBy(0, distance, interpolator);
                }
            }
        }
        // onPositionSnapped fires on every alignment, but onPositionChanged fires only when the
        // clamped position differs from the last one.
        if (null != listener) {
            listener.onPositionSnapped(pos);
        }
        if (currentPosition != pos) {
            currentPosition = pos;
            if (null != listener) {
                listener.onPositionChanged(pos);
            }
        }
    }

    /**
     * 滑动到指定的position
     *
     * @param targetPosition
     */
    public void scrollToPosition(int targetPosition) {
        // Nothing happens while no item is visible or for a position past the adapter's end. A
        // visible target is aligned at once; any other target is scrolled into view first and
        // aligned at the following IDLE.
        if (layoutManager.findFirstVisibleItemPosition() == -1) {
            return;
        }
        if (targetPosition >= recyclerView.getAdapter().getItemCount()) {
            return;
        }
        // A repeated request for the last target is ignored until a drag resets targetPosition.
        if (this.targetPosition == targetPosition) {
            return;
        }
        this.targetPosition = targetPosition;
        if (targetPosition >= layoutManager.findFirstVisibleItemPosition() && targetPosition <= layoutManager.findLastVisibleItemPosition()) {
            alignAndScroll(targetPosition);
        } else {
            smoothScrolling = true;
            recyclerView.smoothScrollToPosition(targetPosition);
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    public interface ScrollListener {
        void onPositionChanged(int position);

        void onPositionSnapped(int position);
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }

    public void setAlignMode(int alignMode) {
        this.alignMode = alignMode;
    }
}
