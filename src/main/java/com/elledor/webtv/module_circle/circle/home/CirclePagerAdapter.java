/*
 * Supplies the circle home pager with a fixed list of fragments and an optional list of tab
 * titles. The fragment list sets the page count. Titles can arrive later through setData and are
 * matched to pages by position.
 */
package com.elledor.webtv.module_circle.circle.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子首页的分页适配器，标题由setData给出
 */
public class CirclePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles = new ArrayList<>();

    public CirclePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    /**
     * Copies the titles into its own list, so later changes to the caller's list are not seen. A
     * null list clears every title. notifyDataSetChanged then redraws the tab labels.
     */
    public void setData(List<String> titles) {
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A page without a title gets "". For example, 3 fragments with 2 titles leave the third
        // tab blank.
        return position < titles.size() ? titles.get(position) : "";
    }
}
