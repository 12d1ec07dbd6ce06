/*
 * Binds the views of TeleTextListActivity's layout to its fields. The constructor looks up each id
 * under a root view and assigns the view, cast to the field's type. unbind sets the same five
 * fields back to null. The one-argument constructor uses the activity's window as the root.
 */
package com.elledor.webtv.module_live.teletext;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class TeleTextListActivity_ViewBinding implements Unbinder {
  private TeleTextListActivity target;

  @UiThread
  public TeleTextListActivity_ViewBinding(TeleTextListActivity target) {
    // An activity is given no root view, so its window's decor view serves as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeleTextListActivity_ViewBinding(TeleTextListActivity target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleTextListActivity target = this.target;
    // A second unbind throws, because the first one clears target. The fields are then cleared
    // through a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.backBtn = null;
    target.mTitle = null;
    target.loadMask = null;
    target.listview = null;
  }
}
