/*
 * Binds SchoolReportPublishActivity's views in the ButterKnife manner. It looks up the counter,
 * text field and photo layout and assigns them to the activity's fields. It routes the back and
 * post buttons to the activity's onClick through debouncing listeners, which ignore rapid repeated
 * clicks. unbind clears all of this.
 */
package com.elledor.school.school.reporter.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.elledor.webtv.commonlib.utils.ninephotolayout.BGASortableNinePhotoLayout;

public class SchoolReportPublishActivity_ViewBinding implements Unbinder {
  private SchoolReportPublishActivity target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View viewBackBtn;

  private View viewPostBtn;

  @UiThread
  public SchoolReportPublishActivity_ViewBinding(SchoolReportPublishActivity target) {
    // With no view given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolReportPublishActivity_ViewBinding(final SchoolReportPublishActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.numTip = Utils.findRequiredViewAsType(source, R.id.num_tip, "field 'numTip'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.NinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.NinePhotoLayout, "field 'NinePhotoLayout'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.post_btn, "method 'onClick'");
    viewPostBtn = view;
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
    SchoolReportPublishActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTip = null;
    target.content = null;
    target.NinePhotoLayout = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewPostBtn.setOnClickListener(null);
    viewPostBtn = null;
  }
}
