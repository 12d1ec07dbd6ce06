/*
 * Hosts the school vlog list screen: the activity sets a white status bar with dark text and, in
 * initView, places one vlog list fragment (dark title style) into the layout's container.
 * addFragment first looks for a fragment already registered under the tag. If it finds one it
 * reuses it. It then either adds the fragment, hiding the previous one, or hands an already added
 * fragment to switchFragment. currentFragment records which fragment is showing so the next switch
 * knows what to hide. No presenter is created here; the fragment builds its own.
 */
package com.elledor.school.school.vlog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.school.R;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;

@Route(path = "/school/vlog")
public class SchoolVlogActivity extends BaseActivity {

    /**
     * The fragment last added or shown by addFragment or switchFragment; it is the one hidden on
     * the next switch.
     */
    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_vlog;
    }

    @Override
    public void initView() {
        // The tag lets addFragment find an instance already registered under "school_vlog" and
        // reuse it instead of adding a second one.
        addFragment(SchoolVlogFragment.newInstance(false), R.id.fragment_layout, "school_vlog");
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).init();
    }

    @Override
    public void setListener() {

    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    /**
     * 切换Fragment
     */
    public void addFragment(Fragment fragment, int frameId, String tag) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment fragmentByTag = supportFragmentManager.findFragmentByTag(tag);

        // Reuse the registered instance in place of the argument, so the passed-in fragment is
        // discarded when the tag already exists.
        if (fragmentByTag != null) {
            fragment = fragmentByTag;
        }
        if (fragment.isAdded()) {
            switchFragment(transaction, fragment,frameId, tag);
        } else {
            // Hide the old fragment only while it is still attached; otherwise a plain add is
            // enough.
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment).add(frameId,
                        fragment, tag).commit();
            } else {
                transaction.add(frameId,
                        fragment, tag).commit();
            }
            this.currentFragment = fragment;
        }
    }

    private void switchFragment(FragmentTransaction transaction, Fragment fragment,int frameId, String tag) {
        // Same fragment already current: nothing changes and the transaction is never committed.
        if (currentFragment == fragment) {
            return;
        }
        if (currentFragment == null) {
            transaction.show(fragment).commit();
            currentFragment = fragment;
            fragment.setUserVisibleHint(true);
            return;
        }
        if (!fragment.isAdded()) {
            transaction.hide(currentFragment)
                    .add(frameId,
                            fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // Visibility hints are flipped after committing, with the old fragment marked invisible
        // before the new one is marked visible.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        fragment.setUserVisibleHint(true);
    }


    public void finishPage() {
        finish();
    }

}
