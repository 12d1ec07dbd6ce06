/*
 * Ties ShopCenterShopListActivity to its inflated layout so the activity can use its list,
 * pull-to-refresh and loading-mask views as plain fields, and sends back-button taps to its
 * no-argument onClick. All lookups run once, in the constructor. unbind is the single teardown and
 * throws if it is called again.
 */
package com.elledor.shop.shop.center.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Generated-form binding for ShopCenterShopListActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopCenterShopListActivity_ViewBinding implements Unbinder {
  private ShopCenterShopListActivity target;

  private View viewBtnBack;

  @UiThread
  public ShopCenterShopListActivity_ViewBinding(ShopCenterShopListActivity target) {
    // The decor view is the search root, so the activity's content view has to be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCenterShopListActivity_ViewBinding(final ShopCenterShopListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, so a
    // mismatched layout fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCenterShopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails the check above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.loadMask = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
