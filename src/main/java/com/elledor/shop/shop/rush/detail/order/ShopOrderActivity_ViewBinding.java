/*
 * Connects ShopOrderActivity to its layout. The constructor looks up the countdown, cover, text
 * and loading views by id into the activity's fields. It routes clicks on the back, pay and
 * shop-name views to the activity's onClick. unbind nulls every field it set and removes the three
 * listeners, using the binding's own view references because back and pay have no activity field.
 */
package com.elledor.shop.shop.rush.detail.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.lihang.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Generated-form binding for ShopOrderActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopOrderActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and that null is what makes a repeated unbind throw.
   */
  private ShopOrderActivity target;

  private View viewBackBtn;

  private View viewPayBtn;

  private View viewShopName;

  @UiThread
  public ShopOrderActivity_ViewBinding(ShopOrderActivity target) {
    // The decor view is the lookup root, so the content layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOrderActivity_ViewBinding(final ShopOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view has another class. The
    // quoted text is the field named in that error.
    target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'countDownLayout'", ShadowLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.bottomPrice = Utils.findRequiredViewAsType(source, R.id.bottom_price, "field 'bottomPrice'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDown'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // Debounced: a click arriving before the main thread re-enables clicks is dropped, so a quick
    // double tap on any of these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onClick'");
    viewPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shop name is both a field and a click target, so it is found once and then cast to TextView
    // for the field.
    view = Utils.findRequiredView(source, R.id.shop_name, "field 'shopName' and method 'onClick'");
    target.shopName = Utils.castView(view, R.id.shop_name, "field 'shopName'", TextView.class);
    viewShopName = view;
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
    ShopOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated unbind hits the guard above.
    this.target = null;

    target.countDownLayout = null;
    target.cover = null;
    target.address = null;
    target.introduction = null;
    target.bottomPrice = null;
    target.shopName = null;
    target.date = null;
    target.countDown = null;
    target.orderNum = null;
    target.orderTime = null;
    target.price = null;
    target.title = null;
    target.loadMask = null;

    // Removing the listeners stops clicks from reaching an activity whose view fields are already
    // null.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewPayBtn.setOnClickListener(null);
    viewPayBtn = null;
    viewShopName.setOnClickListener(null);
    viewShopName = null;
  }
}
