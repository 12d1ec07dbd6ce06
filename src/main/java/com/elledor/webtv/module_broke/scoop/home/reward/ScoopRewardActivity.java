/*
 * Hosts the reward scoop screen. initView places a ScoopRewardFragment with a visible back button
 * in the frame container under the "reward" tag. showFragment reuses any fragment already
 * registered under the same tag and either switches to it or adds it while hiding the current one.
 * currentFragment records what is shown so later calls can hide it. No presenter is used.
 */
package com.elledor.webtv.module_broke.scoop.home.reward;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_broke.R;

@Route(path = "/broke/reward")
public class ScoopRewardActivity extends BaseActivity {
    /**
     * The fragment last shown by showFragment or switchFragment; null until the first add.
     */
    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_reward;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        showFragment(ScoopRewardFragment.newInstance(true),R.id.frame_layout,"reward");
    }

    public void showFragment(Fragment fragment, int id, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();    // 每次才去Fragment后都会得到一个全新的FragmentTransaction对象。

        // 从Fragment管理器中查找已添加的Fragment
        Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
        // 如果找到了Fragment
        if (fragmentByTag != null) {
            // Reusing the tagged instance keeps a second fragment from being added under the same
            // tag, for example when the fragment manager has restored one after the activity was
            // recreated.
            fragment = fragmentByTag;
        }

        // 如果要显示的Fragment已经被添加
        if (fragment.isAdded()){
            // An already added fragment only changes visibility; it is never added again.
            switchFragment(fragmentTransaction,fragment,id,tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()){
                // The previous fragment is hidden in the same transaction, so only one fragment is
                // visible in the container.
                fragmentTransaction.hide(currentFragment).add(id, fragment, tag).commit();
            } else {
                fragmentTransaction.add(id, fragment, tag).commit();
            }
            currentFragment = fragment;
        }
    }

    private void switchFragment(FragmentTransaction fragmentTransaction, Fragment fragment, int containerId, String tag) {
        // For the same fragment, the transaction is left uncommitted and nothing changes.
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment == null) {
            fragmentTransaction.show(fragment).commit();
            currentFragment = fragment;
            currentFragment.setUserVisibleHint(true);
            return;
        }
        if (!fragment.isAdded()) {
            fragmentTransaction.hide(currentFragment).add(containerId, fragment, tag).commit();
        } else {
            fragmentTransaction.hide(currentFragment).show(fragment).commit();
        }

        // The old fragment gets a false visibility hint before the new one gets true, so the two
        // never both claim to be visible.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }

    @Override
    public void initImmersionBar(ImmersionBar bar) {

    }

    @Override
    public void setListener() {

    }

    public void closeActivity(){
        finish();
    }
}
