/*
 * Binds the detail screen's views into the activity's fields and releases them again. Construction
 * looks up ten views by resource id under a root view and assigns each one to an activity field;
 * unbind nulls the same ten fields. An instance can be unbound once, and a second call throws.
 */
package com.elledor.webtv.module_broke.scoop.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_broke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ScoopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the already-unbound marker.
   */
  private ScoopDetailActivity activity;

  @UiThread
  public ScoopDetailActivity_ViewBinding(ScoopDetailActivity activity) {
    // With no root given, lookups search the window's whole decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ScoopDetailActivity_ViewBinding(ScoopDetailActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws if the id is absent or the view is not the requested class. A layout that
    // drops or retypes one of these ids therefore fails here, at bind time.
    activity.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    activity.layoutMask = Utils.findRequiredViewAsType(source, R.id.layout_mask, "field 'layoutMask'", LoadingLayout.class);
    activity.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    activity.likeBtn = Utils.findRequiredViewAsType(source, R.id.like_btn, "field 'likeBtn'", ImageView.class);
    activity.reward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'reward'", TextView.class);
    activity.commentBtn = Utils.findRequiredViewAsType(source, R.id.comment_btn, "field 'commentBtn'", TextView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoopDetailActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above rejects any later call.
    this.activity = null;

    // After unbind, the activity no longer holds these views, and any code reading these fields
    // sees null.
    activity.shareBtn = null;
    activity.title = null;
    activity.recyclerView = null;
    activity.layoutMask = null;
    activity.backBtn = null;
    activity.likeBtn = null;
    activity.reward = null;
    activity.commentBtn = null;
    activity.refreshLayout = null;
    activity.bottomLayout = null;
  }
}
