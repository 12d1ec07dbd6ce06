/*
 * Wires the circle home fragment's view fields to widgets in an inflated layout, and clears them
 * again on unbind. The constructor looks up each view by resource id inside source and casts it to
 * the field's declared type. A missing id or a mismatched type makes the lookup fail with a
 * message naming the field. unbind may run only once per binding, because it clears the target
 * reference first and a second call then throws.
 */
package com.elledor.webtv.module_circle.circle.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elledor.webtv.module_circle.R;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CircleHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; null afterwards marks the bindings as
   * cleared.
   */
  private CircleHomeFragment target;

  @UiThread
  public CircleHomeFragment_ViewBinding(CircleHomeFragment target, View source) {
    this.target = target;

    // Every lookup searches within source, so the layout must already be inflated and contain each
    // id used below.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.addTopic = Utils.findRequiredViewAsType(source, R.id.add_topic, "field 'addTopic'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.topic_flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.collapsingLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'collapsingLayout'", CollapsingToolbarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes any later unbind call throw instead
    // of repeating the work.
    this.target = null;

    // Nulling each field drops the fragment's references to the view hierarchy, so it does not
    // keep detached views alive.
    target.mTitle = null;
    target.addTopic = null;
    target.flowLayout = null;
    target.tabLayout = null;
    target.collapsingLayout = null;
    target.viewPager = null;
    target.loadMask = null;
    target.appBar = null;
    target.titleLayout = null;
    target.backBtn = null;
  }
}
