/*
 * Looks up the activity's list, refresh layout and loading mask by id and stores them in its
 * fields, and wires the back button to onViewClicked. unbind reverses this by clearing the fields
 * and detaching the click listener, and may be called only once.
 */
package com.elledor.webtv.module_user.score.detail.order.mine;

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

public class ShopOrderMineActivity_ViewBinding implements Unbinder {
  private ShopOrderMineActivity target;

  private View backButton;

  @UiThread
  public ShopOrderMineActivity_ViewBinding(ShopOrderMineActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderMineActivity_ViewBinding(final ShopOrderMineActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the view is missing or of the wrong type, instead of
    // leaving the field null.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener later.
    backButton = view;
    // The debouncing listener drops extra clicks that follow the first one too closely, so the
    // screen is not closed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderMineActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
