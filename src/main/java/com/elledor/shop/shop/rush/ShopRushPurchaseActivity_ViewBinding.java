/*
 * Connects ShopRushPurchaseActivity's view fields and its back-button handler to the views of its
 * layout, and undoes this in unbind. The one-argument constructor looks the views up under the
 * window's decor view. The required-view lookups fail with an exception naming the field or method
 * when a view is absent or of the wrong type. unbind may run only once per binding.
 */
package com.elledor.shop.shop.rush;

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

public class ShopRushPurchaseActivity_ViewBinding implements Unbinder {
  private ShopRushPurchaseActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View backButton;

  @UiThread
  public ShopRushPurchaseActivity_ViewBinding(ShopRushPurchaseActivity target) {
    // Looks views up from the activity's window decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRushPurchaseActivity_ViewBinding(final ShopRushPurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backButton = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so finish runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRushPurchaseActivity target = this.target;
    // A second unbind throws, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer points at the bound views.
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    // Removes the listener, which holds the activity, and drops the view reference.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
