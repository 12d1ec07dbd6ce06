/*
 * Shows the user's personal home page as four swipeable tabs whose fragments come from service
 * objects rather than being built here. initView pairs a title list with a fragment list by index
 * and hands both to the nested Adapter. The ViewPager pages through that adapter, and the
 * SlidingTabLayout mirrors it as tab headers. The back button only closes the screen.
 */
package com.elledor.webtv.module_user.homepage;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.service.ActivitiesService;
import com.elledor.webtv.commonlib.service.BrokeService;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.module_user.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/users/home",extras = 1)
public class UserHomePageActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @Autowired(name = "/broke/service")
    public BrokeService brokeService;
    @Autowired(name = "/act/service")
    public ActivitiesService activitiesService;
    @Autowired(name = "/circles/services")
    public CircleService circleService;
    @Override
    public int getLayoutId() {
        return R.layout.login_activity_user_homepage;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Titles and fragments are matched by position, so both lists must stay the same length
        // and in the same order; for example, index 2 yields the tab "回音壁" with the broke
        // service's scoop-mine fragment.
        List<String> titles = new ArrayList<>();                   //标题们
        List<Fragment> fragments = new ArrayList<>();
        titles.add("有奖报料");
        titles.add("全民发布");
        titles.add("回音壁");
        titles.add("活动");
        // All three services must already be injected by this point; a null service throws
        // NullPointerException at the first call on it.
        fragments.add(brokeService.getRewardFragment());
        fragments.add(circleService.getFollowUserFragment());
        fragments.add(brokeService.getScoopMineFragment());
        fragments.add(activitiesService.getMyActFragment());

        Adapter adapter = new Adapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // setViewPager comes after setAdapter because the tab layout builds its tabs from the
        // pager's adapter, using its count and page titles.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {

    }

    @OnClick(R.id.back_btn)
    public void onClick() {
        finish();
    }

    /**
     * Serves pages straight from the lists it was given and keeps references rather than copies,
     * so later changes to those lists change what the pager sees.
     */
    public static class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<String> titles;

        public Adapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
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
