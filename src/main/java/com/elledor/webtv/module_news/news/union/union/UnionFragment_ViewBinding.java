/*
 * ButterKnife binding for UnionFragment. The constructor finds the tab layout, pager and back
 * button in the inflated view. It also attaches debounced click listeners to the back and menu
 * buttons; both call onClick, which tells the buttons apart by view id. unbind clears these fields
 * and listeners.
 */
package com.elledor.webtv.module_news.news.union.union;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.cloud.webtv.module_news.R;

public class UnionFragment_ViewBinding implements Unbinder {
  private UnionFragment target;

  /**
   * Kept only so unbind can remove the listener; menu_btn has no field on the fragment.
   */
  private View viewBackBtn;

  private View viewMenuBtn;

  @UiThread
  public UnionFragment_ViewBinding(final UnionFragment target, View source) {
    this.target = target;

    View view;
    // The quoted field name appears in the error raised when the id is missing from the layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_btn, "method 'onClick'");
    viewMenuBtn = view;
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
    UnionFragment target = this.target;
    // target also serves as the bound flag: it is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.backBtn = null;

    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewMenuBtn.setOnClickListener(null);
    viewMenuBtn = null;
  }
}
