/*
 * Binds the newer home fragment to its layout. The constructor finds every required view under the
 * supplied root, assigns twenty-six of them to the fragment's fields, and routes taps on twelve
 * views to the fragment's onClick(View) through debouncing listeners. Three views both fill a
 * field and take clicks, so each is looked up once and then cast; the other nine clickable views
 * are kept only in the private view fields. unbind nulls all twenty-six fields, then detaches and
 * drops all twelve listeners, and throws on a second call.
 */
package com.elledor.school.school.home.newhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.elledor.webtv.commonlib.utils.view.gridviewpager.GridViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.weavey.loading.lib.LoadingLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolNewMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards, which is how a repeated unbind is
   * detected.
   */
  private SchoolNewMainFragment target;

  /**
   * Each of the twelve view fields holds one clickable view so that unbind can remove its
   * listener.
   */
  private View viewSearch;

  private View viewCamera;

  private View viewScan;

  private View viewHighlightMore;

  private View viewHighlightCover;

  private View viewReporterSign;

  private View viewReporterCover;

  private View viewColumnMore;

  private View viewReporterMore;

  private View viewVlogMore;

  private View viewLiveMore;

  private View viewBackBtn;

  @UiThread
  public SchoolNewMainFragment_ViewBinding(final SchoolNewMainFragment target, View source) {
    this.target = target;

    View view;
    // The lookups throw during construction when an id is missing or has the wrong class, so a
    // layout mismatch shows up at once rather than as a later null.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // XBanner is type-checked like any standard widget, and the same cast check applies to the
    // other custom views below.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.highlightLayout = Utils.findRequiredViewAsType(source, R.id.highlight_layout, "field 'highlightLayout'", RelativeLayout.class);
    target.highlightRecycler = Utils.findRequiredViewAsType(source, R.id.highlight_recycler, "field 'highlightRecycler'", RecyclerView.class);
    target.highlightContent = Utils.findRequiredViewAsType(source, R.id.highlight_content, "field 'highlightContent'", RelativeLayout.class);
    // One lookup serves both the field and the click, and the message covers both uses so a
    // missing id names each one.
    view = Utils.findRequiredView(source, R.id.highlight_cover, "field 'highlightCover' and method 'onClick'");
    target.highlightCover = Utils.castView(view, R.id.highlight_cover, "field 'highlightCover'", ImageView.class);
    viewHighlightCover = view;
    // Debouncing drops a tap that arrives before the main thread has handled the previous one, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the single onClick can branch on which of the twelve
        // views it got.
        target.onClick(p0);
      }
    });
    target.highlightTitle = Utils.findRequiredViewAsType(source, R.id.highlight_title, "field 'highlightTitle'", TextView.class);
    target.reporterTitle = Utils.findRequiredViewAsType(source, R.id.reporter_title, "field 'reporterTitle'", TextView.class);
    target.reporterAddress = Utils.findRequiredViewAsType(source, R.id.reporter_address, "field 'reporterAddress'", TextView.class);
    target.reporterNum = Utils.findRequiredViewAsType(source, R.id.reporter_num, "field 'reporterNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reporter_cover, "field 'reporterCover' and method 'onClick'");
    target.reporterCover = Utils.castView(view, R.id.reporter_cover, "field 'reporterCover'", RoundedImageView.class);
    viewReporterCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reporterDate = Utils.findRequiredViewAsType(source, R.id.reporter_date, "field 'reporterDate'", TextView.class);
    target.reporterTag = Utils.findRequiredViewAsType(source, R.id.reporter_tag, "field 'reporterTag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reporter_sign, "field 'reporterSign' and method 'onClick'");
    target.reporterSign = Utils.castView(view, R.id.reporter_sign, "field 'reporterSign'", TextView.class);
    viewReporterSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vlogTitle = Utils.findRequiredViewAsType(source, R.id.vlog_title, "field 'vlogTitle'", TextView.class);
    // Must be a RecyclerCoverFlow in the layout; a plain RecyclerView at this id would fail the
    // type check.
    target.vlogCoverflow = Utils.findRequiredViewAsType(source, R.id.vlog_coverflow, "field 'vlogCoverflow'", RecyclerCoverFlow.class);
    target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.live_recycler, "field 'liveRecycler'", RecyclerView.class);
    // These ids are camelCase, unlike the snake_case ids above, and each must match the layout
    // exactly.
    target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.schoolLayout, "field 'schoolLayout'", CardView.class);
    target.columnLayout = Utils.findRequiredViewAsType(source, R.id.columnLayout, "field 'columnLayout'", RelativeLayout.class);
    target.schoolNavigation = Utils.findRequiredViewAsType(source, R.id.schoolNavigation, "field 'schoolNavigation'", GridViewPager.class);
    target.mPointLayout = Utils.findRequiredViewAsType(source, R.id.mPointLayout, "field 'mPointLayout'", LinearLayout.class);
    target.reporterLayout = Utils.findRequiredViewAsType(source, R.id.reporterLayout, "field 'reporterLayout'", LinearLayout.class);
    target.vlogLayout = Utils.findRequiredViewAsType(source, R.id.vlogLayout, "field 'vlogLayout'", RelativeLayout.class);
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.liveLayout, "field 'liveLayout'", RelativeLayout.class);
    // divider is kept as a plain View, so no cast is performed.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // search, camera and scan, like highlight_more, column_more, reporter_more, vlog_more,
    // live_more and back_btn below, are bound only for clicks and have no field on the fragment.
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
    viewCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'onClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.highlight_more, "method 'onClick'");
    viewHighlightMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.column_more, "method 'onClick'");
    viewColumnMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reporter_more, "method 'onClick'");
    viewReporterMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vlog_more, "method 'onClick'");
    viewVlogMore = view;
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
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this method to release these
   * bindings.
   */
  @Override
  @CallSuper
  public void unbind() {
    SchoolNewMainFragment target = this.target;
    // Throws on a second call, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, and any later access to them sees null.
    target.loadMask = null;
    target.refresh = null;
    target.banner = null;
    target.highlightLayout = null;
    target.highlightRecycler = null;
    target.highlightContent = null;
    target.highlightCover = null;
    target.highlightTitle = null;
    target.reporterTitle = null;
    target.reporterAddress = null;
    target.reporterNum = null;
    target.reporterCover = null;
    target.reporterDate = null;
    target.reporterTag = null;
    target.reporterSign = null;
    target.vlogTitle = null;
    target.vlogCoverflow = null;
    target.liveRecycler = null;
    target.schoolLayout = null;
    target.columnLayout = null;
    target.schoolNavigation = null;
    target.mPointLayout = null;
    target.reporterLayout = null;
    target.vlogLayout = null;
    target.liveLayout = null;
    target.divider = null;

    // Listeners are removed through the saved references, which still point at the views even
    // though the fragment's fields were just cleared.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewCamera.setOnClickListener(null);
    viewCamera = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewHighlightMore.setOnClickListener(null);
    viewHighlightMore = null;
    viewHighlightCover.setOnClickListener(null);
    viewHighlightCover = null;
    viewReporterSign.setOnClickListener(null);
    viewReporterSign = null;
    viewReporterCover.setOnClickListener(null);
    viewReporterCover = null;
    viewColumnMore.setOnClickListener(null);
    viewColumnMore = null;
    viewReporterMore.setOnClickListener(null);
    viewReporterMore = null;
    viewVlogMore.setOnClickListener(null);
    viewVlogMore = null;
    viewLiveMore.setOnClickListener(null);
    viewLiveMore = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
