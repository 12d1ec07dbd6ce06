/*
 * Runs the routed page that sets its header title from the injected "title" extra, falling back to
 * a fixed default when that is empty, and places one ScoopMineFragment in the fragment container.
 * showFragment and switchFragment share currentFragment, the fragment shown last, and use it to
 * hide the old fragment and show or add the new one in a single transaction. The back button
 * finishes the activity, and onResume and onPause bracket the page for analytics.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.umeng.analytics.MobclickAgent;

@Route(path = "/broke/scoopMine", extras = 1)
public class ScoopMineActivity extends BaseActivity {
    @BindView(R2.id.title)
    public TextView mTitle;
    @BindView(R2.id.back_btn)
    public ImageView backBtn;

    @Autowired(name = "title")
    public String title;

    /**
     * The fragment shown last; it stays null until the first showFragment call.
     */
    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.broke_fragment_scoop_mine;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // A null or empty title falls back to the fixed default label.
        if (StringUtils.isEmpty(title))
            mTitle.setText("回音壁");
        else
            mTitle.setText(title);
        // The "scoop" tag lets a later call find this fragment in the manager instead of adding a
        // second copy.
        showFragment(ScoopMineFragment.newInstance(1), R.id.fragment_layout, "scoop");
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setDefaultImmersionBar();
    }

    @Override
    public void setListener() {
        backBtn.setOnClickListener(v -> onBackClicked(v));
    }

    private void onBackClicked(View view) {
        finish();
    }

    /***
     * fragment 的切换
     * isAdded 填加了
     * show TAG为该界面的TAG
     * hide 默认隐藏前一个
     * currentFragment
     */
    private void switchFragment(FragmentTransaction transaction, Fragment to, int containerViewId, String TAG) {
        // Switching to the current fragment does nothing. With no current fragment the target is
        // only shown. Past that point currentFragment is non-null, because it is dereferenced below.
        if (currentFragment == to) {
            return;
        }
        if (currentFragment == null) {
            // Reached only with a target that is already added, because showFragment calls
            // switchFragment only when isAdded() is true, so showing it is enough.
            transaction.show(to).commit();
            currentFragment = to;
            to.setUserVisibleHint(true);
            return;
        }
        if (!to.isAdded()) { // 先判断是否被add过
            transaction.hide(currentFragment).add(containerViewId, to, TAG).commit(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.hide(currentFragment).show(to).commit(); // 隐藏当前的fragment，显示下一个
        }
        // The visibility hints are flipped on both fragments so each can react to being hidden or
        // shown.
        currentFragment.setUserVisibleHint(false);
        currentFragment = to;
        to.setUserVisibleHint(true);
    }

    public void showFragment(Fragment inFragment, int containerViewId, String TAG) {
        FragmentManager fm = getSupportFragmentManager();
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();
        // 找到指定的Fragment
        Fragment TAGFragment = fm.findFragmentByTag(TAG);
        // A fragment already registered under the tag, for example one restored after the activity
        // is recreated, replaces the passed instance so that it is not added twice.
        if (TAGFragment != null) {
            // add过这个Fragment
            inFragment = TAGFragment;
        }

        if (inFragment.isAdded()) {
            // 填加过，直接切换
            switchFragment(transaction, inFragment, containerViewId, TAG);
        } else {
            // 未添加过，隐藏当前的Fragment后添加新的Fragment
            if (currentFragment == null || !currentFragment.isAdded())
                transaction.add(containerViewId, inFragment, TAG).commit();
            else
                transaction.hide(currentFragment).add(containerViewId, inFragment, TAG).commit();
            currentFragment = inFragment;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is reported before the session pause, mirroring onResume, which starts the
        // page after resuming.
        MobclickAgent.onPageEnd("我的内容");
        MobclickAgent.onPause(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的内容");
        MobclickAgent.onResume(this);
    }
}
