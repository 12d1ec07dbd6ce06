/*
 * Binds the course detail screen. The video player, title, hit count, tab strip, pager and loading
 * mask are looked up in the source view, and the share button's taps go to the activity's
 * no-argument onClick. The single-argument constructor uses the window's decor view, so it needs
 * the layout set first. Unbind clears the six fields, detaches the share listener and drops the
 * view, and it throws if run a second time.
 */
package com.elledor.school.school.column.course.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.flyco.tablayout.SlidingTabLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolColumnCourseDetailActivity_ViewBinding implements Unbinder {
  private SchoolColumnCourseDetailActivity target;

  /**
   * The share button has no field on the activity, so this reference exists only for unbind.
   */
  private View viewShareBtn;

  @UiThread
  public SchoolColumnCourseDetailActivity_ViewBinding(SchoolColumnCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolColumnCourseDetailActivity_ViewBinding(final SchoolColumnCourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", QYVideoPlayer.class);
    target.proTitle = Utils.findRequiredViewAsType(source, R.id.pro_title, "field 'proTitle'", TextView.class);
    target.hitNum = Utils.findRequiredViewAsType(source, R.id.hit_num, "field 'hitNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    viewShareBtn = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a double tap does not run onClick twice.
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
    SchoolColumnCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.proTitle = null;
    target.hitNum = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadMask = null;

    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
  }
}
