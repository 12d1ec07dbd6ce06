/*
 * Binds SchoolVlogFragment's title bar, vlog and tag lists, refresh layout and loading mask.
 * Clicks on back, shoot and more go to its onClick. This binding has only the two-argument
 * constructor, so the caller passes the fragment's root view as the search root. Each view is
 * found by id, cast, and stored in the fragment's field. The clickable views are also kept here so
 * unbind can remove their listeners.
 */
package com.elledor.school.school.vlog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolVlogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which uses that to reject a repeat call.
   */
  private SchoolVlogFragment target;

  private View viewBackBtn;

  private View viewShootBtn;

  /**
   * The more button has no fragment field; this reference exists only for unbind.
   */
  private View viewMore;

  @UiThread
  public SchoolVlogFragment_ViewBinding(final SchoolVlogFragment target, View source) {
    this.target = target;

    View view;
    // back_btn is both the backBtn field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title is an ImageView here, not a text view.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tagRecyclerview = Utils.findRequiredViewAsType(source, R.id.tag_recyclerview, "field 'tagRecyclerview'", RecyclerView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.shoot_btn, "method 'onClick'");
    viewShootBtn = view;
    // Shoot, more and back all call one onClick, which must switch on the view id; debouncing
    // stops a double tap from running it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    viewMore = view;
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
    SchoolVlogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above.
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.recyclerView = null;
    target.tagRecyclerview = null;
    target.loadMask = null;
    target.refresh = null;

    // Removing listeners releases the fragment, which each anonymous listener captured.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewShootBtn.setOnClickListener(null);
    viewShootBtn = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
