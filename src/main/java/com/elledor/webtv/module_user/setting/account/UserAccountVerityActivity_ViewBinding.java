/*
 * ButterKnife binding for UserAccountVerityActivity. It finds the tips, phone_num and code views
 * and the code_btn in the window, and routes clicks on code_btn, back_btn and next_btn to the
 * activity's single onClick. code_btn is both stored in a field and given a listener. unbind
 * clears every field and listener, and it may be called only once.
 */
package com.elledor.webtv.module_user.setting.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class UserAccountVerityActivity_ViewBinding implements Unbinder {
  private UserAccountVerityActivity target;

  private View viewCodeBtn;

  private View viewBackBtn;

  private View viewNextBtn;

  @UiThread
  public UserAccountVerityActivity_ViewBinding(UserAccountVerityActivity target) {
    // The decor view serves as the search root, so views anywhere in the window content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountVerityActivity_ViewBinding(final UserAccountVerityActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the view is missing or has another type.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // code_btn is looked up once as a plain View, because it serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onClick'");
    // castView checks that the view is a TextView before assigning it, and throws otherwise.
    target.codeBtn = Utils.castView(view, R.id.code_btn, "field 'codeBtn'", TextView.class);
    viewCodeBtn = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not send
    // two code requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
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
    UserAccountVerityActivity target = this.target;
    // unbind throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips = null;
    target.phoneNum = null;
    target.code = null;
    // Clearing the fields drops the activity's references to its views.
    target.codeBtn = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous classes.
    viewCodeBtn.setOnClickListener(null);
    viewCodeBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
  }
}
