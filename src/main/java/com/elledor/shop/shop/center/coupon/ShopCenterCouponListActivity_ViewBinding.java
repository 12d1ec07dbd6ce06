/*
 * Binds a ShopCenterCouponListActivity's tab layout and view pager into its fields and hooks the
 * left back image to the activity's no-argument onClick. unbind nulls both fields and detaches the
 * back image's listener, and throws if the binding was already cleared.
 */
package com.elledor.shop.shop.center.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Generated-form binding for ShopCenterCouponListActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopCenterCouponListActivity_ViewBinding implements Unbinder {
  private ShopCenterCouponListActivity target;

  private View viewLeftBackImg;

  @UiThread
  public ShopCenterCouponListActivity_ViewBinding(ShopCenterCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCenterCouponListActivity_ViewBinding(final ShopCenterCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Only this binding holds the back image, in viewLeftBackImg, so that its listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.left_back_img, "method 'onClick'");
    viewLeftBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run,
        // so several taps landing in that window reach onClick once.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCenterCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    viewLeftBackImg.setOnClickListener(null);
    viewLeftBackImg = null;
  }
}
