/*
 * Hosts one FSFollowFragment in the fragment_layout container and picks the follow or home feed
 * from isFollow, which FSFollowHomeActivity$$ARouter$$Autowired fills from the intent. addFragment
 * reuses any fragment already registered under a tag, then either switches to it or adds it.
 * switchFragment hides the current fragment, shows the new one and updates their user-visible
 * hints. currentFragment is the shared state both helpers read and replace.
 */
package com.elledor.webtv.module_circle.circle.fs.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_circle.R;

@Route(path = "/circle/FShome")
public class FSFollowHomeActivity extends BaseActivity {

    /**
     * The fragment now on screen. It stays null until the first add, and each helper updates it at
     * the point where it commits a transaction.
     */
    private Fragment currentFragment;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "isFollow")
    public boolean isFollow;

    /**
     * Commits the given transaction. When fragment is already current, it returns without
     * committing. When nothing is current yet, it only shows fragment, so fragment must already be
     * added.
     */
    private void switchFragment(FragmentTransaction transaction, Fragment fragment, int res, String ta) {
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment == null) {
            transaction.show(fragment).commit();
            currentFragment = fragment;
            currentFragment.setUserVisibleHint(true);
            return;
        }
        if (!fragment.isAdded()) { // 先判断是否被add过
            transaction.hide(currentFragment).add(res, fragment, ta).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.hide(currentFragment).show(fragment).commit(); // 隐藏当前的fragment，显示下一个
        }
        // The outgoing fragment is told it is hidden and the incoming one that it is visible.
        // Commit is asynchronous, so these calls run before the transaction actually applies.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_fs_activity_home;
    }

    @Override
    public void initData() {
        // The second flag is always false here. The "follow" tag lets addFragment find a fragment
        // the manager already holds instead of adding a second copy.
        addFragment(FSFollowFragment.newInstanceWithFlags(isFollow, false), R.id.fragment_layout, "follow");
    }

    @Override
    public void setListener() {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns null because the activity drives no presenter of its own.
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {

    }

    public void addFragment(Fragment fragment, int res, String ta) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction(); // 开启一个事务
        Fragment f = fm.findFragmentByTag(ta); // 根据tag找到对应的fragment
        // A fragment already registered under the tag replaces the passed instance, so repeated
        // calls with fresh instances do not stack copies.
        if (f != null) {
            fragment = f;
        }
        // An added fragment only changes visibility. Otherwise it is added, after hiding the
        // current fragment if one is attached. On this path currentFragment changes with no
        // setUserVisibleHint calls.
        if (fragment.isAdded()) {
            switchFragment(transaction, fragment, res, ta);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment).add(res, fragment, ta).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.add(res, fragment, ta).commit();
            }
            currentFragment = fragment;
        }
    }

    public void closeActivity() {
        finish();
    }
}
