/*
 * Finds the fragment's refresh layout, loading mask, two lists and weather views by id in a given
 * root view and assigns them to the fragment's fields. unbind clears those fields again. The
 * constructor must run after the layout holding these ids is inflated, and unbind can succeed only
 * once.
 */
package com.elledor.module_home.city;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_home.R;

public class CityNewFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterward marks the bindings as cleared.
   */
  private CityNewFragment target;

  @UiThread
  public CityNewFragment_ViewBinding(CityNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, and the message
    // names the field. A layout edit that drops or retypes one of these views therefore fails here
    // rather than later.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.columnRecycler = Utils.findRequiredViewAsType(source, R.id.column_recycler, "field 'columnRecycler'", RecyclerView.class);
    target.linkRecycler = Utils.findRequiredViewAsType(source, R.id.link_recycler, "field 'linkRecycler'", RecyclerView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.humidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'humidity'", TextView.class);
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.weather_layout, "field 'weatherLayout'", RelativeLayout.class);
    target.wind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'wind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityNewFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views when its view hierarchy is destroyed
    // while the fragment itself lives on.
    target.refresh = null;
    target.loadMask = null;
    target.columnRecycler = null;
    target.linkRecycler = null;
    target.temperature = null;
    target.address = null;
    target.humidity = null;
    target.weatherLayout = null;
    target.wind = null;
  }
}
