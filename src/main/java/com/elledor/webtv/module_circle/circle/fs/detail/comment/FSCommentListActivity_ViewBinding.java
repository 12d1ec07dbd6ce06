/*
 * Connects FSCommentListActivity to its layout: it finds the list, refresh layout and input box by
 * id and stores them in the activity's fields. It also routes clicks on the back and send buttons
 * to btnClick through debouncing listeners. A missing or wrongly typed view makes the lookup throw
 * during construction. unbind reverses all of this, clearing the fields and listeners so the
 * activity and its views are no longer referenced.
 */
package com.elledor.webtv.module_circle.circle.fs.detail.comment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_circle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FSCommentListActivity_ViewBinding implements Unbinder {
  private FSCommentListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View viewBackBtn;

  private View viewSendText;

  @UiThread
  public FSCommentListActivity_ViewBinding(FSCommentListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FSCommentListActivity_ViewBinding(final FSCommentListActivity target, View source) {
    this.target = target;

    View view;
    target.mFollowComment = Utils.findRequiredViewAsType(source, R.id.follow_commment_list, "field 'mFollowComment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.fs_follow_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'btnClick'");
    viewBackBtn = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // posting, which limits double sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_text, "method 'btnClick'");
    viewSendText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FSCommentListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowComment = null;
    target.refreshLayout = null;
    target.editText = null;

    // Removing the listeners drops their references to the activity held by the button views.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSendText.setOnClickListener(null);
    viewSendText = null;
  }
}
