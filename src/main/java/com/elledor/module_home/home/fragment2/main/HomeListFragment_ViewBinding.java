/*
 * Binds the list, refresh layout and loading mask views of a HomeListFragment by id when
 * constructed, and clears those fields again on unbind. The constructor must run against an
 * inflated view that contains all three ids. unbind may run only once, because a second call finds
 * the fragment reference already cleared and throws IllegalStateException.
 */
package com.elledor.module_home.home.fragment2.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class HomeListFragment_ViewBinding implements Unbinder {
  private HomeListFragment fragment;

  @UiThread
  public HomeListFragment_ViewBinding(HomeListFragment target, View source) {
    this.fragment = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadingMask = Utils.findRequiredViewAsType(source, R.id.loading_mask, "field 'loadingMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.listview = null;
    target.refresh = null;
    target.loadingMask = null;
  }
}
