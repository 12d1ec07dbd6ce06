package com.elledor.webtv.module_news.news.column;

import com.elledor.webtv.module_news.news.newslist.NewListFragment;

/**
 * News list of one column (town); position is the column's tab index.
 */
public class ColumnNewsListFragment extends NewListFragment {

    private int position;

    public static ColumnNewsListFragment newInstance(String townId, int position) {
        ColumnNewsListFragment fragment = new ColumnNewsListFragment();
        fragment.setCategoryId(townId);
        fragment.position = position;
        return fragment;
    }

    public int getPosition() {
        return position;
    }
}
