/*
 * Connects the search activity to its layout. It finds each required view by ID, stores it in the
 * activity's public fields, and attaches click listeners to the delete, back and search buttons
 * that all forward to the activity's onClick. unbind reverses this: it nulls the fields and
 * detaches the listeners. A second call throws IllegalStateException.
 */
package com.elledor.webtv.module_broke.scoop.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_broke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ScoopSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to detect a repeated call.
   */
  private ScoopSearchActivity target;

  private View searchDeleteView;
  private View backButtonView;
  private View searchButtonView;

  @UiThread
  public ScoopSearchActivity_ViewBinding(ScoopSearchActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoopSearchActivity_ViewBinding(final ScoopSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the description string names the field and method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onClick'");
    target.searchDelete = Utils.castView(view, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    searchDeleteView = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchTxt = Utils.findRequiredViewAsType(source, R.id.search_txt, "field 'searchTxt'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoopSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    target.searchDelete = null;
    target.searchTxt = null;
    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
