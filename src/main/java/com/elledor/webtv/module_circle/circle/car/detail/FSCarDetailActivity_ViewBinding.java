/*
 * Binds FSCarDetailActivity's annotated views and its back-button click, and releases them again.
 * The constructor looks up each id in the source view and writes the result into the activity's
 * public fields. A missing or wrongly typed view throws at bind time. unbind reverses this and may
 * be called only once.
 */
package com.elledor.webtv.module_circle.circle.car.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;

public class FSCarDetailActivity_ViewBinding implements Unbinder {
  private FSCarDetailActivity target;

  private View backBtnView;

  @UiThread
  public FSCarDetailActivity_ViewBinding(FSCarDetailActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FSCarDetailActivity_ViewBinding(final FSCarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    // The debouncing listener ignores clicks that follow too closely, so one tap burst calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FSCarDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xBanner = null;
    target.title = null;
    target.date = null;
    target.tips = null;
    target.content = null;
    target.loadMask = null;

    // Removing the listener stops the button from holding a reference back to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
