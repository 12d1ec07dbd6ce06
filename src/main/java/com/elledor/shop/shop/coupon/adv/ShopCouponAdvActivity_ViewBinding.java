/*
 * Binds ShopCouponAdvActivity's screen by storing thirteen views into activity fields: the title
 * and refresh layout, the shop's cover, name, tag list, contact and address, the coupon's name,
 * tag, value, limit and date, and the loading mask. Three clickable areas, the back button, get
 * button and shop layout, all report to a single onClick(View), which tells them apart by the view
 * it receives. unbind clears every field and detaches all three listeners, and it can run only
 * once.
 */
package com.elledor.shop.shop.coupon.adv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Generated-form binding for ShopCouponAdvActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopCouponAdvActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null state is what detects a second unbind.
   */
  private ShopCouponAdvActivity target;

  /**
   * The three clickable views are kept so that unbind can remove exactly the listeners attached
   * here.
   */
  private View viewBackBtn;

  private View viewGetBtn;

  private View viewShopLayout;

  @UiThread
  public ShopCouponAdvActivity_ViewBinding(ShopCouponAdvActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set as the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCouponAdvActivity_ViewBinding(final ShopCouponAdvActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the stated type, for
    // example if cover is not a RoundedImageView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.tagRecycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'tagRecycler'", RecyclerView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.couponValue = Utils.findRequiredViewAsType(source, R.id.coupon_value, "field 'couponValue'", TextView.class);
    target.couponLimit = Utils.findRequiredViewAsType(source, R.id.coupon_limit, "field 'couponLimit'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    // The local view is reused for each clickable: its listener is set before the variable moves
    // on to the next id.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onClick(View) can branch on its id between the back button,
        // the get button and the shop block.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_btn, "method 'onClick'");
    viewGetBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_layout, "method 'onClick'");
    viewShopLayout = view;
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
    ShopCouponAdvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of touching the views twice.
    this.target = null;

    target.title = null;
    target.refresh = null;
    target.cover = null;
    target.shopName = null;
    target.tagRecycler = null;
    target.contact = null;
    target.address = null;
    target.couponName = null;
    target.tag = null;
    target.couponValue = null;
    target.couponLimit = null;
    target.date = null;
    target.loadMask = null;

    // Removing the listeners also drops the anonymous listeners' captured reference to the
    // activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewGetBtn.setOnClickListener(null);
    viewGetBtn = null;
    viewShopLayout.setOnClickListener(null);
    viewShopLayout = null;
  }
}
