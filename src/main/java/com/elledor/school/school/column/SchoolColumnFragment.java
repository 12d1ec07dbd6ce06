/*
 * Builds the school column home screen: a title bar styled for its host activity, and a ViewPager
 * of six SchoolColumnListFragment pages linked to a SlidingTabLayout. The index passed to each
 * newInstance call equals its tab position, from 0 for the first label to 5 for the last. The back
 * button asks the host to close, through exit on SchoolHomeActivity or closePage on
 * SchoolColumnActivity.
 */
package com.elledor.school.school.column;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.school.R;
import com.elledor.school.R2;
import com.elledor.school.school.SchoolHomeActivity;
import com.elledor.school.school.column.list.SchoolColumnListFragment;
import com.elledor.webtv.basiclib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SchoolColumnFragment extends BaseFragment {
    @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    @BindView(R2.id.title)
    public ImageView title;
    @BindView(R2.id.title_layout)
    public RelativeLayout titleLayout;
    @BindView(R2.id.back_btn)
    public ImageButton backBtn;

    public static SchoolColumnFragment newInstance() {
        return new SchoolColumnFragment();
    }

    @Override
    public void initView() {
        // Inside SchoolColumnActivity the bar is white with a dark title and back icon, matching
        // that activity's white, dark-font status bar. In any other host the bar uses a background
        // image with light icons.
        if (getActivity() instanceof SchoolColumnActivity) {
            titleLayout.setBackgroundResource(R.color.white);
            title.setImageResource(R.drawable.school_column_title_dark);
            backBtn.setImageResource(R.drawable.btn_back_default);
        } else {
            titleLayout.setBackgroundResource(R.drawable.school_title_bg);
            title.setImageResource(R.drawable.school_column_title);
            backBtn.setImageResource(R.drawable.btn_white_back_default);
        }
        // titles and fragments must keep the same length and order, because the adapter reads both
        // at the same position.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("全部");
        titles.add("小学");
        titles.add("中学");
        titles.add("高中");
        titles.add("大专");
        titles.add("本科");
        // The argument is the tab index, so index 2 goes with the third title.
        fragments.add(SchoolColumnListFragment.newInstance(0));
        fragments.add(SchoolColumnListFragment.newInstance(1));
        fragments.add(SchoolColumnListFragment.newInstance(2));
        fragments.add(SchoolColumnListFragment.newInstance(3));
        fragments.add(SchoolColumnListFragment.newInstance(4));
        fragments.add(SchoolColumnListFragment.newInstance(5));
        // Child fragments are managed by this fragment's own child manager rather than the
        // activity's manager.
        viewPager.setAdapter(new Adapter(getChildFragmentManager(), fragments, titles));
        // The offscreen limit equals the page count, 6, so every page is kept once it is created
        // and is not destroyed when the user swipes away.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tab layout reads its tab titles from the adapter, so the adapter is set on the
        // ViewPager first.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void setListener() {

    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_school_column_home, null);
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void onFirstUserInvisible() {

    }

    @OnClick(R2.id.back_btn)
    public void onClick() {
        // In any other host activity, the click has no effect.
        if (getActivity() instanceof SchoolHomeActivity) {
            ((SchoolHomeActivity) getActivity()).exit();
        } else if (getActivity() instanceof SchoolColumnActivity) {
            ((SchoolColumnActivity) getActivity()).closePage();
        }
    }

    /**
     * The adapter keeps the lists it is given, not copies, and serves pages and titles from them
     * by position.
     */
    public static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public Adapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, and getPageTitle uses the same position to
            // index titles.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
