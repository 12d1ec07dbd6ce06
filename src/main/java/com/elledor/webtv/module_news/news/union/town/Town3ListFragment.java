/*
 * Shows the same town grid as its parent with three columns, by overriding only the span count;
 * loading, refresh and taps are inherited.
 */
package com.elledor.webtv.module_news.news.union.town;

/**
 * Town list in three columns.
 */
public class Town3ListFragment extends TownListFragment {

    public static Town3ListFragment newInstance(String title, String areaId) {
        Town3ListFragment fragment = new Town3ListFragment();
        fragment.setArgs(title, areaId);
        return fragment;
    }

    @Override
    protected int getSpanCount() {
        return 3;
    }
}
