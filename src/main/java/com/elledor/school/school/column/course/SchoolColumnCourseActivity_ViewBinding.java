/*
 * Binds the course list screen's recycler view, loading mask and refresh layout, and sends
 * back-button taps to the activity's no-argument onClick. The back button has no field of its own;
 * viewBackBtn holds it only so unbind can detach the listener. The one-argument constructor binds
 * against the decor view, so the activity's content must be set before it runs.
 */
package com.elledor.school.school.column.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolColumnCourseActivity_ViewBinding implements Unbinder {
  private SchoolColumnCourseActivity target;

  private View viewBackBtn;

  @UiThread
  public SchoolColumnCourseActivity_ViewBinding(SchoolColumnCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolColumnCourseActivity_ViewBinding(final SchoolColumnCourseActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The description names only the method, since this view fills no field.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind call fail
    // fast.
    SchoolColumnCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadMask = null;
    target.refresh = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
