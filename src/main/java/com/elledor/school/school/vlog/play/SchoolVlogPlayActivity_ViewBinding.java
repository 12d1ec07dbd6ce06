/*
 * Connects a SchoolVlogPlayActivity to its layout. The constructor looks up the list and refresh
 * views by id and stores them in the activity's fields. It also hooks the back button so that a
 * click reaches the activity's no-argument onClick. unbind reverses all of this and may run only
 * once, after binding; the button is kept in a field of this binding only so its listener can be
 * removed there.
 */
package com.elledor.school.school.vlog.play;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolVlogPlayActivity_ViewBinding implements Unbinder {
  private SchoolVlogPlayActivity target;

  private View viewBtnBack;

  @UiThread
  public SchoolVlogPlayActivity_ViewBinding(SchoolVlogPlayActivity target) {
    // Binding to the window's decor view means the activity's content view must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolVlogPlayActivity_ViewBinding(final SchoolVlogPlayActivity target, View source) {
    this.target = target;

    View view;
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The description string goes into the exception that findRequiredView throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    viewBtnBack = view;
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
    SchoolVlogPlayActivity target = this.target;
    // target doubles as the bound flag: the first unbind sets it to null, so a second call throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
