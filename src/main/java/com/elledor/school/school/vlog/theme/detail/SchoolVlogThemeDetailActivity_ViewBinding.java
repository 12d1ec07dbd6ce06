/*
 * Connects a SchoolVlogThemeDetailActivity to its layout. Ten views, from the scroll view and
 * toolbar to the cover, titles and summary, are looked up by id into the activity's fields. The
 * shoot_btn, back_btn and back views each get a listener that calls the activity's single onClick
 * with the clicked view. Because one handler serves three views, it has to tell them apart by the
 * view or its id. unbind clears the fields and removes the three listeners, and may run only once.
 */
package com.elledor.school.school.vlog.theme.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.elledor.webtv.commonlib.utils.TranslucentScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolVlogThemeDetailActivity_ViewBinding implements Unbinder {
  private SchoolVlogThemeDetailActivity target;

  private View viewShootBtn;

  private View viewBackBtn;

  private View viewBack;

  @UiThread
  public SchoolVlogThemeDetailActivity_ViewBinding(SchoolVlogThemeDetailActivity target) {
    // The decor view holds the whole window, so every id below must exist in the activity's
    // content or its lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolVlogThemeDetailActivity_ViewBinding(final SchoolVlogThemeDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup; the per-button fields of this binding keep each
    // one for unbind.
    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", TranslucentScrollView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", TextView.class);
    // shoot_btn is not stored in the activity; only this binding keeps it, to attach and later
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.shoot_btn, "method 'onClick'");
    viewShootBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_btn and back are separate views that both route to onClick, so removing either id from
    // the layout makes binding fail.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    SchoolVlogThemeDetailActivity target = this.target;
    // Fails loudly on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.toolbarLayout = null;
    target.toolbar = null;
    target.refresh = null;
    target.recyclerView = null;
    target.loadMask = null;
    target.cover = null;
    target.title = null;
    target.toolbarTitle = null;
    target.summary = null;

    // Each listener captures target, so removing them means the views no longer reach the activity
    // after unbind.
    viewShootBtn.setOnClickListener(null);
    viewShootBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
