/*
 * Fills ScoopMineListFragment's tab layout and pager fields by id and nulls them on unbind. Each
 * lookup throws if the view is absent or has another type.
 */
package com.elledor.webtv.module_broke.scoop.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.webtv.module_broke.R;

public class ScoopMineListFragment_ViewBinding implements Unbinder {
  private ScoopMineListFragment target;

  @UiThread
  public ScoopMineListFragment_ViewBinding(ScoopMineListFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoopMineListFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
