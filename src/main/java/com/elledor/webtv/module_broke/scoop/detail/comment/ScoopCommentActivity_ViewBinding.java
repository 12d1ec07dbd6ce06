/*
 * Binds ScoopCommentActivity's views. The constructor looks up the content EditText and the back
 * and comment buttons under a root view, which defaults to the window's decor view, and routes
 * clicks on both buttons to the activity's single onClick. unbind undoes this by clearing the
 * field and both listeners, and it can run only once.
 */
package com.elledor.webtv.module_broke.scoop.detail.comment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_broke.R;

public class ScoopCommentActivity_ViewBinding implements Unbinder {
  private ScoopCommentActivity target;

  private View backBtnView;

  private View commentBtnView;

  @UiThread
  public ScoopCommentActivity_ViewBinding(ScoopCommentActivity target) {
    // The decor view holds the activity's content only after the layout has been set, so binding
    // must come after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoopCommentActivity_ViewBinding(final ScoopCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under the source view, so a renamed or removed
    // layout id fails here at bind time rather than on click.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    // Both buttons share onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_btn, "method 'onClick'");
    commentBtnView = view;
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
    ScoopCommentActivity target = this.target;
    // A second call finds target already null and throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    commentBtnView.setOnClickListener(null);
    commentBtnView = null;
  }
}
