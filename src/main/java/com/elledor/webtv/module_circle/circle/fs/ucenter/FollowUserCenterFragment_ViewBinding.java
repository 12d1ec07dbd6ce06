/*
 * Connects the fragment's four bound fields to views in the inflated layout, and clears them
 * again. The constructor looks up each view by id in the source view and casts it to the field's
 * type. It fails with an error naming the field if that view is missing or has another type.
 * unbind sets the fields back to null and may be called only once.
 */
package com.elledor.webtv.module_circle.circle.fs.ucenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FollowUserCenterFragment_ViewBinding implements Unbinder {
  private FollowUserCenterFragment target;

  @UiThread
  public FollowUserCenterFragment_ViewBinding(FollowUserCenterFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.mUserPub = Utils.findRequiredViewAsType(source, R.id.user_publish, "field 'mUserPub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUserCenterFragment target = this.target;
    // Because target is set to null on the first unbind, a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.loadMask = null;
    target.mUserPub = null;
  }
}
