/*
 * ButterKnife binding for UnionItemFragment: the constructor fills the tab layout, pager and
 * loading mask from the inflated view, and unbind sets them back to null. No click listeners are
 * bound here; the reload action is wired in setListener.
 */
package com.elledor.webtv.module_news.news.union.union;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elledor.cloud.webtv.module_news.R;
import com.weavey.loading.lib.LoadingLayout;

public class UnionItemFragment_ViewBinding implements Unbinder {
  private UnionItemFragment target;

  @UiThread
  public UnionItemFragment_ViewBinding(UnionItemFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionItemFragment target = this.target;
    // target is cleared on the first unbind, so a repeat call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.loadMask = null;
  }
}
