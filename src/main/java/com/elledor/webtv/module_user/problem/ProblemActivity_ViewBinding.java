/*
 * Looks up ProblemActivity's WebView and LoadingLayout by id and assigns them to the activity's
 * fields. unbind nulls both fields and throws on a second call. No click listeners are bound, so
 * there is nothing else to release.
 */
package com.elledor.webtv.module_user.problem;

import android.view.View;
import android.webkit.WebView;
import com.weavey.loading.lib.LoadingLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    // The decor view is the lookup root, so the layout must be set before this runs. A missing id
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.load_mask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'load_mask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.load_mask = null;

  }
}
