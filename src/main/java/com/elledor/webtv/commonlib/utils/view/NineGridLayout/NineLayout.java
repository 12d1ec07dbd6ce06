/*
 * Lays out up to nine cells from a NineAdapter as square tiles. setAdapter asks the adapter for
 * each view and keeps the child already at that index when the adapter returns it. It then drops
 * surplus children and wires each cell's click to the listener with its index. onMeasure and
 * onLayout both take the cell size from cellSize and the column count from columns(), which depend
 * only on the child count, so they agree on the grid.
 */
package com.elledor.webtv.commonlib.utils.view.NineGridLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid of up to nine pictures: one picture fills two thirds of the width, four sit in two columns,
 * any other count in three columns. Cells are square and separated by the gap.
 */
public class NineLayout extends ViewGroup {

    public interface OnItemClickListerner {
        void onItemClick(View v, int index);
    }

    private static final int MAX_COUNT = 9;

    private NineAdapter adapter;
    private OnItemClickListerner onItemClickListerner;
    /**
     * Pixels between cells; zero until setGap is called.
     */
    private int gap;

    public NineLayout(Context context) {
        super(context);
    }

    public NineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Space between cells, in pixels.
     */
    public void setGap(int gap) {
        this.gap = gap;
        requestLayout();
    }

    public void setOnItemClickListerner(OnItemClickListerner listener) {
        this.onItemClickListerner = listener;
    }

    public void setAdapter(NineAdapter adapter) {
        this.adapter = adapter;
        // A null adapter gives a count of zero, so the loop is skipped and every child is removed
        // below; more than nine items are cut to nine.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_COUNT);
        // Views already shown are offered back to the adapter for reuse.
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View child = adapter.getView(i, old);
            // Only a different view replaces the child at i; returning the offered view keeps it
            // in place, and inserting at i keeps children in adapter order.
            if (child != old) {
                if (old != null) {
                    removeViewAt(i);
                }
                addView(child, i, generateDefaultLayoutParams());
            }
            final int index = i;
            // Set again on each call, so a reused view reports its current index.
            child.setOnClickListener(v -> {
                if (onItemClickListerner != null) {
                    onItemClickListerner.onItemClick(v, index);
                }
            });
        }
        // Removes children left from a longer earlier adapter: with 6 shown and 3 supplied,
        // children 3–5 go.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        if (count == 1) {
            return 1;
        }
        // Two or four pictures give two columns (a 2×2 block for four); three and five to nine
        // give three, so seven make three rows.
        return count == 4 || count == 2 ? 2 : 3;
    }

    private int cellSize(int width) {
        if (getChildCount() == 1) {
            return width * 2 / 3;
        }
        // Width is split in thirds even with two columns, so a two-column grid fills two thirds of
        // the width: width 300 and gap 10 give cell 93.
        return (width - gap * 2) / 3;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children are sized by onMeasure's exact specs; these params only serve addView.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        if (count == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getPaddingTop() + getPaddingBottom());
            return;
        }
        int cell = cellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rows are rounded up: 4 pictures in 2 columns give 2 rows, 5 in 3 columns also 2; the
        // height is then 2 * 93 + 10 plus padding.
        int rows = (count + columns() - 1) / columns();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        int columns = columns();
        for (int i = 0; i < count; i++) {
            // Column i % columns and row i / columns; with four pictures, index 2 starts the
            // second row at the left padding.
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
