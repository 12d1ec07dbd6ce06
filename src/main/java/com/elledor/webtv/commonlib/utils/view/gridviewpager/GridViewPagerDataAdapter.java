package com.elledor.webtv.commonlib.utils.view.gridviewpager;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Data of a GridViewPager: the whole list, cut into pages of rowInOnePage x columnInOnePage items.
 */
public abstract class GridViewPagerDataAdapter<T> {
    public List<T> tList;
    public int rowInOnePage;
    public int columnInOnePage;

    public GridViewPagerDataAdapter(List<T> tList, int rowInOnePage, int columnInOnePage) {
        this.tList = tList;
        this.rowInOnePage = rowInOnePage;
        this.columnInOnePage = columnInOnePage;
    }

    /**
     * Adapter of one page's grid; pageData holds only that page's items.
     */
    public abstract BaseAdapter getGridViewAdapter(List<T> pageData, int pageIndex);

    /**
     * position is the item's place within page pageIndex.
     */
    public abstract void onGridItemClick(AdapterView parent, View view, int position, long id, int pageIndex);
}
