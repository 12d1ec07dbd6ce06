package com.elledor.school.school.home.newhome;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView showing its items as a cover flow: neighbours overlap (the gap between item
 * centres is intervalRatio of an item's width), the centred item is drawn on top and a fling
 * settles on one item, which is reported to the OnSelected listener.
 */
public class RecyclerCoverFlow extends RecyclerView {
    private CoverFlowLayoutManger layoutManger;
    private float intervalRatio = 0.5f;
    private boolean snapAttached;

    public RecyclerCoverFlow(@NonNull Context context) {
        super(context);
    }

    public RecyclerCoverFlow(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerCoverFlow(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Sets up the cover flow layout; call before the other setters. */
    public void initLayout() {
        layoutManger = new CoverFlowLayoutManger(getContext());
        setLayoutManager(layoutManger);
        setChildrenDrawingOrderEnabled(true);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                int width = view.getLayoutParams().width;
                if (width <= 0) {
                    return;
                }
                // pull neighbours over each other; pad the ends so the first and last can centre
                int overlap = (int) (width * (1f - intervalRatio) / 2f);
                int edge = (parent.getWidth() - width) / 2;
                int position = parent.getChildAdapterPosition(view);
                int count = state.getItemCount();
                outRect.left = position == 0 ? Math.max(0, edge) : -overlap;
                outRect.right = position == count - 1 ? Math.max(0, edge) : -overlap;
            }
        });
        if (!snapAttached) {
            new LinearSnapHelper().attachToRecyclerView(this);
            snapAttached = true;
        }
    }

    public void set3DItem(boolean item3D) {
        layoutManger.set3DItem(item3D);
    }

    public void setIntervalRatio(float intervalRatio) {
        this.intervalRatio = intervalRatio;
        invalidateItemDecorations();
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnSelected listener) {
        layoutManger.setOnSelectedListener(listener);
    }

    @Override
    public void scrollToPosition(final int position) {
        super.scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                if (layoutManger == null) {
                    return;
                }
                // bring the item to the centre, then report it
                View view = layoutManger.findViewByPosition(position);
                if (view != null) {
                    scrollBy((view.getLeft() + view.getRight()) / 2 - getWidth() / 2, 0);
                }
                layoutManger.notifySelected();
            }
        });
    }

    /** Children further from the centre are drawn first, so the centred one ends up on top. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        if (layoutManger == null) {
            return i;
        }
        View center = layoutManger.findCenterView();
        int centerIndex = center == null ? childCount / 2 : indexOfChild(center);
        if (i < centerIndex) {
            return i;
        }
        // after the left side, draw the right side from the far end back to the centre
        return childCount - 1 - (i - centerIndex);
    }
}
