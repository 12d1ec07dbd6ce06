/*
 * Connects the ShopAddressListActivity layout to its fields and click handler. The constructor
 * looks up recycler_view, refresh and load_mask by id and stores them on the activity. It routes
 * back_btn and add_btn taps to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and listeners, and it works only once.
 */
package com.elledor.webtv.module_user.score.detail.order.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShopAddressListActivity_ViewBinding implements Unbinder {
  private ShopAddressListActivity target;

  /**
   * Kept so that unbind can remove the listener later.
   */
  private View viewBackBtn;

  private View viewAddBtn;

  @UiThread
  public ShopAddressListActivity_ViewBinding(ShopAddressListActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressListActivity_ViewBinding(final ShopAddressListActivity target, View source) {
    this.target = target;

    View view;
    // findRequired* fails when a view is missing or has the wrong type; the string names the field
    // in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressListActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.loadMask = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
  }
}
