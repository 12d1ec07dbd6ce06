/*
 * Connects ShopOrderActivity's view fields to the views in its layout by id, and routes clicks on
 * the back button, exchange button, add-address button and address area to onViewClicked. The
 * constructor fills the fields and keeps each clickable view so unbind can detach its listener
 * later. unbind clears the fields and the kept views and may be called only once.
 */
package com.elledor.webtv.module_user.score.detail.order;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;
import com.weavey.loading.lib.LoadingLayout;

public class ShopOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private ShopOrderActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View exchangeBtnView;

  private View addressBtnView;

  private View addressLayoutView;

  private View backBtnView;

  @UiThread
  public ShopOrderActivity_ViewBinding(ShopOrderActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderActivity_ViewBinding(final ShopOrderActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description if the id is missing or the view is not a
    // TextView. The same view then gets a debouncing listener, so closely repeated taps do not
    // call onViewClicked several times.
    target.exchangeBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'"), R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.addressBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.address_btn, "field 'addressBtn' and method 'onViewClicked'"), R.id.address_btn, "field 'addressBtn'", ImageButton.class);
    addressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.addressLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout' and method 'onViewClicked'"), R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.item_num, "field 'itemNum'", TextView.class);
    target.itemTotal = Utils.findRequiredViewAsType(source, R.id.item_total, "field 'itemTotal'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // The back button has no field, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopOrderActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeBtn = null;
    target.score = null;
    target.addressBtn = null;
    target.address = null;
    target.username = null;
    target.phone = null;
    target.addressLayout = null;
    target.cover = null;
    target.title = null;
    target.itemScore = null;
    target.itemNum = null;
    target.itemTotal = null;
    target.loadMask = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through target.
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    addressBtnView.setOnClickListener(null);
    addressBtnView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
