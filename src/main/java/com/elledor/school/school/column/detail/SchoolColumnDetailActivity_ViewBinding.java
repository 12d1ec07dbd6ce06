/*
 * Binds the column detail screen. Eighteen fields are filled: the title bar, cover, motto,
 * summary, refresh and loading views, four sections each made of a layout and a recycler (news,
 * live, info, course), and the video player with its card. Five views, the finish button and the
 * four "more" links, get listeners that all call the activity's onClick(View), so that method must
 * branch on the clicked view's id. Fields are filled before any listener is attached. Unbind
 * reverses this: it nulls the fields, then detaches each listener and drops its view.
 */
package com.elledor.school.school.column.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.elledor.webtv.commonlib.utils.view.expandableView.text.ExpandableTextView;
import com.elledor.webtv.commonlib.utils.view.video.detailvideo.QYVideoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolColumnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it as the guard against a second
   * call.
   */
  private SchoolColumnDetailActivity target;

  /**
   * These five views are stored only so their listeners can be removed; none of them is a field on
   * the activity.
   */
  private View viewFinishBtn;

  private View viewNewsMore;

  private View viewLiveMore;

  private View viewInfoMore;

  private View viewCourseMore;

  /**
   * Binds against the decor view, which only contains the screen's ids once setContentView has
   * run.
   */
  @UiThread
  public SchoolColumnDetailActivity_ViewBinding(SchoolColumnDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolColumnDetailActivity_ViewBinding(final SchoolColumnDetailActivity target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.coverLayout = Utils.findRequiredViewAsType(source, R.id.cover_layout, "field 'coverLayout'", RelativeLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.motto = Utils.findRequiredViewAsType(source, R.id.motto, "field 'motto'", TextView.class);
    // summary is an ExpandableTextView, and the cast check fails if the layout puts a plain
    // TextView under this id.
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", ExpandableTextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.newsLayout = Utils.findRequiredViewAsType(source, R.id.news_layout, "field 'newsLayout'", RelativeLayout.class);
    target.newsRecycler = Utils.findRequiredViewAsType(source, R.id.news_recycler, "field 'newsRecycler'", RecyclerView.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", RelativeLayout.class);
    target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.live_recycler, "field 'liveRecycler'", RecyclerView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", RelativeLayout.class);
    target.infoRecycler = Utils.findRequiredViewAsType(source, R.id.info_recycler, "field 'infoRecycler'", RecyclerView.class);
    target.courseLayout = Utils.findRequiredViewAsType(source, R.id.course_layout, "field 'courseLayout'", RelativeLayout.class);
    target.courseRecycler = Utils.findRequiredViewAsType(source, R.id.course_recycler, "field 'courseRecycler'", RecyclerView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", QYVideoPlayer.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", CardView.class);
    // Each "method 'onClick'" lookup fills no field. If the id is missing, the exception names the
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.finish_btn, "method 'onClick'");
    viewFinishBtn = view;
    // The same debouncing listener type is used for all five views, so a fast double tap on any of
    // them reaches onClick once. The clicked view p0 is what lets the activity tell the five
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_more, "method 'onClick'");
    viewNewsMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_more, "method 'onClick'");
    viewLiveMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_more, "method 'onClick'");
    viewInfoMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_more, "method 'onClick'");
    viewCourseMore = view;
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
    // Because the stored target is nulled before anything else, an exception later in unbind still
    // leaves the binding marked as cleared.
    SchoolColumnDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.titleName = null;
    target.coverLayout = null;
    target.cover = null;
    target.motto = null;
    target.summary = null;
    target.refresh = null;
    target.loadMask = null;
    target.newsLayout = null;
    target.newsRecycler = null;
    target.liveLayout = null;
    target.liveRecycler = null;
    target.infoLayout = null;
    target.infoRecycler = null;
    target.courseLayout = null;
    target.courseRecycler = null;
    target.videoPlayer = null;
    target.videoLayout = null;

    // Each listener holds the activity through its captured target, so clearing them stops the
    // views from keeping the activity alive after unbind.
    viewFinishBtn.setOnClickListener(null);
    viewFinishBtn = null;
    viewNewsMore.setOnClickListener(null);
    viewNewsMore = null;
    viewLiveMore.setOnClickListener(null);
    viewLiveMore = null;
    viewInfoMore.setOnClickListener(null);
    viewInfoMore = null;
    viewCourseMore.setOnClickListener(null);
    viewCourseMore = null;
  }
}
