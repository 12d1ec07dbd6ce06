/*
 * Looks up BindingActivity's four edit fields and two buttons by id and stores them in the
 * activity's fields. Clicks on the binding button, the code button and the back view all go to the
 * activity's single onClick. Each lookup throws if its id or type does not match the layout, so
 * this must run after the content view is set. unbind releases everything and may run only once.
 */
package com.elledor.webtv.module_user.login.wx.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class BindingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private BindingActivity target;

  /**
   * Views with listeners are kept so unbind can detach them. The back view has no field on the
   * activity, so this is its only reference.
   */
  private View viewLoginBack;

  private View viewBinding;

  private View viewBtncode;

  @UiThread
  public BindingActivity_ViewBinding(BindingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingActivity_ViewBinding(final BindingActivity target, View source) {
    this.target = target;

    View view;
    target.editinvitation = Utils.findRequiredViewAsType(source, R.id.editinvitation, "field 'editinvitation'", EditText.class);
    target.editname = Utils.findRequiredViewAsType(source, R.id.editname, "field 'editname'", EditText.class);
    target.phononum = Utils.findRequiredViewAsType(source, R.id.phononum, "field 'phononum'", EditText.class);
    target.editcode = Utils.findRequiredViewAsType(source, R.id.editcode, "field 'editcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.binding, "field 'binding' and method 'onClick'");
    target.binding = Utils.castView(view, R.id.binding, "field 'binding'", Button.class);
    viewBinding = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btncode, "field 'btncode' and method 'onClick'");
    target.btncode = Utils.castView(view, R.id.btncode, "field 'btncode'", Button.class);
    viewBtncode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_back, "method 'onClick'");
    viewLoginBack = view;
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
    BindingActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editinvitation = null;
    target.editname = null;
    target.phononum = null;
    target.editcode = null;
    target.binding = null;
    target.btncode = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    viewBinding.setOnClickListener(null);
    viewBinding = null;
    viewBtncode.setOnClickListener(null);
    viewBtncode = null;
    viewLoginBack.setOnClickListener(null);
    viewLoginBack = null;
  }
}
