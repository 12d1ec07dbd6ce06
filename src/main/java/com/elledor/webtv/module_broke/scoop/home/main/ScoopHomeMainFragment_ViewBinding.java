/*
 * Binds ScoopHomeMainFragment's view fields and click handler to views found under a given root
 * view, and later clears them. The constructor looks up each required view by id and assigns it to
 * the fragment's field. It also routes clicks on the back and search buttons into the fragment's
 * onClick through a debouncing listener. unbind reverses all of this and may run only once.
 */
package com.elledor.webtv.module_broke.scoop.home.main;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.utils.view.floatactionbutton.MultiFloatingActionButton;
import com.weavey.loading.lib.LoadingLayout;

public class ScoopHomeMainFragment_ViewBinding implements Unbinder {
  private ScoopHomeMainFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewBackBtn;

  /**
   * The search button has no field on the fragment, so this is its only reference for unbinding.
   */
  private View viewSearchBtn;

  @UiThread
  public ScoopHomeMainFragment_ViewBinding(final ScoopHomeMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout missing any of
    // these views fails at bind time. The message names the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The typed lookups also throw if the found view has a different class than the field expects.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.floatingButton = Utils.findRequiredViewAsType(source, R.id.floating_button, "field 'floatingButton'", MultiFloatingActionButton.class);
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
    ScoopHomeMainFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadMask = null;
    target.floatingButton = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
