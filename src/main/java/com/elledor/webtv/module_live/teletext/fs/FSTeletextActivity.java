/*
 * Hosts one teletext fragment inside the frame_layout container of this screen. initData builds
 * the fragment with the routed title and passes it to showFragment. showFragment reuses any
 * fragment already registered under the same tag, and it hides the current fragment before adding
 * or showing the new one. currentFragment records which fragment is showing, so repeat calls with
 * the same tag change nothing.
 */
package com.elledor.webtv.module_live.teletext.fs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_live.R;

@Route(path = "/live/teletext_fushun")
public class FSTeletextActivity extends BaseActivity {

    @Autowired(name = "title")
    public String title;

    private Fragment currentFragment;

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_teletext_fushun;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        // The false flag and the title are passed straight to the fragment; the tag "fs_teletext"
        // lets a recreated activity find the existing instance.
        FSTeletextFragment fragment = FSTeletextFragment.newInstance(false, title);
        showFragment(fragment, R.id.frame_layout, "fs_teletext");
    }

    public void showFragment(Fragment fragment, int containerId, String tag) {
        FragmentManager fm = getSupportFragmentManager();

        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();

        // Looking up by tag keeps a second copy from being added when the fragment manager already
        // holds one, for example after the activity is recreated.
        Fragment find = fm.findFragmentByTag(tag);
        if (find != null) {
            fragment = find;
        }

        if (fragment.isAdded()) {
            switchFragment(transaction, fragment, containerId, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment).add(containerId, fragment, tag).commit();
            } else {
                transaction.add(containerId, fragment, tag).commit();
            }
            // currentFragment is updated only after the commit call, so a later call knows which
            // fragment to hide.
            currentFragment = fragment;
        }
    }

    private void switchFragment(FragmentTransaction transaction, Fragment fragment, int containerId, String tag) {
        // Selecting the fragment that is already showing commits nothing.
        if (currentFragment == fragment) {
            return;
        }

        if (currentFragment == null) {
            transaction.show(fragment).commit();
            currentFragment = fragment;
            return;
        }

        if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(containerId, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // The old and new fragments swap visible-hint flags so that each one can tell whether it
        // is the fragment being shown.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        fragment.setUserVisibleHint(true);
    }
}
