/*
 * Wires an activity's views to its fields. The constructor looks up four required views under the
 * given root and stores them on the target. It also routes the back button to the target's
 * no-argument onClick through a debouncing listener. unbind reverses this by nulling the target's
 * fields and detaching the listener, and it can run only once: a second call finds target already
 * null and throws.
 */
package com.elledor.school.school.column.detail.news;

import android.view.View;
import android.widget.TextView;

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
public class SchoolColumnNewsActivity_ViewBinding implements Unbinder {
  private SchoolColumnNewsActivity target;

  private View viewBackBtn;

  @UiThread
  public SchoolColumnNewsActivity_ViewBinding(SchoolColumnNewsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolColumnNewsActivity_ViewBinding(final SchoolColumnNewsActivity target, View source) {
    this.target = target;

    View view;
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Only the View reference is kept, with no field on the target, because the back button is
    // bound just for its click.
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
    SchoolColumnNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadMask = null;
    target.refresh = null;
    target.recycleView = null;
    target.title = null;

    // Detaching the listener drops the anonymous class, which captures target.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
