/*
 * Binds the view fields and click handler of ShopAddressEditActivity in the ButterKnife style. The
 * constructor looks up each required view under the given root, stores it in the activity's public
 * fields, and routes clicks on region, back, commit and map to onViewClicked. The four clickable
 * views are kept so that unbind can detach their listeners. unbind can succeed only once.
 */
package com.elledor.webtv.module_user.score.detail.order.address.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elledor.webtv.module_user.R;

public class ShopAddressEditActivity_ViewBinding implements Unbinder {
  private ShopAddressEditActivity activity;

  private View regionView;
  private View backView;
  private View commitView;
  private View mapView;

  @UiThread
  public ShopAddressEditActivity_ViewBinding(ShopAddressEditActivity activity) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddressEditActivity_ViewBinding(final ShopAddressEditActivity activity, View source) {
    this.activity = activity;

    View view;
    // A required lookup throws when the id is absent or the view has a different type, and the
    // message names the field.
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    activity.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    activity.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // region is both a bound field and a click target, so it is found once, cast, and then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.region, "field 'region' and method 'onViewClicked'");
    activity.region = Utils.castView(view, R.id.region, "field 'region'", TextView.class);
    regionView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before doClick passes the view
    // on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    activity.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    activity.isMainBtn = Utils.findRequiredViewAsType(source, R.id.isMain_btn, "field 'isMainBtn'", Switch.class);
    activity.isMainLayout = Utils.findRequiredViewAsType(source, R.id.isMain_layout, "field 'isMainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_btn, "method 'onViewClicked'");
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAddressEditActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.title = null;
    activity.name = null;
    activity.phone = null;
    activity.region = null;
    activity.address = null;
    activity.isMainBtn = null;
    activity.isMainLayout = null;

    regionView.setOnClickListener(null);
    regionView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    mapView.setOnClickListener(null);
    mapView = null;
  }
}
