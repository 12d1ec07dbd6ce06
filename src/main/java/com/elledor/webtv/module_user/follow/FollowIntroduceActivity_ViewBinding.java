/*
 * Butter Knife binding for FollowIntroduceActivity. It finds the introduce_content EditText for
 * mIntroduceContent and routes clicks on back_btn and post_introduce to onClick through debouncing
 * listeners. It keeps both buttons so unbind can detach them. The one-argument constructor binds
 * against the window's decor view.
 */
package com.elledor.webtv.module_user.follow;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class FollowIntroduceActivity_ViewBinding implements Unbinder {
  private FollowIntroduceActivity target;

  private View backBtnView;

  private View postIntroduceView;

  @UiThread
  public FollowIntroduceActivity_ViewBinding(FollowIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowIntroduceActivity_ViewBinding(final FollowIntroduceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks this id or the view is not an EditText.
    target.mIntroduceContent = Utils.findRequiredViewAsType(source, R.id.introduce_content, "field 'mIntroduceContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_introduce, "method 'onClick'");
    postIntroduceView = view;
    // Both buttons share onClick, which tells them apart by the clicked view's id.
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
    FollowIntroduceActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntroduceContent = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    postIntroduceView.setOnClickListener(null);
    postIntroduceView = null;
  }
}
