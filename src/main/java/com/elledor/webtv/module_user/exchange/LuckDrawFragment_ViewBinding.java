/*
 * Butter Knife binding for LuckDrawFragment. The constructor looks up adv_web_layout and load_mask
 * in the inflated view and assigns them to the fragment's fields, and unbind clears both fields
 * again.
 */
package com.elledor.webtv.module_user.exchange;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;
import com.weavey.loading.lib.LoadingLayout;

public class LuckDrawFragment_ViewBinding implements Unbinder {
  private LuckDrawFragment target;

  @UiThread
  public LuckDrawFragment_ViewBinding(LuckDrawFragment target, View source) {
    this.target = target;

    target.advWebLayout = Utils.findRequiredViewAsType(source, R.id.adv_web_layout, "field 'advWebLayout'", LinearLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckDrawFragment target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advWebLayout = null;
    target.loadMask = null;
  }
}
