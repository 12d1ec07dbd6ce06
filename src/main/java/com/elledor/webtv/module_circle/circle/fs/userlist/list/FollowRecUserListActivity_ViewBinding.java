/*
 * Connects FollowRecUserListActivity's five view fields to views in a layout, and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches any given root. Utils.findRequiredViewAsType throws if an id is
 * missing or the view has the wrong type.
 */
package com.elledor.webtv.module_circle.circle.fs.userlist.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class FollowRecUserListActivity_ViewBinding implements Unbinder {
  private FollowRecUserListActivity target;

  @UiThread
  public FollowRecUserListActivity_ViewBinding(FollowRecUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowRecUserListActivity_ViewBinding(FollowRecUserListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.mBcakBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'mBcakBtn'", ImageView.class);
    target.mTtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowRecUserListActivity target = this.target;
    // unbind may run only once: the stored target is nulled first, so a second call throws, and
    // then every bound field is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.loadMask = null;
    target.mBcakBtn = null;
    target.mTtitle = null;
  }
}
