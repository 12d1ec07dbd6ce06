/*
 * Binds views from the activity's layout to fields of a ScoopRewardAddActivity and sends clicks on
 * six of them to its single onClick(View) method, following Butter Knife's Unbinder contract. The
 * two-argument constructor finds each view by id under the given root, casts it to the field's
 * type and stores it on the target. Views that get a click listener are also kept in private
 * fields so unbind() can detach the listener later. unbind() must run at most once after
 * construction: it nulls the target's view fields and removes the listeners, and a second call
 * throws.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;
import com.elledor.webtv.module_broke.R;

public class ScoopRewardAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind(); null marks the binding as cleared.
   */
  private ScoopRewardAddActivity target;

  /**
   * Kept so unbind() can remove the listener. The back button and date selector have no field on
   * the target, so their fields here are the only references to them.
   */
  private View deleteView;

  private View addVideoView;

  private View commitBtnView;

  private View backBtnView;

  private View dateHintView;

  private View dateSelectorView;

  @UiThread
  public ScoopRewardAddActivity_ViewBinding(ScoopRewardAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoopRewardAddActivity_ViewBinding(final ScoopRewardAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
    commitBtnView = view;
    // DebouncingOnClickListener ignores a click that arrives before its earlier click has been
    // handled and re-enabled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, so onClick must tell the views apart by v's id.
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", EditText.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", BGASortableNinePhotoLayout.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'month'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'day'", TextView.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour_tv, "field 'hour'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_video, "field 'addVideo' and method 'onClick'");
    target.addVideo = Utils.castView(view, R.id.add_video, "field 'addVideo'", ImageButton.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.videoAfterLayout = Utils.findRequiredViewAsType(source, R.id.video_after_layout, "field 'videoAfterLayout'", RelativeLayout.class);
    target.videoBeforeLayout = Utils.findRequiredViewAsType(source, R.id.video_before_layout, "field 'videoBeforeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.date_hint, "field 'dateHint' and method 'onClick'");
    target.dateHint = Utils.castView(view, R.id.date_hint, "field 'dateHint'", TextView.class);
    dateHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is needed for this view, so it is not cast and no target field is set.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_selector, "method 'onClick'");
    dateSelectorView = view;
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
    ScoopRewardAddActivity target = this.target;
    // Throws on a second unbind. The target reference is cleared before any other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views; code that reads them
    // after unbind gets null.
    target.commitBtn = null;
    target.title = null;
    target.summary = null;
    target.photoView = null;
    target.month = null;
    target.day = null;
    target.hour = null;
    target.dateLayout = null;
    target.address = null;
    target.addVideo = null;
    target.videoCover = null;
    target.delete = null;
    target.videoAfterLayout = null;
    target.videoBeforeLayout = null;
    target.dateHint = null;

    // Each listener captures target, so it is removed here to stop the views from keeping the
    // activity reachable.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    dateHintView.setOnClickListener(null);
    dateHintView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    dateSelectorView.setOnClickListener(null);
    dateSelectorView = null;
  }
}
