/*
 * ButterKnife binding for UserAccountModifyActivity. It finds the two password EditTexts in the
 * window and routes clicks on back_btn and next_btn to the activity's onClick. unbind clears the
 * fields and listeners, and it may run only once.
 */
package com.elledor.webtv.module_user.setting.account;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class UserAccountModifyActivity_ViewBinding implements Unbinder {
  private UserAccountModifyActivity target;

  private View viewBackBtn;

  private View viewNextBtn;

  @UiThread
  public UserAccountModifyActivity_ViewBinding(UserAccountModifyActivity target) {
    // The decor view is used as the root, so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountModifyActivity_ViewBinding(final UserAccountModifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name if the view is missing or is not an
    // EditText.
    target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", EditText.class);
    target.confirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'confirmPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, which keeps a double tap on next
    // from submitting twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
    viewNextBtn = view;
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
    UserAccountModifyActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPwd = null;
    target.confirmPwd = null;

    // Dropping the listeners stops the buttons from holding references to the activity through the
    // anonymous classes.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
