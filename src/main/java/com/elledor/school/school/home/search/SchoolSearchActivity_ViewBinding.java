/*
 * Binds a search activity's views. The constructor resolves thirteen required views under the
 * window's decor view or a given root and assigns them to the activity. Taps on the back, search
 * and delete buttons go to the activity's onClick(View) with debouncing. Only the delete button is
 * also a field; the other two are kept just for their listeners. unbind clears the fields and
 * listeners once and throws if called again.
 */
package com.elledor.school.school.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null means the bindings have already been released.
   */
  private SchoolSearchActivity target;

  private View viewBackBtn;

  private View viewSearchBtn;

  private View viewDeleteBtn;

  @UiThread
  public SchoolSearchActivity_ViewBinding(SchoolSearchActivity target) {
    // Resolves from the decor view, so setContentView must have run first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolSearchActivity_ViewBinding(final SchoolSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails fast with an exception naming the field if the id is missing or the view
    // is not of the expected class.
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", EditText.class);
    target.historyFlowLayout = Utils.findRequiredViewAsType(source, R.id.history_flow_layout, "field 'historyFlowLayout'", TagFlowLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.schoolTag = Utils.findRequiredViewAsType(source, R.id.school_tag, "field 'schoolTag'", TextView.class);
    target.schoolRecycler = Utils.findRequiredViewAsType(source, R.id.school_recycler, "field 'schoolRecycler'", RecyclerView.class);
    target.vlogTag = Utils.findRequiredViewAsType(source, R.id.vlog_tag, "field 'vlogTag'", TextView.class);
    target.vlogRecycler = Utils.findRequiredViewAsType(source, R.id.vlog_recycler, "field 'vlogRecycler'", RecyclerView.class);
    target.reporterTag = Utils.findRequiredViewAsType(source, R.id.reporter_tag, "field 'reporterTag'", TextView.class);
    target.reportRecycler = Utils.findRequiredViewAsType(source, R.id.report_recycler, "field 'reportRecycler'", RecyclerView.class);
    // contentLayout is a LoadingLayout, so the view at content_layout must be of that class.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LoadingLayout.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", RelativeLayout.class);
    // One lookup serves both the delete button's field and its click handler.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", ImageButton.class);
    viewDeleteBtn = view;
    // A tap arriving before the main thread has handled the previous one is dropped, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three handlers call the same onClick with the tapped view, so that method must tell
        // the buttons apart itself.
        target.onClick(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    // back_btn and search_btn are bound only for clicks, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    viewSearchBtn = view;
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
    SchoolSearchActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTxt = null;
    target.historyFlowLayout = null;
    target.refresh = null;
    target.schoolTag = null;
    target.schoolRecycler = null;
    target.vlogTag = null;
    target.vlogRecycler = null;
    target.reporterTag = null;
    target.reportRecycler = null;
    target.contentLayout = null;
    target.historyLayout = null;
    target.deleteBtn = null;
    target.titleLayout = null;

    // Removing each listener drops the anonymous class, which captures the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
  }
}
