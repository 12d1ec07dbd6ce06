/*
 * A minimal fragment that only inflates the add-circle-tag item layout and sets a dark-font status
 * bar; its presenter, visibility, listener and refresh hooks are all left empty.
 */
package com.elledor.webtv.module_circle.circle.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.module_circle.R;

public class TestFragment extends BaseFragment {


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        return inflater.inflate(R.layout.circle_item_add_circle_tag,container,false);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();

        // Runs after the base setup, so this dark-font, fit-system-windows configuration is the
        // last one applied for this fragment.
        ImmersionBar.with(this)
                .statusBarDarkFont(true,0.2f)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void setListener() {

    }

    public void onRefreshComplete() {

    }

    public void onLoadComplete() {

    }
}
