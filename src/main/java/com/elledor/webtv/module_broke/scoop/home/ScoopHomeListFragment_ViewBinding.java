/*
 * Binds the fragment's three @BindView fields to views found by id in the inflated layout, and
 * clears them again on unbind. findRequiredViewAsType fails right away if a view is missing or has
 * the wrong type, so a layout change shows up at bind time. unbind nulls its own fragment
 * reference first, so a second call throws IllegalStateException instead of silently clearing the
 * fields twice.
 */
package com.elledor.webtv.module_broke.scoop.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_broke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * @描述 爆料列表
 */

public class ScoopHomeListFragment_ViewBinding implements Unbinder {
    private ScoopHomeListFragment fragment;

    @UiThread
    public ScoopHomeListFragment_ViewBinding(ScoopHomeListFragment fragment, View source) {
        this.fragment = fragment;
        // 内容列表
        fragment.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        // 刷新控件
        fragment.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // 正在加载视图
        fragment.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoopHomeListFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        // 内容列表
        fragment.recycleView = null;
        // 刷新控件
        fragment.refresh = null;
        // 正在加载视图
        fragment.loadMask = null;
    }
}
