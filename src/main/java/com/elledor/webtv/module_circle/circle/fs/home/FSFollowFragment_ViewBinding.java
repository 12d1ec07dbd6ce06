/*
 * Finds the four views FSFollowFragment uses in its inflated layout and assigns them to the
 * fragment's fields, then clears them again on unbind. The constructor runs on the UI thread once
 * the layout exists. unbind is allowed only once per binding.
 */
package com.elledor.webtv.module_circle.circle.fs.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.commonlib.utils.view.editbar.EditBar;
import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FSFollowFragment_ViewBinding implements Unbinder {
  private FSFollowFragment target;

  @UiThread
  public FSFollowFragment_ViewBinding(FSFollowFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. A layout change that
    // drops or retypes one of these views therefore fails here, at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.editbar = Utils.findRequiredViewAsType(source, R.id.editbar, "field 'editbar'", EditBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSFollowFragment target = this.target;
    // A second unbind throws instead of doing nothing. target is nulled first, so the binding no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the fragment object itself lives on.
    target.recyclerView = null;
    target.refresh = null;
    target.loadMask = null;
    target.editbar = null;
  }
}
