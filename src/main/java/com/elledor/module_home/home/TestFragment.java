package com.elledor.module_home.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_home.R;
import com.elledor.webtv.basiclib.base.BaseFragment;

/**
 * Fragment hosted by DefaultActivity. It inflates home_fragment_test, loads no data and sets no
 * listeners. Its one custom step is setting the status bar to a dark font with a fitted layout.
 */
public class TestFragment extends BaseFragment {

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_fragment_test,container,false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initImmersionBar() {
        // The base setup runs first, so the settings below override whatever it applied.
        super.initImmersionBar();
        // 沉浸式状态栏设置
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .init();
    }
}
