/*
 * Shows icons in a horizontal ViewPager whose pages are GridLayouts built on demand. setData
 * copies the list, picks one or two rows and installs a new PageAdapter; that adapter reads the
 * view's own data list by index to build the cells of each page it is asked for. Each cell
 * remembers its index in that list and passes it to the click listener. The list is shared by the
 * view and its adapter, and setData replaces the adapter whenever it changes the list.
 */
package com.elledor.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elledor.shop.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Icons with names laid out in pages of ROWS x COLUMNS cells, swiped sideways. A tap reports the
 * icon's position in the list given to setData.
 */
public class PageGridView extends LinearLayout {
    private static final int COLUMNS = 5;
    private static final int ROWS = 2;
    /**
     * Width and height of each icon image, in dp.
     */
    private static final int ICON_DP = 40;
    /**
     * Height of one row in dp, and also the cell width when the pager has not been measured yet.
     */
    private static final int CELL_DP = 76;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager pager;
    /**
     * A copy of the caller's list, so later changes to that list show only after another setData.
     */
    private final List<MyIconModel> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new ViewPager(context);
        // The pager starts one row tall; setData resizes it to the chosen row count.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, dp(CELL_DP)));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setData(List<MyIconModel> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // One row when everything fits in it, otherwise full pages of ROWS rows.
        int rows = data.size() > COLUMNS ? ROWS : 1;
        // With 7 icons rows is 2 and the pager is 152 dp tall; with exactly 5 it is one row of 76
        // dp; an empty list also gives one row.
        pager.getLayoutParams().height = dp(CELL_DP) * rows;
        // A new adapter is needed because the page size depends on rows, and it also makes the
        // pager rebuild its pages.
        pager.setAdapter(new PageAdapter(rows));
        requestLayout();
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 +
        // 0.5 = 5.0, giving 5 px rather than 4.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * position indexes the full data list, not the current page; it is final so the click listener
     * can capture it.
     */
    private View createCell(final int position) {
        MyIconModel model = data.get(position);
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(icon, new LayoutParams(dp(ICON_DP), dp(ICON_DP)));
        model.setIcon(icon);
        TextView name = new TextView(getContext());
        name.setText(model.getName());
        name.setTextSize(12);
        name.setTextColor(getResources().getColor(R.color.global_black_lv1));
        name.setGravity(Gravity.CENTER);
        // A single line keeps a long name from pushing the cell taller than its fixed row height.
        name.setSingleLine(true);
        cell.addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after setData still receives taps,
                // and with none set taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return cell;
    }

    private class PageAdapter extends PagerAdapter {
        private final int rows;

        PageAdapter(int rows) {
            this.rows = rows;
        }

        private int pageSize() {
            return rows * COLUMNS;
        }

        @Override
        public int getCount() {
            // Ceiling division: 12 icons on 10-cell pages give (12 + 9) / 10 = 2 pages; 0 icons
            // give 0 pages.
            return (data.size() + pageSize() - 1) / pageSize();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The object handed back by instantiateItem is the page view itself, so identity
            // decides the match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            GridLayout grid = new GridLayout(getContext());
            grid.setColumnCount(COLUMNS);
            // Before the first layout the container width is 0, so the cell width falls back to
            // one row height; at 1080 px wide each cell gets 216 px.
            int cellWidth = container.getWidth() > 0 ? container.getWidth() / COLUMNS : dp(CELL_DP);
            int start = page * pageSize();
            // The last page may be partial: with 12 icons, page 1 runs from index 10 to 12.
            int end = Math.min(start + pageSize(), data.size());
            for (int i = start; i < end; i++) {
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = cellWidth;
                params.height = dp(CELL_DP);
                grid.addView(createCell(i), params);
            }
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are rebuilt on demand, so a page scrolled far away is simply removed.
            container.removeView((View) object);
        }
    }
}
