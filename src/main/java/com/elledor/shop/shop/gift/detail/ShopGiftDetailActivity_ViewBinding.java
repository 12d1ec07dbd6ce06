/*
 * Binds ShopGiftDetailActivity's layout by storing sixteen views into activity fields, from the
 * loading mask and refresh layout through the cover, text views, code and QR-code areas. Both the
 * back button and the shop name send taps to the activity's onClick(View). The shop name is the
 * one view that is both a field and a click source. unbind clears all of it, and throws if it is
 * called again.
 */
package com.elledor.shop.shop.gift.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.elledor.shop.view.AlignTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Generated-form binding for ShopGiftDetailActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopGiftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind tests it to refuse a second call.
   */
  private ShopGiftDetailActivity target;

  /**
   * Both clickable views are kept so that unbind can detach their listeners.
   */
  private View viewBackBtn;

  private View viewShopName;

  @UiThread
  public ShopGiftDetailActivity_ViewBinding(ShopGiftDetailActivity target) {
    // Searches under the window's decor view, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGiftDetailActivity_ViewBinding(final ShopGiftDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent or its view has a different type; for example,
    // orderNum must be an AlignTextView and status an ImageView.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.giftIntroduction = Utils.findRequiredViewAsType(source, R.id.gift_introduction, "field 'giftIntroduction'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", AlignTextView.class);
    target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", ImageView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
    target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_layout, "field 'qrCodeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets onClick(View) tell the back button from the shop name.
        target.onClick(p0);
      }
    });
    // shop_name is looked up once and used twice: it is cast into the shopName field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.shop_name, "field 'shopName' and method 'onClick'");
    // castView throws if the view at shop_name is not a TextView.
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
    ShopGiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that calling unbind again fails the check above.
    this.target = null;

    target.loadMask = null;
    target.refresh = null;
    target.cover = null;
    target.title = null;
    target.shopName = null;
    target.price = null;
    target.date = null;
    target.address = null;
    target.codeLayout = null;
    target.code = null;
    target.giftIntroduction = null;
    target.orderNum = null;
    target.orderTime = null;
    target.status = null;
    target.qrCode = null;
    target.qrCodeLayout = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewShopName.setOnClickListener(null);
    viewShopName = null;
  }
}
