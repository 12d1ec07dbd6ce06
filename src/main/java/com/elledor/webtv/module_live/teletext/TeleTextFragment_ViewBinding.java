/*
 * Binds the views of TeleTextFragment's layout to its fields. The constructor looks up each id
 * under the given root view and assigns the view, cast to the field's type. unbind sets the same
 * five fields back to null. The quoted field names label each lookup.
 */
package com.elledor.webtv.module_live.teletext;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_live.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class TeleTextFragment_ViewBinding implements Unbinder {
  private TeleTextFragment target;

  @UiThread
  public TeleTextFragment_ViewBinding(TeleTextFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleTextFragment target = this.target;
    // A second unbind throws, because the first one clears target. The fields are then cleared
    // through a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.loadMask = null;
    target.listview = null;
    target.mTitle = null;
    target.barlayout = null;
  }
}
