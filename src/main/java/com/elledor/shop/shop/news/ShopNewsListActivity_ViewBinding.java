/*
 * Gives ShopNewsListActivity its refresh layout, list and loading mask as fields, and sends
 * back-button taps to its no-argument onClick. Everything happens in the constructor. unbind
 * releases the three fields and the listener, and may run only once.
 */
package com.elledor.shop.shop.news;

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
 * Generated-form binding for ShopNewsListActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopNewsListActivity_ViewBinding implements Unbinder {
  private ShopNewsListActivity target;

  private View viewBackBtn;

  @UiThread
  public ShopNewsListActivity_ViewBinding(ShopNewsListActivity target) {
    // The decor view is the search root, so the layout must be set as the content view first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopNewsListActivity_ViewBinding(final ShopNewsListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has another type; this layout must use
    // the recycler_view and load_mask ids.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // Debouncing drops a tap that arrives before the main thread has cycled after the previous
    // one.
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
    ShopNewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second unbind throws.
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
    target.loadMask = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
