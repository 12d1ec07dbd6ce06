/*
 * Hosts the shop home fragment in a single container and hands it the route's title extra. A
 * tag-based helper adds a fragment or shows one that is already added, hiding the one on screen.
 */
package com.elledor.shop.shop;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.shop.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

@Route(path = "/shop/home")
public class ShopHomeActivity extends BaseActivity {

    /**
     * ARouter fills this from the "title" extra, and that injection must have run before initView
     * passes the value to the fragment.
     */
    @Autowired(name = "title")
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_home;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {

    }

    @Override
    public void initView() {
        // The tag lets addFragment find an instance the FragmentManager already holds, such as one
        // restored after the activity is recreated, instead of adding a second copy.
        addFragment(ShopHomeFragment.newInstance(true, title), R.id.fragment_layout, "shop_home");
    }

    @Override
    public void setListener() {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * Holds the fragment most recently added or switched to. It starts null in each new activity
     * instance, even when the FragmentManager has restored fragments.
     */
    private Fragment currentFragment;

    public void addFragment(Fragment fragment, int containerViewId, String tag) {
        FragmentManager fk = getSupportFragmentManager();
        FragmentTransaction ft = fk.beginTransaction();
        // With the same tag given twice, the first call adds the new instance. The second call
        // finds that instance, sees it is added, and switches to it, which returns early because
        // it is already current.
        Fragment addedFragment = fk.findFragmentByTag(tag);
        if (addedFragment != null) {
            fragment = addedFragment;
        }
        if (fragment.isAdded()) {
            switchFragment(ft, fragment, containerViewId, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                ft.hide(currentFragment).add(containerViewId, fragment, tag).commit();
            } else {
                ft.add(containerViewId, fragment, tag).commit();
            }
            currentFragment = fragment;
        }
    }

    private void switchFragment(final FragmentTransaction ft, Fragment targetFragment, int containerViewId, String tag) {
        if (currentFragment == targetFragment) {
            return;
        }
        if (currentFragment != null) {
            ft.hide(currentFragment);
        }
        if (!targetFragment.isAdded()) {
            ft.add(containerViewId, targetFragment, tag).commit();
        } else {
            ft.show(targetFragment).commit();
        }
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = targetFragment;
        targetFragment.setUserVisibleHint(true);
    }

    public void closePage() {
        finish();
    }
}
