/*
 * Lets ShopCouponListActivity use its list, refresh, loading-mask and title views as fields, and
 * sends back-button taps to its no-argument onClick. All lookups run once, in the constructor.
 * unbind releases the four fields and the listener, and throws if called again.
 */
package com.elledor.shop.shop.coupon;

import android.view.View;
import android.widget.TextView;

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
 * Generated-form binding for ShopCouponListActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopCouponListActivity_ViewBinding implements Unbinder {
  private ShopCouponListActivity target;

  private View viewBtnBack;

  @UiThread
  public ShopCouponListActivity_ViewBinding(ShopCouponListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCouponListActivity_ViewBinding(final ShopCouponListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw on a missing id or a wrong view type, so the layout must contain all
    // four views plus btn_back.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
    // The debouncing listener drops taps that arrive before the main thread has returned to its
    // queue after the first one, so a fast double tap reaches onClick only once.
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
    ShopCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind fails on the check above.
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.loadMask = null;
    target.title = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
