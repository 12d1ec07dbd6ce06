/*
 * Connects a ShopCenterCouponDetailActivity to its layout. The shop cover, name and address, date,
 * code, QR image, tag image, rule text, loading mask and refresh layout go into the activity's
 * fields. The shop_contact, shop_address and back_btn views all call the activity's onClick with
 * the clicked view, and shop_address is the one view that is both a field and a click target.
 * unbind nulls all ten fields and detaches the three listeners, and throws if called again.
 */
package com.elledor.shop.shop.center.coupon.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Generated-form binding for ShopCenterCouponDetailActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopCenterCouponDetailActivity_ViewBinding implements Unbinder {
  private ShopCenterCouponDetailActivity target;

  private View viewShopContact;

  private View viewShopAddress;

  private View viewBackBtn;

  @UiThread
  public ShopCenterCouponDetailActivity_ViewBinding(ShopCenterCouponDetailActivity target) {
    // The decor view is searched, so the activity's content must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCenterCouponDetailActivity_ViewBinding(final ShopCenterCouponDetailActivity target, View source) {
    this.target = target;

    View view;
    target.shopCover = Utils.findRequiredViewAsType(source, R.id.shop_cover, "field 'shopCover'", RoundedImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", ImageView.class);
    target.couponRule = Utils.findRequiredViewAsType(source, R.id.coupon_rule, "field 'couponRule'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The activity does not keep shop_contact; this binding's field exists only to detach its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.shop_contact, "method 'onClick'");
    viewShopContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is found once and then cast, so it serves as both the field and the click source;
    // castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.shop_address, "field 'shopAddress' and method 'onClick'");
    target.shopAddress = Utils.castView(view, R.id.shop_address, "field 'shopAddress'", TextView.class);
    viewShopAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three listeners share one onClick, which must tell the views apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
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
    ShopCenterCouponDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCover = null;
    target.shopName = null;
    target.shopAddress = null;
    target.date = null;
    target.code = null;
    target.qrCode = null;
    target.tag = null;
    target.couponRule = null;
    target.loadMask = null;
    target.refresh = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    viewShopContact.setOnClickListener(null);
    viewShopContact = null;
    viewShopAddress.setOnClickListener(null);
    viewShopAddress = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
