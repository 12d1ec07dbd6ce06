/*
 * Hosts one UnionFragment, reached through the "/news/union" route, and passes it the routed
 * sectionId with its back button shown. showFragment first reuses any fragment already registered
 * under the same tag, so a recreated activity keeps the restored instance instead of adding a
 * second one. currentFragment records which fragment is on screen so that later calls can hide it.
 * switchFragment handles the case where the chosen fragment is already added to the manager.
 */
package com.elledor.webtv.module_news.news.union.union;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

@Route(path = "/news/union")
public class UnionActivity extends BaseActivity {

    /**
     * Annotated for ARouter to fill from the "sectionId" route parameter; the value is handed
     * unchanged to the fragment in initView.
     */
    @Autowired(name = "sectionId")
    public String sectionId;

    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_union;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // The fragment creates its own UnionPresenter, so the activity needs none.
        return null;
    }

    @Override
    public void initView() {
        showFragment(UnionFragment.newInstance(sectionId, true), R.id.fragment_layout, "union");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    public void showFragment(Fragment fragment, int resId, String tag) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();

        // Looking up by tag first means that, when the manager has restored an older fragment
        // under "union", the new instance passed in is dropped and the restored one is used.
        Fragment preFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (preFragment != null) {
            fragment = preFragment;
        }

        // There are three cases. An already added fragment goes to switchFragment. Otherwise the
        // new fragment is added over a hidden current one, or added alone when nothing is showing
        // yet.
        if (fragment.isAdded()) {
            switchFragment(t, fragment,resId,tag);
        } else if (currentFragment != null && currentFragment.isAdded()) {
            t.hide(currentFragment).add(resId, fragment, tag).commit();
            currentFragment = fragment;
        } else {
            t.add(resId, fragment, tag).commit();
            currentFragment = fragment;
        }
    }

    /**
     * 切换不同的Fragment，fragment已添加则用show和hide方法显现，未添加则用add方法添加
     *
     * @param transaction 通过getSupportFragmentManager()开启的事务
     * @param fragment    即将要显示的Fragment
     * @param resId       要将Fragment放置在的布局的id
     * @param tag         Fragment的tag
     */
    private void switchFragment(FragmentTransaction transaction, Fragment fragment, int resId, String tag) {
        // For the same instance there is nothing to hide or show, and the transaction is left
        // uncommitted.
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment).commit();
        } else {
            transaction.add(resId, fragment, tag).commit();
        }
        // The hints are set after the commit: the outgoing fragment is marked invisible before the
        // incoming one is marked visible.
        if (currentFragment != null) {
            currentFragment.setUserVisibleHint(false);
        }
        currentFragment = fragment;
        fragment.setUserVisibleHint(true);
    }


    /**
     * Public so that child fragments can close the host from their back button or error dialog.
     */
    public void closeActivity(){
        finish();
    }

}
