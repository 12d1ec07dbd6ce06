/*
 * Shows the user's coupons in three swipeable pages under a sliding tab strip. initView builds one
 * list fragment per type 1, 2 and 3, hands them with their titles to the nested Adapter, attaches
 * it to the pager and links the tab strip. The back image closes the screen.
 */
package com.elledor.shop.shop.center.coupon;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.shop.R;
import com.elledor.shop.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/center_coupon_list")
public class ShopCenterCouponListActivity extends BaseActivity {
   @BindView(R2.id.tab_layout)
    public SlidingTabLayout tabLayout;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_center_coupon;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // List order fixes tab order: positions 0, 1 and 2 carry types 1, 2 and 3 and pair by
        // index with the three titles below.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ShopCenterCouponListFragment.newInstance(1));
        fragments.add(ShopCenterCouponListFragment.newInstance(2));
        fragments.add(ShopCenterCouponListFragment.newInstance(3));
        Adapter adapter = new Adapter(getSupportFragmentManager(), fragments, new String[]{"待使用", "已使用", "已过期"});
        viewPager.setAdapter(adapter);
        // A limit of 3 exceeds the two neighbours a three-page pager can have, so no page is
        // destroyed and rebuilt as the user swipes.
        viewPager.setOffscreenPageLimit(3);
        // The tab strip reads its titles from the pager's adapter, so the adapter has to be set
        // first.
        tabLayout.setViewPager(viewPager);
    }

    @OnClick(R2.id.left_back_img)
    public void onClick() {
        finish();
    }


    /**
     * Serves pages from a fixed list. titles must have at least as many entries as fragments,
     * because getCount follows the list and getPageTitle indexes the array directly.
     */
    public static class Adapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private String[] titles;

        public Adapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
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
            return titles[position];
        }
    }
}
