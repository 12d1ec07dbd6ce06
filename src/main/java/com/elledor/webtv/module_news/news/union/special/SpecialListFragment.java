package com.elledor.webtv.module_news.news.union.special;

import android.os.Bundle;

import com.elledor.webtv.module_news.news.titlenews.TitleNewsFragment;

/**
 * Home tab of the specials: a title bar over the news list of the special section.
 */
public class SpecialListFragment extends TitleNewsFragment {

    // true when the tab lists specials rather than a plain column
    private boolean isSpecial;

    public static SpecialListFragment newInstance(String title, String sectionId, boolean isSpecial) {
        SpecialListFragment fragment = new SpecialListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("catalogId", sectionId);
        fragment.setArguments(args);
        fragment.setArgs(title, sectionId);
        fragment.isSpecial = isSpecial;
        return fragment;
    }

    public boolean isSpecial() {
        return isSpecial;
    }
}
