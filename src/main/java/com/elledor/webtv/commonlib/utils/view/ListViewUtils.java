package com.elledor.webtv.commonlib.utils.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Sizing of grids that sit inside a scrolling parent and so can't scroll themselves.
 */
public class ListViewUtils {

    /**
     * Sets the grid's height to the sum of its rows (each row as tall as its tallest item, laid
     * out in numColumns columns) plus extraHeight pixels. Without an adapter only extraHeight is
     * used.
     */
    public static void setGridViewHeight(int numColumns, GridView gridView, int extraHeight) {
        ListAdapter adapter = gridView.getAdapter();
        int totalHeight = 0;
        if (adapter != null && numColumns > 0) {
            int count = adapter.getCount();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            for (int row = 0; row * numColumns < count; row++) {
                int rowHeight = 0;
                for (int i = row * numColumns; i < Math.min(count, (row + 1) * numColumns); i++) {
                    View item = adapter.getView(i, null, gridView);
                    item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
                }
                totalHeight += rowHeight;
                if (row > 0) {
                    totalHeight += gridView.getVerticalSpacing();
                }
            }
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight + extraHeight);
        } else {
            params.height = totalHeight + extraHeight;
        }
        gridView.setLayoutParams(params);
    }
}
