/*
 * Binds the column fragment's tab strip, pager, title image, title bar and back button, and routes
 * back-button taps to the fragment's no-argument onClick. The back button serves both as a field
 * and as the click source, so one lookup fills backBtn and the tracked viewBackBtn. Unbind nulls
 * the five fields, then detaches the listener, and throws if the binding was already cleared.
 */
package com.elledor.school.school.column;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolColumnFragment_ViewBinding implements Unbinder {
  private SchoolColumnFragment target;

  private View viewBackBtn;

  @UiThread
  public SchoolColumnFragment_ViewBinding(final SchoolColumnFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // A missing back_btn fails here with a message naming both the field and the method that need
    // it.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolColumnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.title = null;
    target.titleLayout = null;
    target.backBtn = null;

    // The listener captures the fragment, so it is removed before the view reference is dropped.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
