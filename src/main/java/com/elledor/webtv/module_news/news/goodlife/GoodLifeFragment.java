package com.elledor.webtv.module_news.news.goodlife;

import com.elledor.webtv.module_news.news.information.program.ProgramFragment;

/**
 * The good-life channel: its sections as tabs, each the section's news.
 */
public class GoodLifeFragment extends ProgramFragment {

    public static GoodLifeFragment newInstance() {
        GoodLifeFragment fragment = new GoodLifeFragment();
        fragment.setMenu("", "goodLife", "好生活");
        return fragment;
    }
}
