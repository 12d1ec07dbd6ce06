/*
 * ButterKnife binding for UserAccountActivity. It finds the phone_num TextView in the window and
 * routes clicks on back_btn and forgot_btn to the activity's onClick. unbind releases these links,
 * and it may be called only once.
 */
package com.elledor.webtv.module_user.setting.account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class UserAccountActivity_ViewBinding implements Unbinder {
  private UserAccountActivity target;

  private View viewBackBtn;

  private View viewForgotBtn;

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    // The decor view is used as the search root, so views are looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they call doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_btn, "method 'onClick'");
    viewForgotBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountActivity target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNum = null;

    // Removing the listeners stops the views from holding anonymous classes that capture the
    // activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewForgotBtn.setOnClickListener(null);
    viewForgotBtn = null;
  }
}
