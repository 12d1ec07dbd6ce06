/*
 * Binds ShopHomeFragment's views under the given root, filling each bound field by id and type,
 * and connects the score text and the login button to onViewClicked. unbind clears those fields
 * and both click listeners and may run only once. After unbind, the fragment's view fields are
 * null.
 */
package com.elledor.webtv.module_user.score;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.webtv.module_user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class ShopHomeFragment_ViewBinding implements Unbinder {
  private ShopHomeFragment target;

  private View scoreView;

  private View loginBtnView;

  @UiThread
  public ShopHomeFragment_ViewBinding(final ShopHomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or has the wrong type, and the message
    // names the field.
    target.notLoginLayout = Utils.findRequiredViewAsType(source, R.id.not_login_layout, "field 'notLoginLayout'", LinearLayout.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    // score is found once and used both as a field and as a click target. The message names both
    // roles, and the view is kept in scoreView for unbind.
    view = Utils.findRequiredView(source, R.id.score, "field 'score' and method 'onViewClicked'");
    target.score = Utils.castView(view, R.id.score, "field 'score'", TextView.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    // login_btn has no field. Its view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomeFragment target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notLoginLayout = null;
    target.headIcon = null;
    target.nickName = null;
    target.score = null;
    target.loginLayout = null;
    target.recyclerView = null;
    target.refresh = null;
    target.loadMask = null;

    // The listeners are removed so these views stop calling back into the fragment once its bound
    // fields are null.
    scoreView.setOnClickListener(null);
    scoreView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
