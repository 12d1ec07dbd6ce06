/*
 * Hosts the school column screen by placing one SchoolColumnFragment into the fragment_layout
 * container when the view is set up. showFragment reuses a fragment already registered under the
 * same tag in place of the new instance, then either switches to it or adds it while hiding the
 * current one. currentFragment is the state that showFragment and switchFragment both update. The
 * hosted fragment's back button calls closePage.
 */
package com.elledor.school.school.column;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.school.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

/**
 * 学校专栏界面
 */
@Route(path = "/school/column")
public class SchoolColumnActivity extends BaseActivity {
    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_vlog;
    }

    @Override
    public void initView() {
        // The tag lets showFragment find an instance already registered as school_column, so a
        // second copy is not added.
        showFragment(SchoolColumnFragment.newInstance(),R.id.fragment_layout,"school_column");
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void setListener() {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // There is no presenter here; this screen only hosts the fragment.
        return null;
    }

    public void showFragment(Fragment fragment, int id, String tag) {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // If a fragment is already registered under the tag, it replaces the argument, and the
        // passed instance is dropped.
        Fragment mFragment = fragmentManager.findFragmentByTag(tag);
        if (mFragment != null) {
            fragment = mFragment;
        }

        if (fragment.isAdded()) {
            // 显示正确的fragment
            switchFragment(transaction, fragment, id, tag);
        } else {
            // 添加fragment
            if (currentFragment != null && currentFragment.isAdded()) {
                // Hiding the current fragment in the same transaction leaves only the newly added
                // one visible in the container.
                transaction.hide(currentFragment)
                        .add(id, fragment, tag)
                        .commit();
            } else {
                transaction.add(id, fragment, tag)
                        .commit();
            }
            currentFragment = fragment;
        }
    }

    /**
     * 切换fragment
     */
    private void switchFragment(FragmentTransaction transaction, Fragment nextFragment, int id, String tag) {
        // Selecting the fragment that is already current does nothing, and the transaction begun
        // in showFragment is left uncommitted.
        if (currentFragment == nextFragment) {
            return;
        }

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (!nextFragment.isAdded()) {
            transaction.add(id, nextFragment, tag)
                    .commit();
        } else {
            transaction.show(nextFragment)
                    .commit();
        }
        if (currentFragment != null) {
            // The hints are set after the commit call, with the outgoing fragment marked invisible
            // before the incoming one is marked visible.
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = nextFragment;
        currentFragment.setUserVisibleHint(true);
    }

    public void closePage() {
        finish();
    }
}
