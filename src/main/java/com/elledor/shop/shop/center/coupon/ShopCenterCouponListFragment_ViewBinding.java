/*
 * Binds a ShopCenterCouponListFragment's list, refresh layout and loading mask from the given view
 * into its fields, and unbind nulls them again. There is no constructor that finds a root by
 * itself, so the caller must pass the fragment's inflated view. No click listeners are set, and
 * unbind throws on a second call.
 */
package com.elledor.shop.shop.center.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Generated-form binding for ShopCenterCouponListFragment: finds its views by id; unbind clears them.
 */
public class ShopCenterCouponListFragment_ViewBinding implements Unbinder {
  private ShopCenterCouponListFragment target;

  @UiThread
  public ShopCenterCouponListFragment_ViewBinding(final ShopCenterCouponListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the fragment's
    // layout must contain all three views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCenterCouponListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.loadMask = null;
  }
}
