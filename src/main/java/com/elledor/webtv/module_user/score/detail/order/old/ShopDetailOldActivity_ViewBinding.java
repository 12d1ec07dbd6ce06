/*
 * Connects the activity's layout to its fields and its click handler. The one-argument constructor
 * searches the window's decor view, and each required lookup throws if the id is missing or has
 * the wrong type. The exchange and back buttons both forward to the activity's onClick. unbind
 * reverses all of this by clearing every field and detaching both listeners, and it may run only
 * once.
 */
package com.elledor.webtv.module_user.score.detail.order.old;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.module_user.R;
import com.weavey.loading.lib.LoadingLayout;

public class ShopDetailOldActivity_ViewBinding implements Unbinder {
  private ShopDetailOldActivity target;

  /**
   * Kept so that unbind can remove the click listeners it set.
   */
  private View exchangeView;
  private View backView;

  @UiThread
  public ShopDetailOldActivity_ViewBinding(ShopDetailOldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailOldActivity_ViewBinding(final ShopDetailOldActivity target, View source) {
    this.target = target;

    View view;
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.saleOut = Utils.findRequiredViewAsType(source, R.id.sale_out, "field 'saleOut'", RoundedImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.deadline = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onClick'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    exchangeView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // rapid double tap on exchange starts only one login check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipsTag = Utils.findRequiredViewAsType(source, R.id.tips_tag, "field 'tipsTag'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The back button has no field, only a click binding, so it is looked up just to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backView = view;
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
    ShopDetailOldActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of writing to the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.saleOut = null;
    target.num = null;
    target.score = null;
    target.stock = null;
    target.deadline = null;
    target.address = null;
    target.description = null;
    target.loadMask = null;
    target.exchangeBtn = null;
    target.tipsTag = null;
    target.title = null;
    target.tips = null;

    exchangeView.setOnClickListener(null);
    exchangeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
