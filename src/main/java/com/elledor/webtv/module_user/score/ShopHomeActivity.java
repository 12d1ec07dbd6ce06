/*
 * Hosts the shop home screen under /users/shop_home: a back button, a title bar taken from the
 * routed "title" extra, and one ShopHomeFragment placed in the fragment_layout container.
 * replaceFragment and switchFragment share currentFragment, the fragment now shown. They look
 * fragments up by tag, so a tag the fragment manager already holds reuses that instance instead of
 * adding a second one.
 */
package com.elledor.webtv.module_user.score;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;

@Route(path = "/users/shop_home",extras = 1)
public class ShopHomeActivity extends BaseActivity {
    @Override
    public BaseIViewPresenter createPresenter() {
      return null;
    }

    @Override
    public void setListener() {
    }

    /**
     * Null when the route passed no title. setText then shows empty text.
     */
    @Autowired(name = "title")
    public String title;
    @BindView(R2.id.title)
    public TextView titleTv;
    /**
     * Holds the fragment last added or shown. It is hidden before another fragment is added or
     * shown.
     */
    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_home;
    }

    @Override
    public void initData() {
        titleTv.setText(title);
        // Passes true as the login flag, so the fragment starts with its logged-in header and
        // requests the score right away.
        replaceFragment(ShopHomeFragment.newInstance(true),R.id.fragment_layout,"shop");
    }

    @OnClick({R2.id.back_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        }
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
      immersionBar.statusBarColor(R.color.white)
        .statusBarDarkFont(true)
        .fitsSystemWindows(true)
        .init();
    }

    /**
     * A fragment already registered under tag replaces the argument, so a second call with "shop"
     * reuses the first instance. A fragment not yet added is added here, after hiding the current
     * one if that one is attached. An added fragment goes to switchFragment to be shown. Either
     * way the transaction begun here is committed in one of the two places.
     */
    public void replaceFragment(Fragment fragment, int container, String tag) {
      FragmentManager fm = getSupportFragmentManager();
      FragmentTransaction transaction = fm.beginTransaction();
      Fragment targetFragment = fm.findFragmentByTag(tag);
      if (targetFragment != null) {
        // 直接复用之前实例化好了的Tag
        fragment = targetFragment;
      }
      if (!fragment.isAdded()) {
        //当前碎片未添加
        if (currentFragment != null && currentFragment.isAdded()) {
          transaction.hide(currentFragment).add(container, fragment, tag).commit();
        } else {
          transaction.add(container, fragment, tag);
          transaction.commit();
        }
        currentFragment = fragment;
      } else {
        switchFragment(transaction, fragment, container, tag);
      }
    }

    private void switchFragment(FragmentTransaction transaction, Fragment fragment, int
      container, String tag) {
      // Re-showing the current fragment commits nothing, and the transaction begun by the caller
      // is simply dropped.
      if (currentFragment == fragment) {
        return;
      }
      if (currentFragment != null) {
        transaction.hide(currentFragment);
      }
      // 此处判断fragment是否已经添加，添加过了就不重复添加。
      if (!fragment.isAdded()) {
        transaction.add(container, fragment, tag).commit();
      } else {
        transaction.show(fragment).commit();
      }

      // 隐藏其他fragment的UserVisibleHint
      if (currentFragment != null) {
        currentFragment.setUserVisibleHint(false);
      }
      currentFragment = fragment;
      // 设置可见fragment的UserVisibleHint为true
      fragment.setUserVisibleHint(true);
    }
}
