/*
 * Connects a SchoolVlogThemeListActivity to its layout. The refresh, list, loading mask and
 * toolbar views are looked up by id and written into the activity's fields, and unbind sets those
 * four fields back to null. No click handlers are attached, so unbind has no listeners to detach.
 * The constructor needs the content view already in place, and unbind may run only once per
 * binding.
 */
package com.elledor.school.school.vlog.theme;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * ButterKnife binding: fills the @BindView fields.
 */
public class SchoolVlogThemeListActivity_ViewBinding implements Unbinder {
  private SchoolVlogThemeListActivity target;

  @UiThread
  public SchoolVlogThemeListActivity_ViewBinding(SchoolVlogThemeListActivity target) {
    // The window's decor view is the root that is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolVlogThemeListActivity_ViewBinding(final SchoolVlogThemeListActivity target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolVlogThemeListActivity target = this.target;
    // The first unbind leaves target null, so a repeat call throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
    target.loadMask = null;
    target.toolbar = null;
  }
}
