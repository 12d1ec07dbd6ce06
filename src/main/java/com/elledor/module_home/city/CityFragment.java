/*
 * Builds a city home screen with three parts: a four-column header grid of top menus, a list of
 * grouped menu grids, and a live weather panel. initView creates the presenter, sets up the views
 * and the AMap location client, wires the listeners and asks the presenter for data. The presenter
 * answers through showCityData or one of the three error methods. Location fixes arrive in
 * locationListener, which fills the location label and starts an asynchronous live-weather search.
 * Taps on header and group cells are turned into router paths with bundles by routeTopMenu and
 * routeMenuItem.
 */
package com.elledor.module_home.city;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.DateUtils;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.home.CityBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.dialog.InquiryPermissionDialog;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.ListViewUtils;
import com.elledor.webtv.commonlib.utils.view.MyGridView;
import com.elledor.webtv.commonlib.utils.view.MyListView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends BaseFragment implements CityContract.CityView {
    /**
     * The injected views use R2 ids, as ButterKnife requires in library modules where R ids are
     * not compile-time constants.
     */
    @BindView(R2.id.city_loadmask)
    public LoadingLayout cityLoadmask;
    @BindView(R2.id.city_refresh)
    public SmartRefreshLayout cityRefresh;
    @BindView(R2.id.city_header_gv)
    public MyGridView cityHeaderGv;
    @BindView(R2.id.listView)
    public MyListView listView;//菜单分组列表
    @BindView(R2.id.location)
    public TextView location;//位置
    @BindView(R2.id.current_temperature)
    public TextView currentTemperature;//当前气温
    @BindView(R2.id.weather_update_time)
    public TextView weatherUpdateTime;//更新时间
    @BindView(R2.id.weather_state)
    public TextView weatherState;//天气状态
    @BindView(R2.id.weather_update)
    public TextView weatherUpdate;//更新天气状态
    @BindView(R2.id.weather_water)
    public TextView weatherWater;//湿度
    @BindView(R2.id.weather_water_power)
    public TextView weatherWaterPower;//湿度值
    @BindView(R2.id.weather_wind_power)
    public TextView weatherWindPower;//风级值
    @BindView(R2.id.weather_wind)
    public TextView weatherWind;//风向
    @BindView(R2.id.weather_layout)
    public RelativeLayout weatherLayout;//天气面板布局
    @BindView(R2.id.city_title)    //沉浸式导航
    public LinearLayout mCityTitle;

    /**
     * Kept from createView. The layout is inflated without a parent, so layout params on the
     * layout's root element are not applied from a container.
     */
    private View rootView;
    /**
     * Created in initView before any data request; getData is called from requestData, onRefresh
     * and onReloadClick.
     */
    private CityPresenter presenter;
    /**
     * Created in setupViews with no groups; showCityData hands it the menuItems list and notifies
     * it.
     */
    private BodyAdapter bodyAdapter;
    /**
     * This list object is handed to BodyAdapter by reference, and topMenus is held by the header
     * grid adapter. Both are refilled in place in showCityData, so neither field may be reassigned.
     */
    private List<CityBean.MenuItems> menuItems;
    /**
     * Positions in this list match header grid positions, which lets onHeaderItemClick index it
     * directly with the clicked position.
     */
    private List<CityBean.TopMenus> topMenus;

    //定位客户端
    public AMapLocationClient locationClient = null;
    //定义AMapLocationClientOption
    public AMapLocationClientOption locationOption = null;
    //是否显示定位失败
    private boolean showLocateError = true;

    //是否需要更新定位
    private boolean needLocationUpdate = true;

    /**
     * Shared by the header grid adapter and BodyItemAdapter, so every menu icon uses the same
     * drawable while loading and on load failure.
     */
    private RequestOptions glideOptions; //图片加载配置
    /**
     * Overwritten on every location callback, including callbacks that carry an empty city.
     */
    private String city; //城市名称
    private String province; //城市所属相应省份

    /**
     * Rebuilt from the current city on each fix that has a city, so a later fix for another city
     * queries that city.
     */
    private WeatherSearchQuery weatherQuery; //天气查询对象
    private WeatherSearch weatherSearch; //高德天气对象
    /**
     * Holds the last live result whose search succeeded; a later failed search clears the labels
     * but leaves this field as it was.
     */
    private LocalWeatherLive liveWeather;//实时天气

    /**
     * When true, initImmersionBar returns before doing anything, including the super call.
     */
    private boolean skipImmersion;

    /**
     * skipImmersion stays false here, so initImmersionBar applies the status-bar setup.
     */
    public static CityFragment newInstance() {

        return new CityFragment();
    }

    //沉浸式处理中，不需要做处理
    public static CityFragment newInstanceWithFlag(boolean skipImmersion) {
        // Sets the flag before the fragment is attached, so it is already set when
        // initImmersionBar runs.
        CityFragment fragment = new CityFragment();
        fragment.setSkipImmersion(skipImmersion);
        return fragment;
    }

    public void setSkipImmersion(boolean skipImmersion) {
        this.skipImmersion = skipImmersion;
    }

    @Override
    public void initView() {
        // Order matters: setupViews creates the lists, adapters and location client that
        // showCityData and the listeners use, and requestData needs the presenter created first.
        presenter = new CityPresenter(this);
        setupViews();
        bindListeners();
        requestData();
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.home_fragment_city, null);
        return rootView;
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onUserInvisible() {
    }

    private void setupViews() {
        menuItems = new ArrayList<>();
        topMenus = new ArrayList<>();
        // The mask stays in Loading until showCityData sets Success or an error method sets Error,
        // No_Network or Empty.
        cityLoadmask.setStatus(LoadingLayout.Loading);
        // Auto load-more is enabled but load-more itself is disabled on the next lines, so only
        // pull-to-refresh does anything.
        cityRefresh.setEnableAutoLoadMore(true);
        cityRefresh.setRefreshHeader(new MaterialHeader(getContext()));
        cityRefresh.setEnableLoadMore(false);
        //定位设置
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        // Address data is requested so the callback can read city and province. The 2000 ms
        // interval gives repeated fixes until stopLocation, and each HTTP request times out after
        // 15000 ms.
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationOption.setNeedAddress(true);
        locationOption.setHttpTimeOut(15000L);
        locationOption.setInterval(2000L);
        // The client constructor can throw. On failure locationClient stays null, which is why
        // every later use checks it for null first.
        try {
            locationClient = new AMapLocationClient(getContext().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (locationClient != null) {
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
        }

        // The same default cover is used as placeholder and as error image.
        glideOptions = new RequestOptions()
                .placeholder(R.drawable.cover_square_default)
                .error(R.drawable.cover_square_default);

        //顶部固定功能项
        cityHeaderGv.setNumColumns(4);
        // The adapter keeps a reference to the topMenus field, and the convert parameter of the
        // same name shadows that field inside the method.
        cityHeaderGv.setAdapter(new CommonAdapter<CityBean.TopMenus>(getContext(), R.layout.home_item_city_one, topMenus) {
            @Override
            public void convert(ViewHolder holder, CityBean.TopMenus topMenus, int postion) {
                TextView title = holder.getView(R.id.title);
                ImageView icon = holder.getView(R.id.icon);
                title.setText(topMenus.getMenuName());
                // Loads through the application context, so the request is tied to the application
                // rather than to this fragment's lifecycle.
                Glide.with(CityFragment.this.getContext().getApplicationContext()).load(topMenus.getMenuImg()).apply(glideOptions).into(icon);
            }
        });

        // Starts with no groups; getCount returns 0 until setMenuGroups is called.
        bodyAdapter = new BodyAdapter(getContext());
        listView.setAdapter(bodyAdapter);
    }


    private void bindListeners() {
        // Each lambda only forwards to a private handler, so the handlers can be changed without
        // touching the wiring.
        cityRefresh.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
        cityLoadmask.setOnReloadListener(view -> {
            onReloadClick(view);
        });
        cityHeaderGv.setOnItemClickListener((adapterView, view, i, l) -> {
            onHeaderItemClick(adapterView, view, i, l);
        });
    }

    /**
     * 定位回调监听
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        // Runs once per fix while the client is started, which with the 2000 ms interval repeats
        // until a weather search succeeds or location is stopped.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            //定位城市
            city = aMapLocation.getCity(); //高德地图返回的城市名称
            province = aMapLocation.getProvince(); //高德地图返回的城市所属省份

            // An empty city means the fix carries no usable address. In that case no weather
            // search is made, and the error toast is shown at most once per fragment instance
            // because showLocateError is never set back to true.
            if (StringUtils.isNotEmpty(city)) {
                if (needLocationUpdate) {
                    needLocationUpdate = false;
                }
                // Province and city are joined with no separator, for example a province "A省" and
                // a city "B市" give "A省B市".
                location.setText(province + city);

                // Asks for live weather only; the forecast callback below is left empty.
                weatherQuery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);

                try {
                    // If the search object cannot be created, this fix is dropped and the weather
                    // labels keep their previous text.
                    weatherSearch = new WeatherSearch(getContext());
                } catch (AMapException e) {
                    e.printStackTrace();
                    return;
                }
                weatherSearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                    @Override
                    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int i) {
                        // Only code 1000 with a non-null live result fills the panel; any other
                        // code, or a null result or live part, resets the weather labels to "---".
                        if (i == 1000) {
                            if (localWeatherLiveResult != null && localWeatherLiveResult.getLiveResult() != null) {
                                liveWeather = localWeatherLiveResult.getLiveResult();
                                // Units are appended to the raw strings, for example temperature
                                // "23" becomes "23°C", wind power "3" becomes "3级" and humidity
                                // "60" becomes "60%".
                                currentTemperature.setText(liveWeather.getTemperature() + "°C");
                                weatherUpdateTime.setText(DateUtils.formatTime(liveWeather.getReportTime()));
                                weatherState.setText(liveWeather.getWeather());
                                weatherWind.setText(liveWeather.getWindDirection() + "风");
                                weatherWindPower.setText(liveWeather.getWindPower() + "级");
                                weatherWaterPower.setText(liveWeather.getHumidity() + "%");
                                //获取天气成功后停止定位
                                locationClient.stopLocation();
                            } else {
                                clearWeatherText();
                            }
                        } else {
                            clearWeatherText();
                        }
                    }

                    @Override
                    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

                    }
                });
                // 设置查询参数
                weatherSearch.setQuery(weatherQuery);
                // 开始搜索
                weatherSearch.searchWeatherAsyn();
            } else if (showLocateError) {  //显示定位失败信息
                // Shown once per instance, because the flag is cleared on the next line.
                Toasty.normal(getContext(), "定位失败，当前网络信号较差，请尝试到空旷场地或打开GPS后重试", Toast.LENGTH_LONG).show();
                showLocateError = false;
            }
        }
    };

    /**
     * Resets six weather labels; location, weatherUpdate and weatherWater keep their text. Called
     * after a failed weather search, from the three error views and for permission results whose
     * request code is not 1.
     */
    private void clearWeatherText() {
        weatherWindPower.setText("---");
        weatherWind.setText("---");
        weatherWaterPower.setText("---");
        weatherUpdateTime.setText("---");
        weatherState.setText("---");
        currentTemperature.setText("---");
    }

    /**
     * Restarts location so the weather is fetched again, then reloads the menus. The refresh
     * header is finished in showCityData.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (locationClient != null) {
            locationClient.startLocation();
        }
        presenter.getData();
    }

    /**
     * Does the same as a pull-to-refresh, for the reload button of the error, empty and no-network
     * states.
     */
    private void onReloadClick(View view) {
        if (locationClient != null) {
            locationClient.startLocation();
        }
        presenter.getData();
    }

    /**
     * The grid position i indexes topMenus directly, because the header adapter draws that same
     * list in order.
     */
    private void onHeaderItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        routeTopMenu(topMenus.get(i));
    }

    private void requestData() {
        presenter.getData();
    }

    /**
     * Dispatches on the menu's type id, and for some types its style id, to a router path with a
     * bundle built from the menu's name, url and second id. Type ids that match no case do
     * nothing.
     */
    private void routeTopMenu(CityBean.TopMenus item) {
        Bundle bundle;
        switch (item.getTypeId()) {
            case 70:
                bundle = new Bundle();
                // The url field holds a number here. An empty url gives tagId 0, and "12" gives
                // 12.
                bundle.putInt("tagId", TextUtils.isEmpty(item.getUrl()) ? 0 : Integer.parseInt(item.getUrl()));
                bundle.putString("title", item.getMenuName());
                RouterManager.navigate("/circle/fsCarList", bundle);
                break;
            case 1:
                // Style 1 opens /news/info with the second id as "id", and style 2 opens
                // /new/program with it as "menuId". Every other style goes to /news/info_new
                // through ARouter directly.
                if (item.getStyleId() == 1) {
                    bundle = new Bundle();
                    bundle.putString("title", item.getMenuName());
                    bundle.putString("id", "" + item.getSecondId());
                    bundle.putString("type", "-1");
                    RouterManager.navigate("/news/info", bundle);
                } else if (item.getStyleId() == 2) {
                    bundle = new Bundle();
                    bundle.putString("title", item.getMenuName());
                    bundle.putString("menuId", "" + item.getSecondId());
                    bundle.putString("type", "-1");
                    RouterManager.navigate("/new/program", bundle);
                    ActionLogUtils.getInstance().logAction("flowScene", "home", "information");
                }else {
                    ARouter.getInstance().build("/news/info_new").withString("id", item.getSecondId() + "").navigation();
                }
                break;
            case 2:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                RouterManager.navigate("/act/actList", bundle);
                break;
            case 3:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                RouterManager.navigate("/live/liveList", bundle);
                break;
            case 4:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                bundle.putString("url", item.getUrl());
                bundle.putString("id", "");
                // When the config value "linkUrlShare" is 1, the share button is hidden (hasShare
                // false); any other value shows it.
                if ((int) AppConfigUtil.getInstance().get("linkUrlShare") == 1) {//根据配置项是否同意从内置Url列表中打开的页面显示分享按钮
                    bundle.putBoolean("hasShare", false);
                } else {
                    bundle.putBoolean("hasShare", true);
                }
                RouterManager.navigate("/news/title", bundle);
                break;
            case 6:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                bundle.putString("id", item.getUrl());
                RouterManager.navigate("/news/newsList", bundle);
                break;
            case 7:
                RouterManager.navigate("/news/goodlife");
                break;
            case 8:
                RouterManager.navigate("/news/smallvideo");
                break;
            case 9:
                // For type 9, styles 1 to 4 each pass the url as "sectionId" to a different list
                // page; any other style only shows an error toast.
                switch (item.getStyleId()) {
                    case 1:
                        bundle = new Bundle();
                        bundle.putString("title", item.getMenuName());
                        bundle.putString("sectionId", item.getUrl());
                        RouterManager.navigate("/news/townList", bundle);
                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putString("title", item.getMenuName());
                        bundle.putString("sectionId", item.getUrl());
                        RouterManager.navigate("/news/gov", bundle);
                        break;
                    case 3:
                        bundle = new Bundle();
                        bundle.putString("title", item.getMenuName());
                        bundle.putString("sectionId", item.getUrl());
                        RouterManager.navigate("/news/specialList", bundle);
                        break;
                    case 4:
                        bundle = new Bundle();
                        bundle.putString("title", item.getMenuName());
                        bundle.putString("sectionId", item.getUrl());
                        RouterManager.navigate("/news/unionTown3", bundle);
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "townDetail");
                        break;
                    default:
                        Toasty.normal(getContext(), "类型出错！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 10:
                bundle = new Bundle();
                bundle.putString("id", item.getUrl());
                RouterManager.navigate("/live/teletextVideo", bundle);
                break;
            case 11:
                bundle = new Bundle();
                bundle.putString("id", item.getUrl());
                bundle.putString("title", item.getMenuName());
                bundle.putString("type", "" + item.getStyleId());
                RouterManager.navigate("/live/newliveList", bundle);
                break;
            // Types 12, 13 and 14 open the same mixLive page and differ only in "type": "", "2"
            // and "1".
            case 12:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                bundle.putString("type", "");
                RouterManager.navigate("/live/mixLive", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "mixLive");
                break;
            case 13:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                bundle.putString("type", "2");
                RouterManager.navigate("/live/mixLive", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "mixLive");
                break;
            case 14:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                bundle.putString("type", "1");
                RouterManager.navigate("/live/mixLive", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "mixLive");
                break;
            case 15:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                bundle.putString("id", item.getUrl());
                RouterManager.navigate("/news/union_town2", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "townDetail");
                break;
            // Type 16 routes exactly like type 2.
            case 16:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                RouterManager.navigate("/act/actList", bundle);
                break;
            case 17:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                bundle.putString("id", "" + item.getSecondId());
                RouterManager.navigate("/news/luckDraw", bundle);
                break;
            case 18:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                RouterManager.navigate("/home/city", bundle);
                break;
            case 21:
                RouterManager.navigate("/home/bestoneType");
                break;
            case 22:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                RouterManager.navigate("/live/newliveList", bundle);
                break;
            // Type 19 comes after 21 and 22 here; the order of switch cases does not change which
            // one matches.
            case 19:
                bundle = new Bundle();
                bundle.putString("title", item.getMenuName());
                RouterManager.navigate("/broke/home", bundle);
                break;
        }
    }

    /**
     * 二级菜单
     */
    private void routeMenuItem(CityBean.MenuItems.MenuItem item) {
        // Mirrors routeTopMenu for cells in the body groups, but reads itemOuturl and
        // itemSectionId instead. It differs in several cases. Unknown types, including 22, fall to
        // /home/default. Type 5 does nothing, and type 10 opens /live/teletextList with only a
        // title. Type 1 logs "information" after whichever style branch ran, and several routes
        // log an action of their own.
        Bundle bundle;
        switch (item.getItemType()) {
            case 70:
                //FS车圈帖子
                bundle = new Bundle();
                // An empty outer url gives tagId 0; otherwise the url text is parsed as the tag
                // id.
                bundle.putInt("tagId", TextUtils.isEmpty(item.getItemOuturl()) ? 0 : Integer.parseInt(item.getItemOuturl()));
                bundle.putString("title", item.getItemName());
                RouterManager.navigate("/circle/fsCarList", bundle);
                break;
            case 1:
                if (item.getStyleId() == 1) {
                    bundle = new Bundle();
                    bundle.putString("title", item.getItemName());
                    bundle.putString("id", "" + item.getItemSectionId());
                    bundle.putString("type", "-1");
                    RouterManager.navigate("/news/info", bundle);
                } else if (item.getStyleId() == 2) {
                    bundle = new Bundle();
                    bundle.putString("title", item.getItemName());
                    bundle.putString("menuId", "" + item.getItemSectionId());
                    bundle.putString("type", "-1");
                    RouterManager.navigate("/new/program", bundle);
                }else {
                    ARouter.getInstance().build("/news/info_new").withString("id", item.getItemSectionId() + "").navigation();
                }
                ActionLogUtils.getInstance().logAction("flowScene", "home", "information");
                break;
            case 2:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                RouterManager.navigate("/act/actList", bundle);
                break;
            case 3:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                RouterManager.navigate("/live/liveList", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "liveList");
                break;
            case 4:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                bundle.putString("url", item.getItemOuturl());
                bundle.putString("id", "");
                // Same share rule as in routeTopMenu: "linkUrlShare" equal to 1 hides the share
                // button.
                if ((int) AppConfigUtil.getInstance().get("linkUrlShare") == 1) {//根据配置项是否同意从内置Url列表中打开的页面显示分享按钮
                    bundle.putBoolean("hasShare", false);
                } else {
                    bundle.putBoolean("hasShare", true);
                }
                RouterManager.navigate("/news/title", bundle);
                break;

            case 5:
                break;
            case 6:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                bundle.putString("id", "" + item.getItemSectionId());
                RouterManager.navigate("/news/newsList", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "sections");
                break;
            case 7:
                RouterManager.navigate("/news/goodlife");
                ActionLogUtils.getInstance().logAction("flowScene", "home", "goodLife");
                break;
            case 8:
                RouterManager.navigate("/news/smallvideo");
                ActionLogUtils.getInstance().logAction("flowScene", "home", "smallvideo");
                break;
            case 9:
                // Styles 1 to 4 each pass the section id as text to a different page and log a
                // matching scene; any other style only shows an error toast.
                switch (item.getStyleId()) {
                    case 1:
                        bundle = new Bundle();
                        bundle.putString("title", item.getItemName());
                        bundle.putString("sectionId", "" + item.getItemSectionId());
                        RouterManager.navigate("/news/townList", bundle);
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "townDetail");
                        break;
                    case 2:
                        bundle = new Bundle();
                        bundle.putString("title", item.getItemName());
                        bundle.putString("sectionId", "" + item.getItemSectionId());
                        RouterManager.navigate("/news/gov", bundle);
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "govDetail");
                        break;
                    case 3:
                        bundle = new Bundle();
                        bundle.putString("title", item.getItemName());
                        bundle.putString("sectionId", "" + item.getItemSectionId());
                        RouterManager.navigate("/news/specialList", bundle);
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "speciaDetail");
                        break;
                    case 4:
                        bundle = new Bundle();
                        bundle.putString("title", item.getItemName());
                        bundle.putString("sectionId", "" + item.getItemSectionId());
                        RouterManager.navigate("/news/unionTown3", bundle);
                        ActionLogUtils.getInstance().logAction("flowScene", "home", "townDetail");
                        break;
                    default:
                        Toasty.normal(getContext(), "类型出错！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 10:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                RouterManager.navigate("/live/teletextList", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "teletextList");
                break;
            case 11:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                bundle.putString("id", "" + item.getItemSectionId());
                bundle.putString("type", "" + item.getStyleId());
                RouterManager.navigate("/live/newliveList", bundle);
                break;
            case 12:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                bundle.putString("type", "");
                RouterManager.navigate("/live/mixLive", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "mixLive");
                break;
            case 13:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                bundle.putString("type", "2");
                RouterManager.navigate("/live/mixLive", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "mixLive");
                break;
            case 14:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                bundle.putString("type", "1");
                RouterManager.navigate("/live/mixLive", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "mixLive");
                break;
            case 15:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                bundle.putString("id", "" + item.getItemSectionId());
                RouterManager.navigate("/news/union_town2", bundle);
                ActionLogUtils.getInstance().logAction("flowScene", "home", "townDetail");
                break;
            case 16:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                RouterManager.navigate("/act/actList", bundle);
                break;
            case 17:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                bundle.putString("id", "" + item.getItemSectionId());
                RouterManager.navigate("/news/luckDraw", bundle);
                break;
            case 18:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                RouterManager.navigate("/home/city", bundle);
                break;
            case 21:
                RouterManager.navigate("/home/bestoneType");
                break;
            case 19:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                RouterManager.navigate("/broke/home", bundle);
                break;
            // Any type id not listed above still opens a page, /home/default, with the item name
            // as title.
            default:
                bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                RouterManager.navigate("/home/default", bundle);
                break;
        }
    }

    @Override
    public void onFirstUserVisible() {
        // The dialog is skipped if the fine-location permission is already held or if the
        // preference stored under the permission name is true.
        if (MPermissionUtils.hasPermission(getActivity(), "android.permission.ACCESS_FINE_LOCATION") || SpfManager.getInstance(getContext()).getBoolean("android.permission.ACCESS_FINE_LOCATION", false)) {
            return;
        }
        new InquiryPermissionDialog.Builder(getActivity())
                .setTitle("权限申请", R.color.global_black_lv1)
                .setContent("位置权限，用于为您推荐本地新闻、发表信息时展示位置信息等", R.color.global_black_lv2)
                .setButton(R.id.dialog_positive, "android.permission.ACCESS_FINE_LOCATION", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Request code 1 is the code onRequestPermissionsResult checks for.
                        MPermissionUtils.requestPermissions(CityFragment.this.getActivity(), 1, new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                                new MPermissionUtils.OnPermissionListener() {

                                    @Override
                                    public void onPermissionGranted() {
                                        //权限请求成功
                                        if (locationClient != null) {
                                            // Starts location on grant, which leads to a fix and
                                            // then a weather search.
                                            locationClient.startLocation();
                                        }
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        MPermissionUtils.showTipsDialog(CityFragment.this.getContext());
                                    }
                                });
                    }
                })
                .setButton(R.id.dialog_negative, "android.permission.ACCESS_FINE_LOCATION", "取消",
                        new View.OnClickListener() {
                            // Cancel closes the dialog without requesting the permission or
                            // starting location.
                            @Override
                            public void onClick(View view) {
                            }
                        })
                .show();
    }

    @Override
    public void showCityData(CityBean cityBean) {
        // The refresh header and the load mask are both reset here, on the success path.
        cityRefresh.finishRefresh();
        cityLoadmask.setStatus(LoadingLayout.Success);
        // The list is cleared before it is refilled, so a response with no top menus leaves the
        // header grid empty rather than showing old items.
        topMenus.clear();
        if (cityBean.getTopMenus() != null && cityBean.getTopMenus().size() > 0) {
            topMenus.addAll(cityBean.getTopMenus());
        }
        // line is the number of grid rows, size / 4 rounded up: 9 menus give 2 plus 1 for the
        // remainder, 3 rows; 8 give 2; none give 0. The third argument to setGridViewHeight is
        // line * 100, for example 300 for 3 rows.
        int line = 0;
        if (topMenus.size() > 0) {
            if (topMenus.size() % 4 == 0) {
                line = topMenus.size() / 4;
            } else {
                line = topMenus.size() / 4 + 1;
            }
        }
        ListViewUtils.setGridViewHeight(4, cityHeaderGv, line * 100);

        menuItems.clear();
        if (cityBean.getMenuItems() != null && cityBean.getMenuItems().size() > 0) {
            menuItems.addAll(cityBean.getMenuItems());
        }
        // The adapter is given the same menuItems list each time, so the notify below redraws the
        // refilled groups.
        bodyAdapter.setMenuGroups(menuItems);

        bodyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadError(String title) {
        // The text is set before the status change so the error view appears with its message; the
        // weather labels are reset as well.
        cityLoadmask.setErrorText(title);
        cityLoadmask.setStatus(LoadingLayout.Error);
        clearWeatherText();
    }

    @Override
    public void showNetworkError(String error) {
        // Shows the no-network state with the given message and resets the weather labels.
        cityLoadmask.setNoNetworkText(error);
        cityLoadmask.setStatus(LoadingLayout.No_Network);
        clearWeatherText();
    }

    @Override
    public void showDataError(String message) {
        // Shows the empty state with the given message and resets the weather labels.
        cityLoadmask.setEmptyText(message);
        cityLoadmask.setStatus(LoadingLayout.Empty);
        clearWeatherText();
    }

    /**
     * 布局内容适配器 ListView
     */
    public class BodyAdapter extends BaseAdapter {
        public Context context;
        /**
         * After setMenuGroups this is the fragment's menuItems list, not a copy. It is null before
         * then, which getCount treats as zero groups.
         */
        public List<CityBean.MenuItems> menuGroups;

        /**
         * A single field holding the adapter most recently built in getView, not one adapter per
         * row.
         */
        private BodyItemAdapter itemAdapter;
        private List<CityBean.MenuItems.MenuItem> currentItems;

        public List<CityBean.MenuItems> getMenuGroups() {
            return menuGroups;
        }

        public void setMenuGroups(List<CityBean.MenuItems> menuGroups) {
            this.menuGroups = menuGroups;
        }

        public BodyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return menuGroups == null ? 0 : menuGroups.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the group; code that needs the data indexes
            // menuGroups.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Rows are recycled through the holder stored in the view tag, so the three views are
            // looked up once per inflated row.
            ViewHodler viewHodler;
            if (view == null) {
                viewHodler = new ViewHodler();
                view = LayoutInflater.from(context).inflate(R.layout.home_item_city_two, null);
                viewHodler.titleView = view.findViewById(R.id.g_title);
                viewHodler.gridView = view.findViewById(R.id.gridview);
                viewHodler.groupLayout = view.findViewById(R.id.g_layout);
                view.setTag(viewHodler);
            } else {
                viewHodler = (ViewHodler) view.getTag();
            }

            // Groups whose item list is null or empty hide the title, the grid and the group
            // layout together.
            if (menuGroups.get(position).getMenuItems() != null && menuGroups.get(position).getMenuItems().size() > 0) {
                viewHodler.titleView.setVisibility(View.VISIBLE);
                viewHodler.gridView.setVisibility(View.VISIBLE);
                viewHodler.groupLayout.setVisibility(View.VISIBLE);
                viewHodler.titleView.setText(menuGroups.get(position).getGroupName());

                //item适配器
                currentItems = menuGroups.get(position).getMenuItems();
                // A new item adapter is built on every bind, around that group's own item list.
                itemAdapter = new BodyItemAdapter(context, currentItems);
            } else {
                viewHodler.titleView.setVisibility(View.GONE);
                viewHodler.gridView.setVisibility(View.GONE);
                viewHodler.groupLayout.setVisibility(View.GONE);
            }

            viewHodler.gridView.setAdapter(itemAdapter);
            // Every row passes the same value, 70, as the third argument to setGridViewHeight,
            // whatever its item count.
            ListViewUtils.setGridViewHeight(4, viewHodler.gridView, 70);

            // The listener is replaced on every bind and captures this row's final position.
            // Tapping cell i therefore routes item i of the group at that position.
            viewHodler.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    routeMenuItem(menuGroups.get(position).getMenuItems().get(i));
                }
            });

            return view;
        }

        /**
         * Holds a row's title, grid and group layout so recycled rows skip findViewById.
         */
        public class ViewHodler {
            public TextView titleView;
            public GridView gridView;
            public LinearLayout groupLayout;
        }
    }

    /**
     * Draws one group's items with the same cell layout and image options as the header grid. It
     * is an inner class so it can read glideOptions from the fragment.
     */
    public class BodyItemAdapter extends BaseAdapter {
        public Context context;
        public List<CityBean.MenuItems.MenuItem> items;

        public List<CityBean.MenuItems.MenuItem> getItems() {
            return items;
        }

        public void setItems(List<CityBean.MenuItems.MenuItem> items) {
            this.items = items;
        }

        public BodyItemAdapter(Context context, List<CityBean.MenuItems.MenuItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return (items == null) ? 0 : items.size();
        }

        @Override
        public Object getItem(int i) {
            // Positions past the end return null; any other position returns itself, not the item.
            if (i >= getCount())
                return null;

            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ItemViewHodler viewHodler;
            if (view == null) {
                viewHodler = new ItemViewHodler();
                view = LayoutInflater.from(context).inflate(R.layout.home_item_city_one, null);
                viewHodler.titleView = view.findViewById(R.id.title);
                viewHodler.iconView = view.findViewById(R.id.icon);
                view.setTag(viewHodler);
            } else {
                viewHodler = (ItemViewHodler) view.getTag();
            }

            // Cells reuse holders from the view tag and are rebound to the item at position, so
            // recycled cells never keep old text.
            viewHodler.titleView.setText(items.get(position).getItemName());
            // Loads with the context the adapter was given, the fragment's context as passed in by
            // BodyAdapter, unlike the header grid, which uses the application context.
            Glide.with(context).load(items.get(position).getItemImg()).apply(glideOptions).into(viewHodler.iconView);

            return view;
        }

        public class ItemViewHodler {
            public TextView titleView;
            public ImageView iconView;
        }
    }

    @Override
    public void initImmersionBar() {
        // With skipImmersion set, neither super.initImmersionBar() nor the status-bar setup for mCityTitle runs.
        if (skipImmersion)
            return;
        super.initImmersionBar();
        // Uses a dark status-bar font and treats mCityTitle as the title bar placed under the
        // status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(mCityTitle)
                .init();
    }

    @Override
    public void onRequestPermissionsResult(
            final int requestCode, @NonNull final String[] permissions,
            @NonNull final int[] grantResults) {
        // The utility gets the result first so its listener can run; the request-code switch below
        // runs after it.
        MPermissionUtils.requestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Code 1 is the request made from the permission dialog's confirm button. It starts
            // location directly.
            case 1:
                if (locationClient != null) {
                    locationClient.startLocation();
                }
                break;
            default:
                // Any request code other than 1 shows the authorization toast and resets the
                // weather labels.
                Toasty.normal(getContext(), "您没有授权定位权限，请在手机设置中授权！", Toast.LENGTH_SHORT).show();
                clearWeatherText();
                break;
        }
        // The superclass is called last, after the location start or the toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Page-time logging follows visibility in a pager: start when shown, end when hidden, both
        // under "circleHome".
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionLogUtils.getInstance().onPageStart(getActivity(), "circleHome");
        }else{
            ActionLogUtils.getInstance().onPageEnd(getActivity(), "circleHome");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page end is recorded before the session pause, mirroring onResume, which starts the
        // session before the page.
        MobclickAgent.onPageEnd("城事");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Session resume first, then page start, the reverse of the order in onPause.
        MobclickAgent.onPageStart("城事");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onDestroy() {
        // Location is stopped and the client destroyed before the superclass teardown. The field
        // is not set to null.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切换其它Fragment时停止定位
        if (hidden) {
            // The isStarted checks keep a hidden fragment from stopping a stopped client and a
            // shown one from restarting a running client.
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stopLocation();
            }
        } else {
            if (locationClient != null && !locationClient.isStarted()) {
                locationClient.startLocation();
            }
        }
    }
}
