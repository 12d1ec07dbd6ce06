/*
 * Wires a ScoopRewardFragment to its layout: the constructor looks up the list, refresh layout,
 * loading mask and two image buttons in the given root view and stores them in the fragment's
 * fields. Both buttons forward clicks to the fragment's single onClick. unbind reverses all of
 * this, and it may run only once per binding, after which the fragment's view fields are null.
 */
package com.elledor.webtv.module_broke.scoop.home.reward;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_broke.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ScoopRewardFragment_ViewBinding implements Unbinder {
  private ScoopRewardFragment target;

  /**
   * The button views are kept so that unbind can detach their click listeners after the fragment's
   * fields are cleared.
   */
  private View addBtnView;

  private View backBtnView;

  @UiThread
  public ScoopRewardFragment_ViewBinding(final ScoopRewardFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageButton.class);
    addBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession. The fragment receives
    // the clicked view, so one onClick serves both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoopRewardFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refresh = null;
    target.loadMask = null;
    target.addBtn = null;
    target.backBtn = null;

    addBtnView.setOnClickListener(null);
    addBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
