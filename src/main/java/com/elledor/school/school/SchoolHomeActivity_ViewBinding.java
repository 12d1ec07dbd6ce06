/*
 * Binds the home activity's bottom navigation bar to its field and clears it again on unbind. The
 * one-argument constructor searches the window's decor view, so it only succeeds after the
 * activity's layout has been set.
 */
package com.elledor.school.school;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * ButterKnife binding: fills the @BindView fields.
 */
public class SchoolHomeActivity_ViewBinding implements Unbinder {
  private SchoolHomeActivity target;

  @UiThread
  public SchoolHomeActivity_ViewBinding(SchoolHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolHomeActivity_ViewBinding(final SchoolHomeActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'bottomView' if the layout has no R.id.bottom_view or
    // that view is not a BottomNavigationView.
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", BottomNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolHomeActivity target = this.target;
    // The stored target is nulled on the first call, so a second unbind finds null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomView = null;
  }
}
