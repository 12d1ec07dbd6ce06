/*
 * Binds the activity's tab layout, view pager and back button from its layout, and connects the
 * back button to onClick through a debouncing listener. unbind clears those references and the
 * listener, and it can succeed only once.
 */
package com.elledor.webtv.module_news.news.information.newinfo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.cloud.webtv.module_news.R;

public class InfoNewActivity_ViewBinding implements Unbinder {
  private InfoNewActivity target;

  private View backBtnView;

  @UiThread
  public InfoNewActivity_ViewBinding(InfoNewActivity target) {
    // With no explicit root view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoNewActivity_ViewBinding(final InfoNewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or has the wrong type, and the error names
    // the field or method.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoNewActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
