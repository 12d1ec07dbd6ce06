/*
 * Binds the course live fragment's list from the fragment's root view and clears it on unbind.
 */
package com.elledor.school.school.column.course.detail.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.school.R;

/**
 * ButterKnife binding: fills the @BindView fields.
 */
public class SchoolColumnCourseLiveFragment_ViewBinding implements Unbinder {
  private SchoolColumnCourseLiveFragment target;

  @UiThread
  public SchoolColumnCourseLiveFragment_ViewBinding(final SchoolColumnCourseLiveFragment target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException naming 'recycleView' if the view under recycle_view
    // is absent or is not a RecyclerView.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy and a null guard mean unbind may only run once.
    SchoolColumnCourseLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
  }
}
