/*
 * Binds SchoolReporterActDetailActivity's cover, text, web view, bottom bar and loading mask, and
 * routes sign and back clicks to its onClick. Each view is looked up once in the source view by id
 * and cast to the declared field type. A missing view fails at bind time instead of surfacing
 * later as a null field. The two clickable views are held here so unbind can strip their listeners
 * after it clears the activity's fields.
 */
package com.elledor.school.school.reporter.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.school.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.weavey.loading.lib.LoadingLayout;

/**
 * ButterKnife binding: fills the @BindView fields and routes the @OnClick views.
 */
public class SchoolReporterActDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses that to refuse a second call.
   */
  private SchoolReporterActDetailActivity target;

  private View viewBackBtn;

  /**
   * sign_btn is both a field and a click source, and this reference lets unbind reach it after
   * target.signBtn is cleared.
   */
  private View viewSignBtn;

  @UiThread
  public SchoolReporterActDetailActivity_ViewBinding(SchoolReporterActDetailActivity target) {
    // Uses the window's decor view as the search root, so it needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolReporterActDetailActivity_ViewBinding(final SchoolReporterActDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if R.id.cover is absent or is not a
    // RoundedImageView.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.sign_btn, "field 'signBtn' and method 'onClick'");
    target.signBtn = Utils.castView(view, R.id.sign_btn, "field 'signBtn'", TextView.class);
    viewSignBtn = view;
    // Both clicks land in the one onClick method; the debouncing wrapper keeps a quick double tap
    // from calling it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // back_btn has no field, only a click handler, so it is found with findRequiredView and never
    // cast.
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
    SchoolReporterActDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that an unbind running again stops at the check above.
    this.target = null;

    target.cover = null;
    target.title = null;
    target.address = null;
    target.date = null;
    target.webview = null;
    target.signBtn = null;
    target.bottomLayout = null;
    target.loadMask = null;

    // Listeners hold the final target, so removing them drops the view's hold on the activity.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewSignBtn.setOnClickListener(null);
    viewSignBtn = null;
  }
}
