/*
 * Binds the home fragment's views: the constructor finds each required view in the inflated
 * layout, assigns it to the fragment's public field, and gives the search view a debounced
 * listener that calls onClick. unbind clears those fields and removes the listener, and it can
 * succeed only once per binding.
 */
package com.elledor.module_home.home.fushun;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.module_home.R;
import com.elledor.module_home.utils.HomeMainViewPager;

public class FushunHomeFragment_ViewBinding implements Unbinder {
  private FushunHomeFragment target;

  /**
   * Kept separately so unbind can remove the click listener after the fragment's searchBtn field
   * has been cleared.
   */
  private View searchBtnView;

  @UiThread
  public FushunHomeFragment_ViewBinding(final FushunHomeFragment target, View source) {
    this.target = target;

    View view;
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.home2Vp = Utils.findRequiredViewAsType(source, R.id.home2_vp, "field 'home2Vp'", HomeMainViewPager.class);
    target.messageBtn = Utils.findRequiredViewAsType(source, R.id.message_btn, "field 'messageBtn'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    // The search view is looked up once and serves both the field and the click handler, so the
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FushunHomeFragment target = this.target;
    // A second unbind finds target null and throws, because target is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appLogo = null;
    target.tabLayout = null;
    target.home2Vp = null;
    target.messageBtn = null;
    target.layoutBg = null;
    target.appName = null;
    target.searchBtn = null;
    target.topBg = null;

    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
