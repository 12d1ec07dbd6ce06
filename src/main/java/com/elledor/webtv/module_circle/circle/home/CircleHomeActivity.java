/*
 * Hosts the circle home screen at route /circle/home. initData wraps the @Autowired title in a
 * CircleHomeFragment and adds it to R.id.fragment_layout under the tag "city". addFragment and
 * switchFragment share currentFragment to show one fragment at a time. They hide the previous
 * fragment rather than replacing it, and reuse any fragment already registered under the same tag.
 * closeActivity lets the hosted fragment's back button finish the screen.
 */
package com.elledor.webtv.module_circle.circle.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_circle.R;

@Route(path = "/circle/home")
public class CircleHomeActivity extends BaseActivity {
    /**
     * The fragment last added or shown, hidden when another is displayed; null until the first
     * add.
     */
    private Fragment currentFragment; // 当前显示的fragment

    @Autowired(name = "title")
    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_home;
    }

    @Override
    public void initData() {
        // If a fragment tagged "city" is already registered, addFragment reuses it and this new
        // instance is dropped.
        CircleHomeFragment cityFragment = CircleHomeFragment.newInstance(title);
        addFragment(cityFragment, R.id.fragment_layout, "city");
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter here; the screen's logic lives in the hosted fragment.
        return null;
    }

    /**
     * 添加fragment并显示当前fragment
     *
     * @param replaceFragment fragment
     * @param containerViewId 容器id
     * @param currentTag      标签
     */
    public void addFragment(Fragment replaceFragment, int containerViewId, String currentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 1.根据标签查找fragment是否已存在
        Fragment fragment = fragmentManager.findFragmentByTag(currentTag);
        // 2.重用旧fragment或使用替代fragment
        if (fragment != null) {
            // An existing fragment with the same tag replaces the argument, so the same tag is not
            // added a second time.
            replaceFragment = fragment;
        }
        // 3.当前fragment已存在，执行切换操作
        if (replaceFragment.isAdded()) {
            // An already-added fragment is only shown, with the current one hidden, instead of
            // being added again.
            switchFragment(transaction, replaceFragment, containerViewId, currentTag);
        } else {
            // 4."add"fragment
            // 若当前有显示的fragment且已存在，需隐藏已存在的fragment
            if (currentFragment != null && currentFragment.isAdded()) {
                // Hide and add go into one transaction so both take effect in the same commit.
                transaction.hide(currentFragment).add(containerViewId, replaceFragment, currentTag).commit();
            } else {
                transaction.add(containerViewId, replaceFragment, currentTag).commit();

            }
            // 记录当前显示的fragment
            currentFragment = replaceFragment;
        }
    }

    /**
     * 切换视图
     *
     * @param transaction     transaction
     * @param replaceFragment replaceFragment
     * @param containerId     containerId
     * @param currentTag      currentTag
     */
    private void switchFragment(FragmentTransaction transaction, Fragment replaceFragment, int containerId, String currentTag) {
        // Requesting the fragment already current does nothing and commits nothing.
        if (currentFragment != replaceFragment) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            // addFragment only calls here with added fragments, so from there the show branch is
            // taken.
            if (!replaceFragment.isAdded()) {
                transaction.add(containerId, replaceFragment, currentTag).commit();
            } else {
                transaction.show(replaceFragment).commit();
            }
            if (currentFragment != null) {
                // Visibility hints tell the old and new fragments which one the user sees;
                // CircleHomeFragment starts and ends its page log from them.
                currentFragment.setUserVisibleHint(false);
            }
            currentFragment = replaceFragment;
            currentFragment.setUserVisibleHint(true);
        }
    }


    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        super.setDefaultImmersionBar();
    }

    /**
     * Called by CircleHomeFragment's back button when that fragment is hosted in this activity.
     */
    public void closeActivity(){
        finish();
    }
}
