/*
 * Butter Knife binding for UserFansActivity. It wires back_btn to onViewClicked through a
 * debouncing listener and keeps the view so unbind can detach the listener. The one-argument
 * constructor binds against the window's decor view.
 */
package com.elledor.webtv.module_user.fans;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class UserFansActivity_ViewBinding implements Unbinder {
  private UserFansActivity target;

  private View backBtnView;

  @UiThread
  public UserFansActivity_ViewBinding(UserFansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFansActivity_ViewBinding(final UserFansActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops its reference to the activity; a second unbind throws because
    // target is already null.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
