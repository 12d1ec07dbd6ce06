package com.elledor.webtv.module_live.teletext.newlivelist;

import com.elledor.webtv.module_live.teletext.TeleTextListBaseFragment;

/**
 * The newer teletext live list (type "0"). hasPsw decides whether locked lives ask for their
 * password first.
 */
public class NewLiveListFragment extends TeleTextListBaseFragment {
    private boolean hasPsw;

    public static NewLiveListFragment newInstance() {
        return newInstance("", false);
    }

    public static NewLiveListFragment newInstance(String title, boolean hasPsw) {
        NewLiveListFragment fragment = new NewLiveListFragment();
        fragment.setTitleText(title);
        fragment.hasPsw = hasPsw;
        return fragment;
    }

    @Override
    protected String getListType() {
        return "0";
    }

    @Override
    protected boolean checksPassword() {
        return hasPsw;
    }
}
