/*
 * Shows up to nine image urls as a grid of square cells. setData copies the list, builds one
 * center-cropped ImageView per url loaded through Glide, and hides the view when there is nothing
 * to show. onMeasure and onLayout share cellSize, so they agree on the cell size. Children fill
 * row by row, three per row, and a tap hands the delegate the index, its url and the held list.
 */
package com.elledor.webtv.commonlib.utils.ninephotolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elledor.webtv.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only grid of up to nine pictures (urls): one picture two thirds wide, otherwise three
 * square cells per row. A tap goes to the Delegate with the whole list.
 */
public class ShopNinePhotoLayout extends ViewGroup {

    public interface Delegate {
        void onClickNinePhotoItem(ShopNinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

    /**
     * Urls beyond this count are dropped by setData.
     */
    private static final int MAX_COUNT = 9;
    private static final int COLUMNS = 3;

    /**
     * Filled by setData; click handlers and getData hand out this same object, so its contents
     * change when setData runs again.
     */
    private final List<String> data = new ArrayList<>();
    private Delegate delegate;
    private final int gap;

    public ShopNinePhotoLayout(Context context) {
        this(context, null);
    }

    public ShopNinePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels in device pixels, e.g. 12 px at density 3.
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Shows the first nine urls of the list; null shows nothing.
     */
    public void setData(List<String> photos) {
        data.clear();
        if (photos != null) {
            // With 12 urls only indexes 0–8 are kept; with 3, all three are kept.
            data.addAll(photos.subList(0, Math.min(MAX_COUNT, photos.size())));
        }
        // Old image views are discarded rather than reused, so every call reloads all pictures.
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(data.get(i)).placeholder(R.drawable.cover_normal_default).into(image);
            // The loop variable can't be captured by the lambda, so its value is copied into a
            // final local.
            final int index = i;
            image.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(this, v, index, data.get(index), data);
                }
            });
            addView(image);
        }
        setVisibility(data.isEmpty() ? GONE : VISIBLE);
        requestLayout();
    }

    public List<String> getData() {
        return data;
    }

    private int cellSize(int width) {
        // With width 300 and gap 12, one picture gets 200; otherwise each cell is (300 − 24) / 3 =
        // 92.
        return getChildCount() == 1 ? width * 2 / 3 : (width - gap * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // An empty grid reports zero height, padding included.
        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int cell = cellSize(width - getPaddingLeft() - getPaddingRight());
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Rows are rounded up: 5 pictures give (5 + 2) / 3 = 2 rows, so the height is 2 * 92 + 12
        // plus padding.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            // Cell i sits in column i % 3 and row i / 3; i = 4 lands at column 1, row 1, left =
            // padding + 104 with cell 92 and gap 12. A single picture stays in column 0 at its
            // two-thirds size.
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
