/*
 * Cuts one list into fixed-size slices and builds a GridView for each slice up front. The prebuilt
 * grids are served through an inline PagerAdapter. Each grid forwards its item clicks to the data
 * adapter together with its page index, so the caller gets a position within the page plus the
 * page number. Calling setGridViewPagerDataAdapter again clears the old grids and installs a new
 * pager adapter.
 */
package com.elledor.webtv.commonlib.utils.view.gridviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager whose pages are grids cut from one list by a GridViewPagerDataAdapter.
 */
public class GridViewPager extends ViewPager {

    /**
     * Prebuilt grids, filled by the setter and read by the pager adapter. The list index equals
     * the page number.
     */
    private final List<GridView> pages = new ArrayList<>();

    public GridViewPager(@NonNull Context context) {
        super(context);
    }

    public GridViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds every page at once and shows the first. A null or empty list leaves no page.
     */
    public <T> void setGridViewPagerDataAdapter(GridViewPagerDataAdapter<T> dataAdapter) {
        pages.clear();
        List<T> all = dataAdapter.tList == null ? new ArrayList<>() : dataAdapter.tList;
        // Clamped to at least 1, so a zero row or column count cannot cause a division by zero.
        int perPage = Math.max(1, dataAdapter.rowInOnePage * dataAdapter.columnInOnePage);
        // Ceiling division. For example, 10 items at 2x4 = 8 per page gives (10 + 7) / 8 = 2
        // pages, and the second page holds items 8 and 9.
        int pageCount = (all.size() + perPage - 1) / perPage;
        for (int page = 0; page < pageCount; page++) {
            // Copied into a new list, so each page owns its slice instead of holding a view onto
            // the whole list.
            List<T> pageData = new ArrayList<>(all.subList(page * perPage, Math.min(all.size(), (page + 1) * perPage)));
            GridView gridView = new GridView(getContext());
            gridView.setNumColumns(Math.max(1, dataAdapter.columnInOnePage));
            gridView.setAdapter(dataAdapter.getGridViewAdapter(pageData, page));
            // A final copy is made because the lambda cannot capture the changing loop variable.
            final int pageIndex = page;
            gridView.setOnItemClickListener((parent, view, position, id) ->
                    dataAdapter.onGridItemClick(parent, view, position, id, pageIndex));
            pages.add(gridView);
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                GridView page = pages.get(position);
                // Grids are added and removed here but never rebuilt, so each one keeps its own
                // adapter across swipes.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(0, false);
    }

    public int getPageCount() {
        return pages.size();
    }
}
