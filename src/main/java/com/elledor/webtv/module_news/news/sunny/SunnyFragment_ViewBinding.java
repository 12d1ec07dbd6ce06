/*
 * Binds SunnyFragment's recycler view, refresh layout and loading mask from the inflated view, and
 * clears them again on unbind. The constructor is meant for the UI thread, and each binding can be
 * unbound only once.
 */
package com.elledor.webtv.module_news.news.sunny;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class SunnyFragment_ViewBinding implements Unbinder {
  private SunnyFragment fragment;

  @UiThread
  public SunnyFragment_ViewBinding(SunnyFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup requires the view to exist with the given type; if it does not, the quoted field
    // name appears in the error.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    fragment.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    fragment.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SunnyFragment target = this.fragment;
    // Nulling the fragment reference below makes a second unbind call fail here instead of
    // clearing the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    target.recyclerView = null;
    target.refresh = null;
    target.loadMask = null;
  }
}
