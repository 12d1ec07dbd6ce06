/*
 * Hosts two ScoopMineFragment pages in a ViewPager with sliding tabs: type 1 under the first title
 * and type 2 under the second. initView builds parallel title and fragment lists and passes them
 * to Adapter on the child fragment manager. It then links the tab layout to the pager. The pager
 * must already have its adapter at that point, because SlidingTabLayout reads the page titles from
 * it.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆料首页--我发出|我关注
 */
public class ScoopMineListFragment extends BaseFragment {
    @BindView(R2.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.viewPager)
    public ViewPager viewPager;

    public static ScoopMineListFragment newInstance() {
        return new ScoopMineListFragment();
    }

    @Override
    public void initView() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("我发出的");
        titles.add("我关注的");
        // Index order matches titles: page 0 is type 1 and page 1 is type 2.
        fragments.add(ScoopMineFragment.newInstance(1));
        fragments.add(ScoopMineFragment.newInstance(2));
        viewPager.setAdapter(new Adapter(getChildFragmentManager(),fragments,titles));
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root layout_ attributes have no parent to
        // apply to.
        return inflater.inflate(R.layout.broke_fragment_mine_list, null);
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * Serves pages from fixed lists given at construction. The count comes from fragments, and
     * titles are looked up by the same index, so both lists need equal length.
     */
    public static class Adapter extends FragmentPagerAdapter{
        private List<Fragment> fragments;
        private List<String> titles;
        public Adapter(FragmentManager fm,List<Fragment> fragments,List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the prebuilt instance. FragmentPagerAdapter asks for it only when the
            // manager holds no fragment for that position.
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}
