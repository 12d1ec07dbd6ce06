/*
 * Connects ShopDetailActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one looks up each required view by id, stores it in the matching public field, and
 * sends clicks on the back and commit buttons to onViewClicked. unbind nulls those fields and
 * detaches both listeners, and it may run only once per binding.
 */
package com.elledor.webtv.module_user.score.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Both buttons are kept so unbind can remove their click listeners.
   */
  private View viewBackBtn;

  private View viewCommitBtn;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the field in its message, when the id is missing or the
    // view has another type, so the layout and the field types must match.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", XBanner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.exchangeNum = Utils.findRequiredViewAsType(source, R.id.exchange_num, "field 'exchangeNum'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    viewBackBtn = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onViewClicked, for both
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    viewCommitBtn = view;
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
    ShopDetailActivity target = this.target;
    // A second unbind throws, because target is already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.title = null;
    target.score = null;
    target.stock = null;
    target.exchangeNum = null;
    target.content = null;
    target.loadMask = null;

    // Listeners are removed so the buttons no longer call back into the activity once it is
    // unbound.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCommitBtn.setOnClickListener(null);
    viewCommitBtn = null;
  }
}
