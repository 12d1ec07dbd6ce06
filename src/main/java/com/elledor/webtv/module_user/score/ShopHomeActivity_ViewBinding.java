/*
 * Binds ShopHomeActivity's views. It looks up the title TextView and the back button under a root
 * view, stores the title view in titleTv, and sends back-button clicks to onViewClicked. unbind
 * undoes both and may run only once.
 */
package com.elledor.webtv.module_user.score;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class ShopHomeActivity_ViewBinding implements Unbinder {
  private ShopHomeActivity target;

  private View backBtn;

  @UiThread
  public ShopHomeActivity_ViewBinding(ShopHomeActivity target) {
    // When only the activity is given, the window's decor view becomes the root, so the ids are
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopHomeActivity_ViewBinding(final ShopHomeActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtn = view;
    // The debouncing listener drops taps that come right after an earlier one, so rapid repeated
    // taps do not each reach onViewClicked.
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
    ShopHomeActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}
