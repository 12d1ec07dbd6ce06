/*
 * Binds SchoolReportSignSchoolActivity's refresh layout, list and loading mask, and routes back
 * and commit clicks to its onClick. Views are resolved by id in the source view, and a missing one
 * throws naming the field. The two clickable views are kept so unbind can take their listeners off
 * after it clears the activity's fields.
 */
package com.elledor.school.school.reporter.sign;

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
public class SchoolReportSignSchoolActivity_ViewBinding implements Unbinder {
  private SchoolReportSignSchoolActivity target;

  /**
   * Held only for unbind; the activity has no field for the back button.
   */
  private View viewBackBtn;

  private View viewCommit;

  @UiThread
  public SchoolReportSignSchoolActivity_ViewBinding(SchoolReportSignSchoolActivity target) {
    // Depends on the decor view already holding the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolReportSignSchoolActivity_ViewBinding(final SchoolReportSignSchoolActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if R.id.refresh is missing or is not a SmartRefreshLayout.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    viewCommit = view;
    // Commit and back share the activity's onClick, told apart by view id.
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
    SchoolReportSignSchoolActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
    target.loadMask = null;

    // The listeners reference the activity, so they are removed before the views are released.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
