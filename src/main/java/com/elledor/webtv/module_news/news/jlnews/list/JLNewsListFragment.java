package com.elledor.webtv.module_news.news.jlnews.list;

import com.elledor.webtv.module_news.news.information.program.ProgramFragment;

/**
 * Home tab of the JL news: the sections of the given menu type as tabs.
 */
public class JLNewsListFragment extends ProgramFragment {

    public static JLNewsListFragment newInstance(int type) {
        JLNewsListFragment fragment = new JLNewsListFragment();
        fragment.setMenu("", type + "", null);
        return fragment;
    }
}
