/*
 * Butter Knife binding for FollowUserListActivity. The constructor finds the four annotated views
 * by id under the given root, which by default is the window's decor view, and assigns them to the
 * activity's public fields. It fails if a view is missing or has the wrong type. unbind clears
 * those fields again.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FollowUserListActivity_ViewBinding implements Unbinder {
  private FollowUserListActivity target;

  @UiThread
  public FollowUserListActivity_ViewBinding(FollowUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUserListActivity_ViewBinding(FollowUserListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBackBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUserListActivity target = this.target;
    // target is set to null below, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.loadMask = null;
    target.mBackBtn = null;
  }
}
