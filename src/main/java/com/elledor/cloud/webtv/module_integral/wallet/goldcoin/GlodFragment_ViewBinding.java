/*
 * Looks up the fragment's chart, loading mask, refresh layout and record list in the given view by
 * id and assigns them to its fields. unbind clears them again. A missing view, or one of the wrong
 * type, makes binding fail.
 */
package com.elledor.cloud.webtv.module_integral.wallet.goldcoin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_integral.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Binds the chart, the loading mask, the refresh layout and the record list to the fragment.
 */
public class GlodFragment_ViewBinding implements Unbinder {
  private GlodFragment target;

  @UiThread
  public GlodFragment_ViewBinding(GlodFragment target, View source) {
    this.target = target;

    target.glodform = Utils.findRequiredViewAsType(source, R.id.glodform, "field 'glodform'", GlodForm.class);
    target.loadingMask = Utils.findRequiredViewAsType(source, R.id.loadingMask, "field 'loadingMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlodFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields stay null until the fragment is bound again.
    target.glodform = null;
    target.loadingMask = null;
    target.refresh = null;
    target.recyclerView = null;
  }
}
