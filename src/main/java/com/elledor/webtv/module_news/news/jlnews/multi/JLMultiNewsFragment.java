package com.elledor.webtv.module_news.news.jlnews.multi;

import com.elledor.webtv.module_news.news.information.program.ProgramFragment;

/**
 * Home tab of the JL news with the sections of every menu type as tabs.
 */
public class JLMultiNewsFragment extends ProgramFragment {

    public static JLMultiNewsFragment newInstance() {
        JLMultiNewsFragment fragment = new JLMultiNewsFragment();
        fragment.setMenu("", "", null);
        return fragment;
    }
}
