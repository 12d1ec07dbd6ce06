/*
 * Decides anew for each gesture whether the refresh layout may look at the touch stream: DOWN
 * records where the finger landed, MOVE compares the distance travelled so far, and UP or CANCEL
 * resets; once a move is judged horizontal, every later MOVE of that gesture is refused without
 * another check.
 */
package com.elledor.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves mostly horizontal drags to its children, so the banner and the
 * paged type grid inside it can be swiped sideways without starting a refresh.
 */
public class MSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Distance in pixels a finger must move before it counts as a drag, scaled to the screen.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Set for the rest of a gesture once it is judged sideways; reset on each DOWN, UP and CANCEL.
     */
    private boolean horizontalDrag;

    public MSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public MSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (horizontalDrag) {
                    // The gesture was already judged horizontal, so the parent keeps out until the
                    // finger lifts.
                    return false;
                }
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Sideways wins only past the slop and when wider than tall: with slop 8, dx 12
                // and dy 5 is horizontal, while dx 6 stays undecided and goes to super.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                horizontalDrag = false;
                break;
        }
        // Undecided and vertical moves go to SwipeRefreshLayout, which may then take the gesture
        // and start a refresh pull.
        return super.onInterceptTouchEvent(ev);
    }
}
