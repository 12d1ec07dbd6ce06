/*
 * Binds the home screen's tab bar, non-swiping view pager and root layout to the activity's fields
 * by id and nulls them on unbind. The one-argument constructor searches from the window's decor
 * view. Binding must happen after the content view is set, because each lookup requires its view.
 */
package com.elledor.module_home.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_home.R;
import com.elledor.module_home.utils.ltab.HomeTab;
import com.elledor.webtv.commonlib.utils.view.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, naming the field.
    target.tabbar = Utils.findRequiredViewAsType(source, R.id.tabbar_home, "field 'tabbar'", HomeTab.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_home, "field 'viewPager'", NoScrollViewPager.class);
    target.homelayout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'homelayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw.
    this.target = null;

    target.tabbar = null;
    target.viewPager = null;
    target.homelayout = null;
  }
}
