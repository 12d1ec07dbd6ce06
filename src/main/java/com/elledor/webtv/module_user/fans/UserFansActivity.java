/*
 * Hosts one fragment, supplied by the circle service, in fragment_layout, with a back button that
 * closes the screen. addOrShowFragment and switchFragment share currentFragment to track which
 * fragment is showing. The first call adds the fragment under its tag. A call whose tag already
 * exists in the FragmentManager reuses that instance and shows it instead of adding a duplicate.
 */
package com.elledor.webtv.module_user.fans;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.commonlib.service.CircleService;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;

/**
 * 我的关注-粉丝列表
 *
 */
@Route(path = "/users/fans", extras = 1)
public class UserFansActivity extends BaseActivity {
    @Autowired(name = "/circles/services")
    public CircleService circleService;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_user_fans;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // Returns no presenter; all content comes from the hosted fragment.
        return null;
    }

    @Override
    public void initData() {
        // The tag "city" is what lets a later call or a recreated activity find this fragment
        // again.
        addOrShowFragment(circleService.getCircleUserFragment(),R.id.fragment_layout,"city");
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {

    }

    @Override
    public void setListener() {

    }

    @OnClick(R2.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    /**
     * Fragment last added or shown through these methods; null until the first call.
     */
    private Fragment currentFragment;

    public void addOrShowFragment(Fragment targetFragment,
                                  @IdRes int frameLayoutId, String tag) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // A fragment already registered under the same tag wins over the passed one. For example,
        // after recreation the restored fragment is reused and the new one from
        // getCircleUserFragment is dropped.
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            targetFragment = fragment;
        }

        if (targetFragment.isAdded()) {
            switchFragment(transaction, targetFragment, frameLayoutId, tag);
        } else {
            // For a first add, whatever is showing is hidden and the target is added under its tag
            // in one commit.
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.hide(currentFragment)
                        .add(frameLayoutId, targetFragment, tag)
                        .commit();
            } else {
                transaction.add(frameLayoutId, targetFragment,
                        tag).commit();
            }
            currentFragment = targetFragment;
        }
    }

    private void switchFragment(FragmentTransaction transaction,
                                Fragment targetFragment, @IdRes int frameLayoutId,
                                String tag) {

        // 非首次调用add()的情况下
        // 若当前fragment已显示，则直接返回
        // 否则hide()当前fragment,同时显示targetFragment
        if (currentFragment == targetFragment) {
            return;
        } else if (currentFragment == null) {
            transaction.show(targetFragment).commit();
            currentFragment = targetFragment;
            currentFragment.setUserVisibleHint(true);
        } else {
            // 若要显示的fragment 已添加，则仅show()targetFragment;否则add()targetFragment
            if (!targetFragment.isAdded()) {
                transaction.hide(currentFragment)
                        .add(frameLayoutId, targetFragment, tag)
                        .commit();
            } else {
                transaction.hide(currentFragment)
                        .show(targetFragment).commit();
            }

            // Visibility hints follow the switch: the hidden fragment gets false before the new
            // one gets true.
            currentFragment.setUserVisibleHint(false);
            currentFragment = targetFragment;

            currentFragment.setUserVisibleHint(true);
        }
    }

}
