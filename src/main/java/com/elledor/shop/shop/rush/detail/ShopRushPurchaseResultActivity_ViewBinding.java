/*
 * Connects ShopRushPurchaseResultActivity to its layout. It finds the status image and the message
 * text, and wires the back, result and coupon views to the activity's onClick; the result and
 * coupon views are also stored on the activity. unbind nulls those four activity fields and
 * detaches the three listeners through the binding's own references.
 */
package com.elledor.shop.shop.rush.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;

/**
 * Generated-form binding for ShopRushPurchaseResultActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopRushPurchaseResultActivity_ViewBinding implements Unbinder {
  private ShopRushPurchaseResultActivity target;

  private View viewBackBtn;

  private View viewResultBtn;

  private View viewCouponBtn;

  @UiThread
  public ShopRushPurchaseResultActivity_ViewBinding(ShopRushPurchaseResultActivity target) {
    // Searches from the window's decor view, so the layout must be in place first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRushPurchaseResultActivity_ViewBinding(final ShopRushPurchaseResultActivity target, View source) {
    this.target = target;

    View view;
    target.statusTag = Utils.findRequiredViewAsType(source, R.id.status_tag, "field 'statusTag'", ImageView.class);
    target.messageTxt = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'messageTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // Debounced, so a quick double tap on back, result or coupon reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found once, then cast to TextView for the activity field; a view of another class makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.result_btn, "field 'resultBtn' and method 'onClick'");
    target.resultBtn = Utils.castView(view, R.id.result_btn, "field 'resultBtn'", TextView.class);
    viewResultBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_btn, "field 'couponBtn' and method 'onClick'");
    target.couponBtn = Utils.castView(view, R.id.coupon_btn, "field 'couponBtn'", TextView.class);
    viewCouponBtn = view;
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
    ShopRushPurchaseResultActivity target = this.target;
    // A second unbind throws here, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponBtn = null;
    target.statusTag = null;
    target.messageTxt = null;
    target.resultBtn = null;

    // Back has no activity field, so its listener can only be removed through viewBackBtn.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewResultBtn.setOnClickListener(null);
    viewResultBtn = null;
    viewCouponBtn.setOnClickListener(null);
    viewCouponBtn = null;
  }
}
