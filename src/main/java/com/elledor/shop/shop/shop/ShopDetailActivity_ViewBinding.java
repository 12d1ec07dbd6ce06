/*
 * Connects ShopDetailActivity to its layout. The constructor finds the loading layout, the refresh
 * wrapper, the title, the cover list, the follower count, the expandable description, and the
 * news, coupon and showcase lists and containers. It also routes seven click targets to the
 * activity's onClick. The follow, address and rush-purchase views are also stored on the activity,
 * while back, share, contact and showcase-more are held only by the binding. unbind nulls all
 * sixteen activity fields and detaches the seven listeners through the binding's own references.
 */
package com.elledor.shop.shop.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Generated-form binding for ShopDetailActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind; its null state is what rejects a second
   * unbind.
   */
  private ShopDetailActivity target;

  /**
   * These seven references exist so unbind can detach the listeners, because four of the views
   * have no activity field to reach them by.
   */
  private View viewBackBtn;

  private View viewFollowBtn;

  private View viewShareBtn;

  private View viewContactBtn;

  private View viewAddressBtn;

  private View viewRushPurchaseBtn;

  private View viewShowcaseMore;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Searches from the decor view, so the content layout must be set first or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing under source or the view is of another class. The
    // quoted text names the field in that error.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.coverRecycler = Utils.findRequiredViewAsType(source, R.id.cover_recycler, "field 'coverRecycler'", RecyclerView.class);
    target.followNum = Utils.findRequiredViewAsType(source, R.id.follow_num, "field 'followNum'", TextView.class);
    // description is typed as ExpandableTextView, so the layout's view must be that class or a
    // subclass for the lookup to succeed.
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", ExpandableTextView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.news_recycler, "field 'newsRecycler'", RecyclerView.class);
    target.newsLayout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'newsLayout'", RelativeLayout.class);
    target.couponTitle = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'couponTitle'", TextView.class);
    target.couponRecycler = Utils.findRequiredViewAsType(source, R.id.coupon_recycler, "field 'couponRecycler'", RecyclerView.class);
    target.showcaseRecycler = Utils.findRequiredViewAsType(source, R.id.showcase_recycler, "field 'showcaseRecycler'", RecyclerView.class);
    target.showcaseLayout = Utils.findRequiredViewAsType(source, R.id.showcase_layout, "field 'showcaseLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // Debounced: a click that comes before the main thread re-enables clicks is dropped, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick with the clicked view, so that method has to
        // branch on which view it got.
        target.onClick(p0);
      }
    });
    // The follow, address and rush-purchase views are each found once and cast for their fields; a
    // class mismatch makes castView throw.
    view = Utils.findRequiredView(source, R.id.follow_btn, "field 'followBtn' and method 'onClick'");
    target.followBtn = Utils.castView(view, R.id.follow_btn, "field 'followBtn'", ImageButton.class);
    viewFollowBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.contact_btn, "method 'onClick'");
    viewContactBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_btn, "field 'addressBtn' and method 'onClick'");
    target.addressBtn = Utils.castView(view, R.id.address_btn, "field 'addressBtn'", TextView.class);
    viewAddressBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rush_purchase_btn, "field 'rushPurchaseBtn' and method 'onClick'");
    // The cast target is ResizableImageView, so the layout must declare that class, or a subclass,
    // at this id.
    target.rushPurchaseBtn = Utils.castView(view, R.id.rush_purchase_btn, "field 'rushPurchaseBtn'", ResizableImageView.class);
    viewRushPurchaseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.showcase_more, "method 'onClick'");
    viewShowcaseMore = view;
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
    ShopDetailActivity target = this.target;
    // Throws on a repeated unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields read null, so activity code that runs after unbind
    // sees null there.
    target.loadMask = null;
    target.refresh = null;
    target.followBtn = null;
    target.title = null;
    target.coverRecycler = null;
    target.followNum = null;
    target.addressBtn = null;
    target.description = null;
    target.newsTitle = null;
    target.newsRecycler = null;
    target.newsLayout = null;
    target.couponTitle = null;
    target.couponRecycler = null;
    target.rushPurchaseBtn = null;
    target.showcaseRecycler = null;
    target.showcaseLayout = null;

    // Listeners are removed so views that outlive this call no longer reach the activity's
    // onClick.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewFollowBtn.setOnClickListener(null);
    viewFollowBtn = null;
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
    viewContactBtn.setOnClickListener(null);
    viewContactBtn = null;
    viewAddressBtn.setOnClickListener(null);
    viewAddressBtn = null;
    viewRushPurchaseBtn.setOnClickListener(null);
    viewRushPurchaseBtn = null;
    viewShowcaseMore.setOnClickListener(null);
    viewShowcaseMore = null;
  }
}
