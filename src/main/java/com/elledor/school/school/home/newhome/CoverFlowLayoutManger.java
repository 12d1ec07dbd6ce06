/*
 * Lays items out in a horizontal row. After every layout pass and scroll, it rescales each visible
 * child by how far its centre sits from the list's centre, and in 3D mode it also fades the child.
 * When scrolling goes idle, it finds the child nearest the centre and reports that adapter
 * position to the listener, but only if it differs from the last position reported.
 */
package com.elledor.school.school.home.newhome;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout for the vlog cover flow: items shrink with their distance from the centre
 * (and fade a little in 3D mode); the item closest to the centre is the selected one.
 */
public class CoverFlowLayoutManger extends LinearLayoutManager {
    /** Scale lost by an item one full item width away from the centre. */
    private static final float SCALE_STEP = 0.25f;
    /**
     * When true, children also lose alpha with distance; otherwise they stay fully opaque.
     */
    private boolean item3D;
    private OnSelected onSelected;
    /**
     * The last position reported. It starts at NO_POSITION, so the first valid centre found at
     * idle always differs from it.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public interface OnSelected {
        void onSelected(int position);
    }

    public CoverFlowLayoutManger(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void set3DItem(boolean item3D) {
        this.item3D = item3D;
    }

    public void setOnSelectedListener(OnSelected onSelected) {
        this.onSelected = onSelected;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Transforms run after the superclass has placed the children, because they read the
        // children's final left and right edges.
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Returns the distance the superclass actually scrolled, which can be less than dx at
        // either end of the list.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Selection is reported only once motion stops, never during a drag or fling.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifySelected();
        }
    }

    /** The adapter position of the child closest to the horizontal centre. */
    public int getCenterPosition() {
        View center = findCenterView();
        return center == null ? RecyclerView.NO_POSITION : getPosition(center);
    }

    View findCenterView() {
        // Distances use layout bounds, not the scaled size. On a tie the earlier child wins,
        // because only a strictly smaller distance replaces it.
        int centerX = getWidth() / 2;
        View closest = null;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childCenter = (child.getLeft() + child.getRight()) / 2;
            int distance = Math.abs(childCenter - centerX);
            if (distance < minDistance) {
                minDistance = distance;
                closest = child;
            }
        }
        // Null when there are no children, which getCenterPosition turns into NO_POSITION.
        return closest;
    }

    void notifySelected() {
        // Skips the listener when the centred item is unchanged, so repeated idle states do not
        // fire it again.
        int position = getCenterPosition();
        if (position != RecyclerView.NO_POSITION && position != selectedPosition) {
            selectedPosition = position;
            if (onSelected != null) {
                onSelected.onSelected(position);
            }
        }
    }

    private void transformChildren() {
        float centerX = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Clamped to at least 1 so an unmeasured child of width 0 cannot cause a division by
            // zero.
            int width = Math.max(1, child.getWidth());
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // Distance is measured in item widths and capped at 2. For example, a child 200 wide
            // whose centre is 300 px off gives 1.5, so scale = 1 - 0.25 * 1.5 = 0.625; any child
            // two or more widths away gets the minimum of 0.5.
            float distance = Math.min(2f, Math.abs(childCenter - centerX) / width);
            float scale = 1f - SCALE_STEP * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
            // In 3D mode alpha falls from 1 at the centre to 0.7 at the cap; for example, distance
            // 1.5 gives 1 - 0.3 * 1.5 / 2 = 0.775.
            child.setAlpha(item3D ? 1f - 0.3f * distance / 2f : 1f);
        }
    }
}
