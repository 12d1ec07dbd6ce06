/*
 * Connects a home-screen fragment to its layout. The constructor fetches every required view from
 * the root the fragment passes in and stores most of them on the fragment's fields. Clicks on
 * eight views go to one shared onClick(View) through debouncing listeners. A view that both fills
 * a field and takes clicks is fetched once and then cast, so one lookup serves both uses. The
 * private view fields exist so unbind can detach those listeners: unbind nulls the fragment's
 * fields first, then removes each listener, and throws if called a second time.
 */
package com.elledor.school.school.home;

import android.view.View;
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
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolMainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private SchoolMainFragment target;

  /**
   * Each of these holds one clickable view for unbind, including back_btn and search_bar, which
   * have no field on the fragment.
   */
  private View viewReporterCover;

  private View viewBackBtn;

  private View viewSearchBar;

  private View viewHighlightMore;

  private View viewSchoolMore;

  private View viewReporterMore;

  private View viewVlogMore;

  private View viewLiveMore;

  @UiThread
  public SchoolMainFragment_ViewBinding(final SchoolMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names both the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.reporter_cover, "field 'reporterCover' and method 'onClick'");
    // castView checks the type separately from the lookup, so the same view can serve both the
    // field and the click handler.
    target.reporterCover = Utils.castView(view, R.id.reporter_cover, "field 'reporterCover'", RoundedImageView.class);
    viewReporterCover = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the one shared onClick can tell the eight sources
        // apart.
        target.onClick(p0);
      }
    });
    // Views that only fill a field are found and type-checked in one step by
    // findRequiredViewAsType.
    target.reporterLayout = Utils.findRequiredViewAsType(source, R.id.reporter_layout, "field 'reporterLayout'", RelativeLayout.class);
    target.reporterTitle = Utils.findRequiredViewAsType(source, R.id.reporter_title, "field 'reporterTitle'", TextView.class);
    target.reporterDate = Utils.findRequiredViewAsType(source, R.id.reporter_date, "field 'reporterDate'", TextView.class);
    target.reporterAddress = Utils.findRequiredViewAsType(source, R.id.reporter_address, "field 'reporterAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reporter_more, "field 'reporterMore' and method 'onClick'");
    target.reporterMore = Utils.castView(view, R.id.reporter_more, "field 'reporterMore'", TextView.class);
    viewReporterMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.highlight_more, "field 'highlightMore' and method 'onClick'");
    target.highlightMore = Utils.castView(view, R.id.highlight_more, "field 'highlightMore'", TextView.class);
    viewHighlightMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.highlightLayout = Utils.findRequiredViewAsType(source, R.id.highlight_layout, "field 'highlightLayout'", RelativeLayout.class);
    target.highlightRecycler = Utils.findRequiredViewAsType(source, R.id.highlight_recycler, "field 'highlightRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.school_more, "field 'schoolMore' and method 'onClick'");
    target.schoolMore = Utils.castView(view, R.id.school_more, "field 'schoolMore'", TextView.class);
    viewSchoolMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // GridViewPager comes from the shared common library, and like every lookup here it must be
    // present and of this class, or binding fails.
    target.schoolNavigation = Utils.findRequiredViewAsType(source, R.id.school_navigation, "field 'schoolNavigation'", GridViewPager.class);
    target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.school_layout, "field 'schoolLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.vlog_more, "field 'vlogMore' and method 'onClick'");
    target.vlogMore = Utils.castView(view, R.id.vlog_more, "field 'vlogMore'", TextView.class);
    viewVlogMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vlogRecycler = Utils.findRequiredViewAsType(source, R.id.vlog_recycler, "field 'vlogRecycler'", RecyclerView.class);
    target.vlogLayout = Utils.findRequiredViewAsType(source, R.id.vlog_layout, "field 'vlogLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.live_more, "field 'liveMore' and method 'onClick'");
    target.liveMore = Utils.castView(view, R.id.live_more, "field 'liveMore'", TextView.class);
    viewLiveMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.liveLayout = Utils.findRequiredViewAsType(source, R.id.live_layout, "field 'liveLayout'", RelativeLayout.class);
    target.liveRecycler = Utils.findRequiredViewAsType(source, R.id.live_recycler, "field 'liveRecycler'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", SimpleBannerView.class);
    // Bound from R.id.load_mask, so this fragment's layout must use exactly that id for the
    // loading mask.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mPointLayout = Utils.findRequiredViewAsType(source, R.id.mPointLayout, "field 'mPointLayout'", LinearLayout.class);
    // back_btn and search_bar are bound only for clicks, so only their View references are kept.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_bar, "method 'onClick'");
    viewSearchBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must call this method, so the fields declared
   * here are released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    SchoolMainFragment target = this.target;
    // Reading target into a local before nulling the field lets the method keep clearing the
    // fragment while the binding already reports itself released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment holds no view references past unbind, and any later access to
    // these fields sees null.
    target.reporterCover = null;
    target.reporterLayout = null;
    target.reporterTitle = null;
    target.reporterDate = null;
    target.reporterAddress = null;
    target.reporterMore = null;
    target.highlightMore = null;
    target.highlightLayout = null;
    target.highlightRecycler = null;
    target.schoolMore = null;
    target.schoolNavigation = null;
    target.schoolLayout = null;
    target.vlogMore = null;
    target.vlogRecycler = null;
    target.vlogLayout = null;
    target.liveMore = null;
    target.liveLayout = null;
    target.liveRecycler = null;
    target.banner = null;
    target.loadMask = null;
    target.refresh = null;
    target.mPointLayout = null;

    // Listener removal uses the saved references, so it still works after the fragment's own
    // fields have been nulled.
    viewReporterCover.setOnClickListener(null);
    viewReporterCover = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSearchBar.setOnClickListener(null);
    viewSearchBar = null;
    viewHighlightMore.setOnClickListener(null);
    viewHighlightMore = null;
    viewSchoolMore.setOnClickListener(null);
    viewSchoolMore = null;
    viewReporterMore.setOnClickListener(null);
    viewReporterMore = null;
    viewVlogMore.setOnClickListener(null);
    viewVlogMore = null;
    viewLiveMore.setOnClickListener(null);
    viewLiveMore = null;
  }
}
