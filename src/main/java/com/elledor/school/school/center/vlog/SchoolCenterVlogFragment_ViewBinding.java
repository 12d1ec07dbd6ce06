/*
 * Binds the vlog list fragment's recycler view, refresh layout and loading mask from the root view
 * it is given. Unbind nulls them again and throws if called twice.
 */
package com.elledor.school.school.center.vlog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * ButterKnife binding: fills the @BindView fields.
 */
public class SchoolCenterVlogFragment_ViewBinding implements Unbinder {
  private SchoolCenterVlogFragment target;

  @UiThread
  public SchoolCenterVlogFragment_ViewBinding(final SchoolCenterVlogFragment target, View source) {
    // Kept only so unbind can reach and clear the fragment's fields.
    this.target = target;

    target.vlogRecycler = Utils.findRequiredViewAsType(source, R.id.vlog_recycler, "field 'vlogRecycler'", RecyclerView.class);
    // The refresh field is filled from R.id.recommendRefresh, not from an id named after it. The
    // error text still names the field 'refresh'.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.recommendRefresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolCenterVlogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vlogRecycler = null;
    target.refresh = null;
    target.loadMask = null;
  }
}
