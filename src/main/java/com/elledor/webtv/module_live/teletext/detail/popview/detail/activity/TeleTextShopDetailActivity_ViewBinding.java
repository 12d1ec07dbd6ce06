/*
 * Binds the shop detail screen's views to fields of TeleTextShopDetailActivity and sends clicks on
 * its exchange and back buttons to the activity's onViewClicked. The constructor finds each view
 * by id under a root view and casts it to the field's type. It keeps the two clickable views so
 * that unbind can detach their listeners later. unbind reverses the binding once: it clears the
 * activity's fields and listeners, and a second call throws.
 */
package com.elledor.webtv.module_live.teletext.detail.popview.detail.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_live.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weavey.loading.lib.LoadingLayout;

public class TeleTextShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private TeleTextShopDetailActivity target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View exchangeBtnView;

  private View backBtnView;

  @UiThread
  public TeleTextShopDetailActivity_ViewBinding(TeleTextShopDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeleTextShopDetailActivity_ViewBinding(final TeleTextShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is missing. A layout without exchange_btn therefore fails here instead of at first
    // use.
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
    target.exchangeBtn = Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", TextView.class);
    exchangeBtnView = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable step it posts after a
    // click has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.saleOut = Utils.findRequiredViewAsType(source, R.id.sale_out, "field 'saleOut'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.minusBtn = Utils.findRequiredViewAsType(source, R.id.minus_btn, "field 'minusBtn'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.plusBtn = Utils.findRequiredViewAsType(source, R.id.plus_btn, "field 'plusBtn'", TextView.class);
    target.deadline = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.tipTag = Utils.findRequiredViewAsType(source, R.id.tip_tag, "field 'tipTag'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // back_btn gets no field, only the click handler. The same onViewClicked receives both
    // buttons, with the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeleTextShopDetailActivity target = this.target;
    // A second call lands here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeBtn = null;
    target.loadMask = null;
    target.cover = null;
    target.saleOut = null;
    target.title = null;
    target.score = null;
    target.stock = null;
    target.address = null;
    target.minusBtn = null;
    target.num = null;
    target.plusBtn = null;
    target.deadline = null;
    target.description = null;
    target.tipTag = null;
    target.tips = null;

    // The listeners capture the activity, so removing them leaves the views with no reference to
    // it.
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
