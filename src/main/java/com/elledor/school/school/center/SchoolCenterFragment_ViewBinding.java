/*
 * Wires the user centre fragment's views. Eight fields are looked up in the fragment's inflated
 * root. Four views (reporter tag, nickname, head icon, back button) get click listeners that all
 * pass the clicked view to the fragment's single onClick(View), which must branch on the view's
 * id. Those four views are also kept in this binding so unbind can detach their listeners. There
 * is no constructor that takes only the fragment, so the caller supplies the root view.
 */
package com.elledor.school.school.center;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolCenterFragment_ViewBinding implements Unbinder {
  private SchoolCenterFragment target;

  /**
   * Held only so unbind can remove the listener; the same holds for the other three view fields
   * below.
   */
  private View viewReporterTag;

  private View viewNickName;

  private View viewHeadIcon;

  private View viewBackBtn;

  @UiThread
  public SchoolCenterFragment_ViewBinding(final SchoolCenterFragment target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    // Looked up once and used both as the reporterTag field and as a click source. ButterKnife
    // puts the description text into the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.reporter_tag, "field 'reporterTag' and method 'onClick'");
    target.reporterTag = Utils.castView(view, R.id.reporter_tag, "field 'reporterTag'", TextView.class);
    viewReporterTag = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has finished
    // handling the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.workNum = Utils.findRequiredViewAsType(source, R.id.workNum, "field 'workNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickName, "field 'nickName' and method 'onClick'");
    target.nickName = Utils.castView(view, R.id.nickName, "field 'nickName'", TextView.class);
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onClick'");
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
    viewHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back button is bound only for its click, and the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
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
    SchoolCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.reporterTag = null;
    target.likeNum = null;
    target.workNum = null;
    target.nickName = null;
    target.headIcon = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Each anonymous listener captures the fragment, so a view that outlived the binding would
    // otherwise keep the fragment reachable.
    viewReporterTag.setOnClickListener(null);
    viewReporterTag = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewHeadIcon.setOnClickListener(null);
    viewHeadIcon = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
