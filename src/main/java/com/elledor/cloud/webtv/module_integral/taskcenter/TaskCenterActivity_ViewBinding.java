/*
 * Connects TaskCenterActivity's annotated fields to views in its layout and routes sign-in button
 * clicks to onViewClicked. The constructor looks up each id in the source view, casts the result
 * to the field's declared type and assigns it to the activity, failing if a required view is
 * missing. The button's view is kept so unbind can detach its listener. unbind clears the activity
 * reference and every field, and a second call throws.
 */
package com.elledor.cloud.webtv.module_integral.taskcenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.cloud.webtv.module_integral.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  private View signedBtnView;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    // With no explicit source, the activity window's decor view is searched, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.taskcenterTitle = Utils.findRequiredViewAsType(source, R.id.taskcenter_title, "field 'taskcenterTitle'", TextView.class);
    target.taskcenterToolbar = Utils.findRequiredViewAsType(source, R.id.taskcenter_toolbar, "field 'taskcenterToolbar'", Toolbar.class);
    target.taskcenterTipRule = Utils.findRequiredViewAsType(source, R.id.taskcenter_tip_rule, "field 'taskcenterTipRule'", TextView.class);
    // Looked up without a cast first, so the same view can be both assigned to the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.taskcenter_signed_btn, "field 'taskcenterSignedBtn' and method 'onViewClicked'");
    target.taskcenterSignedBtn = Utils.castView(view, R.id.taskcenter_signed_btn, "field 'taskcenterSignedBtn'", Button.class);
    // Kept separately because unbind nulls the activity's field, yet it still has to remove the
    // listener from this view.
    signedBtnView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.taskcenterContinuousDay = Utils.findRequiredViewAsType(source, R.id.taskcenter_continuous_day, "field 'taskcenterContinuousDay'", TextView.class);
    target.taskcenterSignedRecyclerview = Utils.findRequiredViewAsType(source, R.id.taskcenter_signed_recyclerview, "field 'taskcenterSignedRecyclerview'", RecyclerView.class);
    target.taskcenterHeadLayout = Utils.findRequiredViewAsType(source, R.id.taskcenter_head_layout, "field 'taskcenterHeadLayout'", ConstraintLayout.class);
    // Divider fields are declared as plain View, so no cast is needed and findRequiredView is used
    // directly.
    target.taskcenterDividerLine = Utils.findRequiredView(source, R.id.taskcenter_divider_line, "field 'taskcenterDividerLine'");
    target.taskcenterTipTitle = Utils.findRequiredViewAsType(source, R.id.taskcenter_tip_title, "field 'taskcenterTipTitle'", TextView.class);
    target.taskcenterDividerLine2 = Utils.findRequiredView(source, R.id.taskcenter_divider_line2, "field 'taskcenterDividerLine2'");
    target.taskcenterReadReward = Utils.findRequiredViewAsType(source, R.id.taskcenter_read_reward, "field 'taskcenterReadReward'", TextView.class);
    target.taskcenterReadTipMessage = Utils.findRequiredViewAsType(source, R.id.taskcenter_read_tip_message, "field 'taskcenterReadTipMessage'", TextView.class);
    target.taskcenterLiveReward = Utils.findRequiredViewAsType(source, R.id.taskcenter_live_reward, "field 'taskcenterLiveReward'", TextView.class);
    target.taskcenterLiveTipMessage = Utils.findRequiredViewAsType(source, R.id.taskcenter_live_tip_message, "field 'taskcenterLiveTipMessage'", TextView.class);
    target.taskcenterCommentReward = Utils.findRequiredViewAsType(source, R.id.taskcenter_comment_reward, "field 'taskcenterCommentReward'", TextView.class);
    target.taskcenterCommentTipMessage = Utils.findRequiredViewAsType(source, R.id.taskcenter_comment_tip_message, "field 'taskcenterCommentTipMessage'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.taskcenterSignReward = Utils.findRequiredViewAsType(source, R.id.taskcenter_sign_reward, "field 'taskcenterSignReward'", TextView.class);
    target.taskcenterPublishCommentTotal = Utils.findRequiredViewAsType(source, R.id.taskcenter_publish_comment_total, "field 'taskcenterPublishCommentTotal'", TextView.class);
    target.taskcenterPublishCommentEverytime = Utils.findRequiredViewAsType(source, R.id.taskcenter_publish_comment_everytime, "field 'taskcenterPublishCommentEverytime'", TextView.class);
    target.taskcenterPublishEverytime = Utils.findRequiredViewAsType(source, R.id.taskcenter_publish_everytime, "field 'taskcenterPublishEverytime'", TextView.class);
    target.taskcenterPublishTotal = Utils.findRequiredViewAsType(source, R.id.taskcenter_publish_total, "field 'taskcenterPublishTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCenterActivity target = this.target;
    // A null target means unbind has already run; the exception makes a double unbind fail loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any later call reaches the check above.
    this.target = null;

    target.taskcenterTitle = null;
    target.taskcenterToolbar = null;
    target.taskcenterTipRule = null;
    target.taskcenterSignedBtn = null;
    target.taskcenterContinuousDay = null;
    target.taskcenterSignedRecyclerview = null;
    target.taskcenterHeadLayout = null;
    target.taskcenterDividerLine = null;
    target.taskcenterTipTitle = null;
    target.taskcenterDividerLine2 = null;
    target.taskcenterReadReward = null;
    target.taskcenterReadTipMessage = null;
    target.taskcenterLiveReward = null;
    target.taskcenterLiveTipMessage = null;
    target.taskcenterCommentReward = null;
    target.taskcenterCommentTipMessage = null;
    target.rootLayout = null;
    target.taskcenterSignReward = null;
    target.taskcenterPublishCommentTotal = null;
    target.taskcenterPublishCommentEverytime = null;
    target.taskcenterPublishEverytime = null;
    target.taskcenterPublishTotal = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    signedBtnView.setOnClickListener(null);
    signedBtnView = null;
  }
}
