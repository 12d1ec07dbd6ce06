/*
 * Pages a fixed list of fragments, with the page count equal to the fragment count. Each tab takes
 * its title from the section list given to setData, matched by index.
 */
package com.elledor.webtv.module_news.news.information.info;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elledor.webtv.commonlib.entity.news.SectionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per section; the tab title is the section's name.
 */
public class InformationPageAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    /**
     * Starts empty so that getPageTitle returns blank titles, rather than failing, if setData has
     * not been called.
     */
    private List<SectionBean> sections = new ArrayList<>();

    public InformationPageAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
    }

    public void setData(List<SectionBean> sections) {
        this.sections = sections;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the sections gets an empty title. For example, with 3
        // fragments and 2 sections, tab 2 is blank.
        return position < sections.size() ? sections.get(position).getSectionName() : "";
    }
}
