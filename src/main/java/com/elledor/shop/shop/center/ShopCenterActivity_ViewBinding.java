/*
 * Wires the back, coupon, shop and gift buttons of a ShopCenterActivity to its onClick, which
 * receives the clicked view. No view is stored in the activity; each button is kept in a field of
 * this binding so unbind can remove its listener. The required lookups throw if any of the four
 * ids is missing from the window's layout, and unbind throws if called a second time.
 */
package com.elledor.shop.shop.center;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;

/**
 * Generated-form binding for ShopCenterActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopCenterActivity_ViewBinding implements Unbinder {
  private ShopCenterActivity target;

  private View viewBackBtn;

  private View viewCouponBtn;

  private View viewShopBtn;

  private View viewGiftBtn;

  @UiThread
  public ShopCenterActivity_ViewBinding(ShopCenterActivity target) {
    // The decor view is the root that is searched, so the activity must have set its content
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCenterActivity_ViewBinding(final ShopCenterActivity target, View source) {
    this.target = target;

    View view;
    // All four listeners call the same onClick, which must branch on the view or its id to know
    // which button was pressed.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_btn, "method 'onClick'");
    viewCouponBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_btn, "method 'onClick'");
    viewShopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_btn, "method 'onClick'");
    viewGiftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No activity field was bound, so unbind only has listeners to clear.
    ShopCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCouponBtn.setOnClickListener(null);
    viewCouponBtn = null;
    viewShopBtn.setOnClickListener(null);
    viewShopBtn = null;
    viewGiftBtn.setOnClickListener(null);
    viewGiftBtn = null;
  }
}
