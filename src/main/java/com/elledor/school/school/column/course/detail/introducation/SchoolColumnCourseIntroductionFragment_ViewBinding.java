/*
 * Binds the single text view of the course introduction fragment from the root view it is given,
 * and nulls it on unbind.
 */
package com.elledor.school.school.column.course.detail.introducation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.school.R;

/**
 * ButterKnife binding: fills the @BindView fields.
 */
public class SchoolColumnCourseIntroductionFragment_ViewBinding implements Unbinder {
  private SchoolColumnCourseIntroductionFragment target;

  @UiThread
  public SchoolColumnCourseIntroductionFragment_ViewBinding(final SchoolColumnCourseIntroductionFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if R.id.content is missing or is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the stored target already null and throws IllegalStateException.
    SchoolColumnCourseIntroductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
