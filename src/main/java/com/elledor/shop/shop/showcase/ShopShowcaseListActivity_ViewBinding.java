/*
 * Connects a ShopShowcaseListActivity to its layout: the constructor stores the loading mask, list
 * and refresh views in the activity's fields and sends taps on the back view to the activity's
 * onClick, and unbind undoes both, once only.
 */
package com.elledor.shop.shop.showcase;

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
 * Generated-form binding for ShopShowcaseListActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopShowcaseListActivity_ViewBinding implements Unbinder {
  private ShopShowcaseListActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View viewBack;

  @UiThread
  public ShopShowcaseListActivity_ViewBinding(ShopShowcaseListActivity target) {
    // The one-argument form searches the activity's whole window, through its decor view, for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShowcaseListActivity_ViewBinding(final ShopShowcaseListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw; the quoted text names the
    // field in that error.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap runs onClick only once.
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
    ShopShowcaseListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMask = null;
    target.recyclerView = null;
    target.refresh = null;

    // Removing the listener stops the back view from keeping the activity reachable through the
    // anonymous listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
