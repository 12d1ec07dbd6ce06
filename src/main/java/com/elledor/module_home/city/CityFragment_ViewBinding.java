/*
 * Connects CityFragment's views to its fields by id. These are the loading mask, the refresh
 * layout, the header grid and list, the location and weather texts, the weather block and the city
 * title bar. Each lookup requires the view to exist with the given type, so a layout missing one
 * of these ids fails when the fragment binds. unbind clears every field and the target, and a
 * second call throws.
 */
package com.elledor.module_home.city;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elledor.webtv.commonlib.utils.view.MyGridView;
import com.elledor.webtv.commonlib.utils.view.MyListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elledor.module_home.R;

/**
 * Holds the fragment only between binding and unbind.
 */
public class CityFragment_ViewBinding implements Unbinder {
  private CityFragment target;

  @UiThread
  public CityFragment_ViewBinding(CityFragment target, View source) {
    this.target = target;

    // The quoted field name is the description given when a lookup fails.
    target.cityLoadmask = Utils.findRequiredViewAsType(source, R.id.city_loadmask, "field 'cityLoadmask'", LoadingLayout.class);
    target.cityRefresh = Utils.findRequiredViewAsType(source, R.id.city_refresh, "field 'cityRefresh'", SmartRefreshLayout.class);
    target.cityHeaderGv = Utils.findRequiredViewAsType(source, R.id.city_header_gv, "field 'cityHeaderGv'", MyGridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    // These nine views, the location and the weather texts, must each be a TextView.
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.currentTemperature = Utils.findRequiredViewAsType(source, R.id.current_temperature, "field 'currentTemperature'", TextView.class);
    target.weatherUpdateTime = Utils.findRequiredViewAsType(source, R.id.weather_update_time, "field 'weatherUpdateTime'", TextView.class);
    target.weatherState = Utils.findRequiredViewAsType(source, R.id.weather_state, "field 'weatherState'", TextView.class);
    target.weatherUpdate = Utils.findRequiredViewAsType(source, R.id.weather_update, "field 'weatherUpdate'", TextView.class);
    target.weatherWater = Utils.findRequiredViewAsType(source, R.id.weather_water, "field 'weatherWater'", TextView.class);
    target.weatherWaterPower = Utils.findRequiredViewAsType(source, R.id.weather_water_power, "field 'weatherWaterPower'", TextView.class);
    target.weatherWindPower = Utils.findRequiredViewAsType(source, R.id.weather_wind_power, "field 'weatherWindPower'", TextView.class);
    target.weatherWind = Utils.findRequiredViewAsType(source, R.id.weather_wind, "field 'weatherWind'", TextView.class);
    // The weather block as a whole must be a RelativeLayout, and the city title a LinearLayout.
    target.weatherLayout = Utils.findRequiredViewAsType(source, R.id.weather_layout, "field 'weatherLayout'", RelativeLayout.class);
    target.mCityTitle = Utils.findRequiredViewAsType(source, R.id.city_title, "field 'mCityTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityFragment target = this.target;
    // target is set to null first, so a repeated unbind reaches this throw instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null, so the fragment keeps no reference to its old views.
    target.cityLoadmask = null;
    target.cityRefresh = null;
    target.cityHeaderGv = null;
    target.listView = null;
    target.location = null;
    target.currentTemperature = null;
    target.weatherUpdateTime = null;
    target.weatherState = null;
    target.weatherUpdate = null;
    target.weatherWater = null;
    target.weatherWaterPower = null;
    target.weatherWindPower = null;
    target.weatherWind = null;
    target.weatherLayout = null;
    target.mCityTitle = null;
  }
}
