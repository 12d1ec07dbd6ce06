/*
 * Gives the shared teletext list base class list type "0" and tells it whether a locked live needs
 * its password. The title and the flag live both in fields and in the argument bundle. A fragment
 * the system recreates through the no-argument constructor therefore reads them back in initView
 * before super.initView runs.
 */
package com.elledor.webtv.module_live.teletext.newlivelist;

import android.os.Bundle;

import com.elledor.webtv.module_live.teletext.TeleTextListBaseFragment;

/**
 * The newer teletext live list (type "0"). hasPsw decides whether locked lives ask for their
 * password first.
 */
public class NewLiveListFragment extends TeleTextListBaseFragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_HAS_PSW = "hasPsw";
    private boolean hasPsw;

    public static NewLiveListFragment newInstance() {
        return newInstance("", false);
    }

    public static NewLiveListFragment newInstance(String title, boolean hasPsw) {
        NewLiveListFragment fragment = new NewLiveListFragment();
        fragment.setTitleText(title);
        fragment.hasPsw = hasPsw;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putBoolean(ARG_HAS_PSW, hasPsw);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            setTitleText(getArguments().getString(ARG_TITLE));
            // Falls back to the field's current value when the bundle lacks the flag.
            hasPsw = getArguments().getBoolean(ARG_HAS_PSW, hasPsw);
        }
        super.initView();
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
