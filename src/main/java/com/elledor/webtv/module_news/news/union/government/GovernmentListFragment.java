package com.elledor.webtv.module_news.news.union.government;

import com.elledor.webtv.module_news.news.union.town.TownListFragment;

/**
 * Home tab listing the government departments under the affairs area, one a row; a tap opens the
 * department's news list.
 */
public class GovernmentListFragment extends TownListFragment {

    public static GovernmentListFragment newInstance(String title, String areaId) {
        GovernmentListFragment fragment = new GovernmentListFragment();
        fragment.setArgs(title, areaId);
        return fragment;
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }
}
