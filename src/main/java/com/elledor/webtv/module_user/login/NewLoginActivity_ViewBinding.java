/*
 * Binds NewLoginActivity's views. The constructor finds each id in the source tree and writes
 * userandcode, wxandcode, clause, privacy, title and ruleChk into the activity's fields. It routes
 * clicks on five views to target.onClick, and keeps those five views here so that unbind can
 * detach their listeners. unbind may run only once; it clears the activity's fields and the
 * listeners.
 */
package com.elledor.webtv.module_user.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class NewLoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private NewLoginActivity target;

  private View viewLoginBack;

  private View viewWxandcode;

  private View viewUserandcode;

  private View viewClause;

  private View viewPrivacy;

  @UiThread
  public NewLoginActivity_ViewBinding(NewLoginActivity target) {
    // The decor view is the search root, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewLoginActivity_ViewBinding(final NewLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.userandcode, "field 'userandcode' and method 'onClick'");
    target.userandcode = Utils.castView(view, R.id.userandcode, "field 'userandcode'", TextView.class);
    viewUserandcode = view;
    // All five listeners pass the clicked view to the same onClick, so onClick has to tell the
    // views apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxandcode, "field 'wxandcode' and method 'onClick'");
    target.wxandcode = Utils.castView(view, R.id.wxandcode, "field 'wxandcode'", TextView.class);
    viewWxandcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clause, "field 'clause' and method 'onClick'");
    target.clause = Utils.castView(view, R.id.clause, "field 'clause'", TextView.class);
    viewClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title and ruleChk are bound only as fields and get no click listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ruleChk = Utils.findRequiredViewAsType(source, R.id.ruleChk, "field 'ruleChk'", CheckBox.class);
    // login_back is bound only for its click, and no activity field holds it.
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
    NewLoginActivity target = this.target;
    // A second call throws here instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userandcode = null;
    target.wxandcode = null;
    target.clause = null;
    target.privacy = null;
    target.title = null;
    target.ruleChk = null;

    // Listeners are removed before the references are dropped, so these views no longer hold
    // listeners that point at the activity.
    viewLoginBack.setOnClickListener(null);
    viewLoginBack = null;
    viewWxandcode.setOnClickListener(null);
    viewWxandcode = null;
    viewUserandcode.setOnClickListener(null);
    viewUserandcode = null;
    viewClause.setOnClickListener(null);
    viewClause = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
