package com.elledor.webtv.module_news.news.nanbu;

import com.elledor.webtv.module_news.news.newslist.NewListFragment;

/**
 * News list of one town of the NanBu channel; position is the town's tab index.
 */
public class NanBuNewsFragment extends NewListFragment {

    private int position;

    public static NanBuNewsFragment newInstance(String townId, int position) {
        NanBuNewsFragment fragment = new NanBuNewsFragment();
        fragment.setCategoryId(townId);
        fragment.position = position;
        return fragment;
    }

    public int getPosition() {
        return position;
    }
}
