/*
 * Binds the clue form's views into SchoolReportClueActivity's fields and sends clicks on location,
 * back and post to its single onClick. The constructor looks up each required view by id, casts it
 * to its field's type and assigns it to the activity. It keeps the three clickable views in
 * private fields so that unbind can detach their listeners. unbind then clears every field and may
 * run only once per binding.
 */
package com.elledor.school.school.reporter.clue;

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

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolReportClueActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then treats a null here as a second call.
   */
  private SchoolReportClueActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity holds no field for this view.
   */
  private View viewBackBtn;

  private View viewLocation;

  private View viewPostBtn;

  @UiThread
  public SchoolReportClueActivity_ViewBinding(SchoolReportClueActivity target) {
    // Reads the activity's decor view, so setContentView must already have run or the required
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolReportClueActivity_ViewBinding(final SchoolReportClueActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception message when the id is missing or the view
    // has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // Looked up once and used both as the mLocation field and as a click source.
    view = Utils.findRequiredView(source, R.id.location, "field 'mLocation' and method 'onClick'");
    target.mLocation = Utils.castView(view, R.id.location, "field 'mLocation'", TextView.class);
    viewLocation = view;
    // Every listener calls the same target.onClick, so onClick must tell the views apart by id;
    // the debouncing listener drops a second tap that arrives while one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.NinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.nine_photo_layout, "field 'NinePhotoLayout'", BGASortableNinePhotoLayout.class);
    target.numTip = Utils.findRequiredViewAsType(source, R.id.num_tip, "field 'numTip'", TextView.class);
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
    SchoolReportClueActivity target = this.target;
    // A second unbind fails here instead of silently clearing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.phone = null;
    target.mLocation = null;
    target.NinePhotoLayout = null;
    target.numTip = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener captured through target.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewPostBtn.setOnClickListener(null);
    viewPostBtn = null;
  }
}
