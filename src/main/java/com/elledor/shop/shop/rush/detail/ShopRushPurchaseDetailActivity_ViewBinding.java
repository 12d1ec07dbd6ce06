/*
 * Connects ShopRushPurchaseDetailActivity to its layout. The constructor looks up each view by id,
 * stores it in the matching activity field, and routes clicks on the back, share, organization and
 * bottom views to the activity's single onClick. unbind reverses this: it nulls the activity's
 * fields and detaches the four listeners, using the binding's own view references because three of
 * those views have no activity field.
 */
package com.elledor.shop.shop.rush.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Generated-form binding for ShopRushPurchaseDetailActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopRushPurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this. A null value marks the binding as already released, which makes a second
   * unbind throw.
   */
  private ShopRushPurchaseDetailActivity target;

  /**
   * These references exist so unbind can still reach the clickable views after the activity's
   * fields are nulled. Back, share and organization are never stored on the activity at all.
   */
  private View viewBackBtn;

  private View viewShareBtn;

  private View viewOrganizationLayout;

  private View viewBottomLayout;

  @UiThread
  public ShopRushPurchaseDetailActivity_ViewBinding(ShopRushPurchaseDetailActivity target) {
    // Uses the window's decor view as the search root. The activity's content must therefore be
    // set before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRushPurchaseDetailActivity_ViewBinding(final ShopRushPurchaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // stated class. The quoted text names the field in that error message.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'loadMask'", LoadingLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'headLayout'", RelativeLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", RelativeLayout.class);
    target.messageHead = Utils.findRequiredViewAsType(source, R.id.message_head, "field 'messageHead'", RoundedImageView.class);
    target.messageTxt = Utils.findRequiredViewAsType(source, R.id.message_txt, "field 'messageTxt'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.timeTips = Utils.findRequiredViewAsType(source, R.id.time_tips, "field 'timeTips'", TextView.class);
    target.timeDay = Utils.findRequiredViewAsType(source, R.id.time_day, "field 'timeDay'", TextView.class);
    target.timeHour = Utils.findRequiredViewAsType(source, R.id.time_hour, "field 'timeHour'", TextView.class);
    target.timeMinute = Utils.findRequiredViewAsType(source, R.id.time_minute, "field 'timeMinute'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.expiryDate = Utils.findRequiredViewAsType(source, R.id.expiry_date, "field 'expiryDate'", TextView.class);
    target.restNum = Utils.findRequiredViewAsType(source, R.id.rest_num, "field 'restNum'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", TextView.class);
    target.orgTag = Utils.findRequiredViewAsType(source, R.id.org_flag, "field 'orgTag'", ImageView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.rushPurchaseTxt = Utils.findRequiredViewAsType(source, R.id.rush_purchase, "field 'rushPurchaseTxt'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.picThree = Utils.findRequiredViewAsType(source, R.id.pic_three, "field 'picThree'", RoundedImageView.class);
    target.picTwo = Utils.findRequiredViewAsType(source, R.id.pic_two, "field 'picTwo'", RoundedImageView.class);
    target.picOne = Utils.findRequiredViewAsType(source, R.id.pic_one, "field 'picOne'", RoundedImageView.class);
    // The back, share and organization views are wired for clicks only; the activity holds no
    // field for them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the clicked view, so that method has to
        // branch on which view it received.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    viewShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.organization_layout, "method 'onClick'");
    viewOrganizationLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom view is the only one here that is both stored on the activity and clickable. It
    // is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout' and method 'onClick'");
    // castView checks the view against RelativeLayout and throws with the field description if it
    // does not match.
    target.bottomLayout = Utils.castView(view, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    viewBottomLayout = view;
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
    ShopRushPurchaseDetailActivity target = this.target;
    // Guards against a repeated unbind. Because target is cleared first, any later call fails here
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields read null, so activity code that runs later
    // sees null there.
    target.loadMask = null;
    target.headLayout = null;
    target.message = null;
    target.messageHead = null;
    target.messageTxt = null;
    target.refresh = null;
    target.xBanner = null;
    target.price = null;
    target.timeTips = null;
    target.timeDay = null;
    target.timeHour = null;
    target.timeMinute = null;
    target.title = null;
    target.expiryDate = null;
    target.restNum = null;
    target.address = null;
    target.organization = null;
    target.orgTag = null;
    target.introduction = null;
    target.bottomLayout = null;
    target.rushPurchaseTxt = null;
    target.imageLayout = null;
    target.picThree = null;
    target.picTwo = null;
    target.picOne = null;

    // Listeners are removed through the binding's own references so clicks on views that outlive
    // this call no longer reach the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
    viewOrganizationLayout.setOnClickListener(null);
    viewOrganizationLayout = null;
    viewBottomLayout.setOnClickListener(null);
    viewBottomLayout = null;
  }
}
