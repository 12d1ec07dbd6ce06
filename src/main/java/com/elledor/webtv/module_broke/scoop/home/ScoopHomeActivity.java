/*
 * Hosts the broke home screen as one container whose content is swapped between fragments
 * identified by tag. showFragment reuses a fragment already registered under the tag, hides the
 * current one and adds or shows the target. currentFragment is the only state shared by
 * showFragment and switchFragment. initView loads the main scoop fragment under the tag "scoop",
 * and callers can swap in others through showFragment.
 */
package com.elledor.webtv.module_broke.scoop.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.scoop.home.main.ScoopHomeMainFragment;

@Route(path = "/broke/home")
public class ScoopHomeActivity extends BaseActivity {
    private Fragment currentFragment;

    /**
     * 切换
     */
    private void switchFragment(FragmentTransaction transaction,Fragment targetFragment, int containerId, String tag) {
        // Showing the fragment that is already current does nothing; the transaction begun by the
        // caller is dropped without a commit.
        if (currentFragment==targetFragment){
            return;
        }
        // The current fragment, when there is one, is hidden before either branch runs.
        if (currentFragment!=null){
            transaction.hide(currentFragment);
        }
        // A fragment that is not yet added is added to the container, and one that is already
        // added is only shown again; in both cases the hide above goes into the same commit.
        if (!targetFragment.isAdded()){
            transaction.add(containerId,targetFragment,tag)
                    .commit();
        }else {
            transaction.show(targetFragment)
                    .commit();
        }
        // The visible hints are updated only on this path, so a fragment that reaches the screen
        // through its first add does not get them set here.
        if (currentFragment!=null){
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = targetFragment;
        currentFragment.setUserVisibleHint(true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.broke_activity_scoop;
    }

    @Override
    public void initView() {
        // 加载默认的fragment
        showFragment(ScoopHomeMainFragment.newInstance(),R.id.fragment_layout,"scoop");
    }

    /**
     * 显示fragment
     */
    public void showFragment(Fragment targetFragment, int containerId,String tag){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 已经存在
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // Reusing the tagged instance means that calling this twice with the same tag never adds a
        // second copy of the fragment.
        if (fragment!=null){
            targetFragment = fragment;
        }
        // 已经add过
        if (targetFragment.isAdded()){
            switchFragment(transaction,targetFragment,containerId, tag);
        }else {
            // 第一次添加
            if (currentFragment!=null&&currentFragment.isAdded()){
                transaction.hide(currentFragment)
                        .add(containerId,targetFragment,tag)
                        .commit();
            }else {
                transaction.add(containerId,targetFragment,tag)
                        .commit();
            }
            // Recorded so that the next call knows which fragment to hide.
            currentFragment = targetFragment;
        }
    }

    public void closePage(){
        finish();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {

    }

    @Override
    public void setListener() {

    }
}
