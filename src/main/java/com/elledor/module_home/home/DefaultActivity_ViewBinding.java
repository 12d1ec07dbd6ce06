/*
 * Finds the back button and title view by id, assigns them to the activity's fields and clears
 * them on unbind. The one-argument constructor searches from the window's decor view, so the
 * content view must be set before binding.
 */
package com.elledor.module_home.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_home.R;

public class DefaultActivity_ViewBinding implements Unbinder {
  private DefaultActivity target;

  @UiThread
  public DefaultActivity_ViewBinding(DefaultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultActivity_ViewBinding(DefaultActivity target, View source) {
    this.target = target;

    // Throws with the field name if either view is absent or of another type.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.mTitle = null;
  }
}
