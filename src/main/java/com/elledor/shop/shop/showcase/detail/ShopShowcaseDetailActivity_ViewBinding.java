/*
 * Connects a ShopShowcaseDetailActivity to its layout: the constructor fills the activity's web
 * view, loading mask, two title labels and list from the views with matching ids, and sends taps
 * on the back and share views to one onClick; unbind clears the fields and detaches both
 * listeners, once only.
 */
package com.elledor.shop.shop.showcase.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.shop.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Generated-form binding for ShopShowcaseDetailActivity: finds its views by id and wires its click handler; unbind clears them.
 */
public class ShopShowcaseDetailActivity_ViewBinding implements Unbinder {
  private ShopShowcaseDetailActivity target;

  /**
   * The two button views are kept so unbind can detach their listeners.
   */
  private View viewBackBtn;

  private View viewShareBtn;

  @UiThread
  public ShopShowcaseDetailActivity_ViewBinding(ShopShowcaseDetailActivity target) {
    // The one-argument form searches the activity's whole window, through its decor view, for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShowcaseDetailActivity_ViewBinding(final ShopShowcaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class; the quoted text
    // names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.loadMask, "field 'loadMask'", LoadingLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.normTitle = Utils.findRequiredViewAsType(source, R.id.normTitle, "field 'normTitle'", TextView.class);
    target.normRecycler = Utils.findRequiredViewAsType(source, R.id.normRecycler, "field 'normRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    viewBackBtn = view;
    // Debouncing drops a second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the activity tells the back and share buttons apart by
        // that view, such as by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    viewShareBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the back button; only the view passed in differs.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopShowcaseDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadMask = null;
    target.title = null;
    target.normTitle = null;
    target.normRecycler = null;

    // Removing each listener stops the buttons from keeping the activity reachable after unbind.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;
  }
}
