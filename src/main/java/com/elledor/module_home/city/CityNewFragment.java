/*
 * Shows a city page with a live-weather panel and two server-driven menus, and turns menu taps
 * into route navigation. CityPresenter fetches a CityBean and then calls back either showCityData
 * or one of the error methods. The data is copied into the two lists the adapters were built on,
 * so the grids redraw after a notify. Weather takes two asynchronous hops: the AMap location
 * client reports a city, a live-weather search runs for that city, and its callback fills the
 * panel and stops location. Both click handlers switch on a numeric type, and often a style id, to
 * pick a route and build its Bundle.
 */
package com.elledor.module_home.city;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.elledor.module_home.R;
import com.elledor.module_home.R2;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.home.CityBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.config.AppConfigUtil;
import com.elledor.webtv.commonlib.utils.dialog.InquiryPermissionDialog;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the CityView for CityPresenter. It owns one AMap location client, created in initView
 * and used only behind null checks. It also owns two adapter-backed lists whose contents are
 * replaced in place on each successful load.
 */
@SuppressLint("NonConstantResourceId")
public class  CityNewFragment extends BaseFragment implements CityContract.CityView {

    @BindView(R2.id.refresh)
    public SmartRefreshLayout refresh;

    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;

    @BindView(R2.id.column_recycler)
    public RecyclerView columnRecycler;

    @BindView(R2.id.link_recycler)
    public RecyclerView linkRecycler;

    @BindView(R2.id.temperature)
    public TextView temperature;

    @BindView(R2.id.address)
    public TextView address;

    @BindView(R2.id.humidity)
    public TextView humidity;

    @BindView(R2.id.weather_layout)
    public RelativeLayout weatherLayout;

    @BindView(R2.id.wind)
    public TextView wind;


    /**
     * Created in initView with this fragment as its view; every reload and refresh calls getData
     * on it.
     */
    private CityPresenter presenter;
    /**
     * Assigned in initView and used in setListener and showCityData, so both depend on initView
     * having run first.
     */
    private CommonAdapter<CityBean.TopMenus> topMenuAdapter;
    /**
     * Backing list handed to topMenuAdapter; showCityData clears and refills this same object, so
     * the adapter's reference stays valid.
     */
    private List<CityBean.TopMenus> topMenus = new ArrayList<>();
    /**
     * Backing list for the grouped menu adapter; each element becomes one row holding its own
     * nested grid.
     */
    private List<CityBean.MenuItems> menuGroups = new ArrayList<>();
    private CommonAdapter<CityBean.MenuItems> menuItemAdapter;
    /**
     * Set through newInstance before the fragment is shown; initImmersionBar reads it to choose
     * the status bar mode.
     */
    public boolean immersive;

    /**
     * Stays null if construction in initView threw, so every start, stop and destroy call checks
     * for null first.
     */
    public AMapLocationClient locationClient = null;//定义AMapLocationClient类对象
    /**
     * Holds the latest successful live-weather result; it is overwritten on every successful
     * search.
     */
    private LocalWeatherLive weatherLive;//实时天气
    public AMapLocationClientOption locationOption = null;
    /**
     * Both the search and its query are rebuilt on every location update with a non-empty city.
     */
    private WeatherSearch weatherSearch;
    private WeatherSearchQuery weatherQuery;


    /**
     * Creates the fragment with the status bar mode already chosen, so initImmersionBar sees the
     * right flag.
     */
    public static CityNewFragment newInstance(boolean isImmersive){
        CityNewFragment fragment = new CityNewFragment();
        fragment.setImmersive(isImmersive);
        return fragment;
    }
    public void setImmersive(boolean immersive){
        this.immersive = immersive;
    }


    /**
     * Resumes location updates when the page becomes visible again. The isStarted check avoids
     * restarting a client that is already running; onUserInvisible does the matching stop.
     */
    @Override
    public void onUserVisible() {
        if (locationClient != null) {
            if (!locationClient.isStarted()) {
                locationClient.startLocation();
            }
        }
    }

    /**
     * Sets up the whole page in one pass. It shows the loading mask, creates the presenter, fills
     * the weather placeholders, then builds the location option and client. After that it wires
     * the refresh layout and both recyclers, and it requests data last. The adapters are assigned
     * before getData, so a result delivered to showCityData always finds them.
     */
    @Override
    public void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        presenter = new CityPresenter(this);
        resetWeatherViews();
        // Battery-saving mode with address info enabled, because the listener needs the city name.
        // The 2000 ms interval keeps reports coming every two seconds until stopLocation is
        // called. Each report with a city starts a new weather search, and only a successful
        // search stops the cycle.
        locationOption = new AMapLocationClientOption();
//设置定位模式为低功耗模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 设置请求超时时间
        locationOption.setHttpTimeOut(15000);
//设置定位间隔，单位毫秒
        locationOption.setInterval(2000);
        // Creating the client may throw. The exception is only printed, and the lines below are
        // skipped when there is no client.
        try {
            locationClient = new AMapLocationClient(getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
        if (locationClient != null) {
//给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
        }
        // requireNonNull fails fast if the fragment is not attached. The footer is set here, but
        // load-more is turned off next, so only pull-to-refresh is active.
        refresh.setRefreshHeader(new MaterialHeader(Objects.requireNonNull(getContext())));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        refresh.setEnableLoadMore(false);
        // Top menus are laid out four per row; for example, 6 menus fill one full row and two
        // cells of a second.
        columnRecycler.setLayoutManager(new GridLayoutManager(getContext(),4));
        // Binds a title and a cover image. The same default drawable is shown while the image
        // loads and if it fails.
        columnRecycler.setAdapter(topMenuAdapter = new CommonAdapter<CityBean.TopMenus>(getContext(),R.layout.home_item_city_new,topMenus) {
            @Override
            public void convert(ViewHolder holder, CityBean.TopMenus topMenus, int position) {
                holder.setText(R.id.title,topMenus.getMenuName());
                ImageView imageView = holder.getView(R.id.cover);
                // Glide.with(this fragment) ties each image request to the fragment's lifecycle,
                // so loads stop with the page.
                Glide.with(CityNewFragment.this).load(topMenus.getMenuImg()).apply(
                        new RequestOptions()
                                .placeholder(R.drawable.cover_normal_default)//加载成功之前占位图
                                .error(R.drawable.cover_normal_default)//加载错误之后的错误图
                ).into(imageView);
            }
        });
        linkRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws the home_city_divider drawable between the grouped menu rows. requireNonNull stops
        // setup at once if the drawable cannot be resolved.
        DividerItemDecoration div = new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.home_city_divider);
        div.setDrawable(Objects.requireNonNull(drawable));
        linkRecycler.addItemDecoration(div);
        // Each row is one menu group: a title plus an inner four-column grid of that group's
        // items.
        linkRecycler.setAdapter(menuItemAdapter = new CommonAdapter<CityBean.MenuItems>(getContext(),R.layout.home_item_city_menu,menuGroups) {
            @Override
            public void convert(ViewHolder holder, CityBean.MenuItems menuItems, int position) {
                 holder.setText(R.id.title,menuItems.getGroupName());
                RecyclerView recyclerView = holder.getView(R.id.recycle_view);
                 // A fresh layout manager and inner adapter are made every time a row is bound.
                 // This way a recycled row always shows the items of the group it is now bound to,
                 // not the previous one.
                 recyclerView.setLayoutManager(new GridLayoutManager(CityNewFragment.this.getContext(),4));
                MultiItemTypeAdapter<CityBean.MenuItems.MenuItem> itemAdapter;
                recyclerView.setAdapter(itemAdapter = new CommonAdapter<CityBean.MenuItems.MenuItem>(CityNewFragment.this.getContext(),R.layout.home_item_city_new,menuItems.getMenuItems()) {
                    @Override
                    public void convert(ViewHolder holder, CityBean.MenuItems.MenuItem menuItem, int position) {
                        holder.setText(R.id.title,menuItem.getItemName());
                        ImageView imageView = holder.getView(R.id.cover);
                        Glide.with(CityNewFragment.this).load(menuItem.getItemImg()).apply(
                                new RequestOptions()
                                        .placeholder(R.drawable.cover_normal_default)//加载成功之前占位图
                                        .error(R.drawable.cover_normal_default)//加载错误之后的错误图
                        ).into(imageView);
                    }
                });
                itemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }

                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // The position indexes into the list of the group captured for this row,
                        // so a tap resolves to that group's item and not to an item of another
                        // row.
                        handleMenuItemClick(menuItems.getMenuItems().get(position));
                    }
                });
            }
        });
        // Starts the first load; the mask stays in its loading state until showCityData or an
        // error callback changes it.
        presenter.getData();
    }

    @Override
    public View createView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the root view does not take layout params from the
        // container.
        return inflater.inflate(R.layout.home_fragment_city_new,null);
    }

    /**
     * Ends any pull-to-refresh animation and switches the mask to its error state with a retry
     * button. Tapping retry runs the reload listener set up in setListener. The network and data
     * error callbacks below do exactly the same.
     */
    @Override
    public void showLoadError(String msg) {
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showNetworkError(String msg) {
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showDataError(String msg) {
        refresh.finishRefresh();
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(msg);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void onFirstUserVisible() {
        if (!XXPermissions.isGranted(getContext(), Permission.ACCESS_FINE_LOCATION) && !SpfManager.getInstance(getContext()).getBoolean(Permission.ACCESS_FINE_LOCATION, false)) {
            new InquiryPermissionDialog.Builder(getActivity())
                    .setTitle("权限申请", R.color.global_black_lv1)
                    .setContent("位置权限，用于为您推荐本地新闻、发表信息时展示位置信息等", R.color.global_black_lv2)
                    .setButton(R.id.dialog_positive, Permission.ACCESS_FINE_LOCATION, "确定", view -> XXPermissions.with(CityNewFragment.this).permission(Permission.ACCESS_FINE_LOCATION).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> list, boolean z) {
                            if (z) {
                                if (locationClient != null) {
                                    //启动定位
                                    locationClient.startLocation();
                                }
                            }
                        }
                    }))
                    .setButton(R.id.dialog_negative, Permission.ACCESS_FINE_LOCATION, "取消", view -> {

                    }).show();
        }
    }


    /**
     * Stops updates while the page is hidden, so the two-second reports and the weather searches
     * they trigger do not keep running.
     */
    @Override
    public void onUserInvisible() {
        if (locationClient != null) {
            if (locationClient.isStarted()) {
                locationClient.stopLocation();
            }
        }
    }

    /**
     * Reload and pull-to-refresh both fetch the menus again and restart location, so the weather
     * refreshes with the data. The reload button text changes to a loading label here, and
     * showCityData puts the retry label back.
     */
    @Override
    public void setListener() {
        loadMask.setOnReloadListener(view -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.getData();
            //开始定位
            if (locationClient != null) {
                locationClient.startLocation();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getData();
                //开始定位
                if (locationClient != null) {
                    locationClient.startLocation();
                }
            }
        });

        // The position indexes into topMenus, the same list the adapter renders.
        topMenuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                handleTopMenuClick(topMenus.get(position));
            }
        });
    }

    /**
     * Immersive mode draws content under a transparent status bar. Otherwise the status bar is
     * white and fitsSystemWindows pads the content below it. Dark status bar icons are used in
     * both cases.
     */
    @Override
    public void initImmersionBar() {
        if (immersive){
            ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(true).init();
        }else {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }
    }

    /**
     * Closes the analytics page session opened in onResume; both calls use the same page name so
     * they pair up.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("城事");
        MobclickAgent.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("城事");
        MobclickAgent.onResume(getContext());
    }

    /**
     * Releases the location client with the fragment. No later start is possible, because all
     * starts come from callbacks of this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    /**
     * Moves the mask to success, restores the retry label that reload changed, and ends the
     * refresh animation. It then replaces the contents of both backing lists in place. Clearing
     * before adding avoids duplicates when the same data arrives on every refresh. The notify
     * calls come after both lists are filled, so each grid redraws once with its complete data.
     */
    @Override//showCityData这里加载完数据
    public void showCityData(CityBean bean) {
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        refresh.finishRefresh();
        topMenus.clear();
        topMenus.addAll(bean.getTopMenus());
        menuGroups.clear();
        menuGroups.addAll(bean.getMenuItems());
        menuItemAdapter.notifyDataSetChanged();
        topMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Shows "---" in all four weather fields. It runs at start-up and whenever a weather search
     * fails, which also clears the city name set by the location callback.
     */
    private void resetWeatherViews() {
        temperature.setText("---");
        address.setText("---");
        wind.setText("---");
        humidity.setText("---");
    }

    /**
     * Called for every location report. With a non-empty city, it shows the city at once, then
     * starts an asynchronous live-weather search for it. With an empty city, it shows a toast
     * instead. Because reports arrive every two seconds until a search succeeds, several searches
     * and toasts can happen in a row.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            //定位回调监听，在监听中设置查询条件，异步查询检索结果：
            String city = aMapLocation.getCity();
            if (StringUtils.isNotEmpty(city)){
                address.setText(city);
                // WEATHER_TYPE_LIVE asks for current conditions, so results arrive in
                // onWeatherLiveSearched; the forecast callback below is left empty.
                weatherQuery = new WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市
                try {
                    // If the search cannot be created, this report is dropped. The next location
                    // report, two seconds later, tries again.
                    weatherSearch = new WeatherSearch(getContext());
                } catch (AMapException e) {
                    e.printStackTrace();
                    return;
                }
                weatherSearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                        // Only code 1000 is handled as success. Any other code, or a null result,
                        // resets the panel through resetWeatherViews.
                        if (rCode == 1000) {
                            if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
                                weatherLive = weatherLiveResult.getLiveResult();
                                temperature.setText(weatherLive.getTemperature()+"°C");
                                wind.setText(weatherLive.getWindDirection()+"风 "+weatherLive.getWindPower()+"级");
                                humidity.setText("湿度 "+weatherLive.getHumidity()+"%");
                                Calendar calendar =Calendar.getInstance();
                                // Day covers hours strictly between 6 and 18, that is 7:00 to
                                // 17:59. At 6:30 the hour is 6 and at 18:00 it is 18, so both get
                                // the night background whatever the weather.
                                if (calendar.get(Calendar.HOUR_OF_DAY) > 6 && calendar.get(Calendar.HOUR_OF_DAY) < 18) {
                                    // Checks run in order and the first match wins, so a
                                    // description naming both cloud and rain gets the cloud
                                    // background. Text matching none of the three gets the sunny
                                    // one.
                                    if (weatherLive.getWeather().contains("云")) {
                                        weatherLayout.setBackgroundResource(R.drawable.city_cloud);
                                    }else if (weatherLive.getWeather().contains("雨")) {
                                        weatherLayout.setBackgroundResource(R.drawable.city_rain);
                                    }else if (weatherLive.getWeather().contains("雷")) {
                                        weatherLayout.setBackgroundResource(R.drawable.city_thunder);
                                    }else {
                                        weatherLayout.setBackgroundResource(R.drawable.city_sunny);
                                    }
                                } else {
                                    weatherLayout.setBackgroundResource(R.drawable.city_night);
                                }

                                // A successful result ends the two-second cycle. The listener is
                                // only registered on a non-null client, so locationClient is set
                                // here. Location starts again only on refresh, reload, visibility
                                // or a permission grant.
                                locationClient.stopLocation();//停止定位
                            } else {
                                resetWeatherViews();
                            }
                        } else {
                            resetWeatherViews();
                        }
                    }

                    @Override
                    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

                    }
                });
                // The query must be set before searchWeatherAsyn. The result comes back later
                // through the listener set above.
                weatherSearch.setQuery(weatherQuery);
                weatherSearch.searchWeatherAsyn();
            }else {
                showToast("定位失败，当前网络信号较差，请尝试到空旷场地或打开GPS后重试");
            }

        }
    };

    /**
     * 菜单点击
     * @param item
     */
    private void handleMenuItemClick(CityBean.MenuItems.MenuItem item) {
        // Routes a grouped-menu tap by item type. Most branches put the item name under "title",
        // some add an id from the section id, and some log a flowScene action. Type 5 does
        // nothing, and any unlisted type opens "/home/default" with only the title.
        switch (item.getItemType()) {
            case 1://资讯栏目
                // Style 1 opens "/news/info" with the id under "id". Style 2 opens "/new/program"
                // with the same id under "menuId". Any other style opens "/news/info_new" through
                // ARouter with the id alone and no title. The action log after this runs for all
                // three.
                if (item.getStyleId() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.getItemName());
                    bundle.putString("id", item.getItemSectionId() + "");
                    bundle.putString("type","-1");
                    RouterManager.navigate("/news/info", bundle);
                }else if (item.getStyleId() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.getItemName());
                    bundle.putString("menuId", item.getItemSectionId()+"");
                    bundle.putString("type","-1");
                    RouterManager.navigate("/new/program", bundle);
                } else {
                    ARouter.getInstance().build("/news/info_new").withString("id",item.getItemSectionId()+"").navigation();
                }
                ActionLogUtils.getInstance().logAction("flowScene","home","information");
                break;
            case 2://活动
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", item.getItemName());
                RouterManager.navigate("/act/actList", bundle2);
                break;
            case 3://直播列表
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", item.getItemName());
                RouterManager.navigate("/live/liveList", bundle3);
                ActionLogUtils.getInstance().logAction("flowScene","home","liveList");
                break;
            case 4://外部链接
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", item.getItemName());
                bundle4.putString("url", item.getItemOuturl());
                bundle4.putString("id","");
                // The "linkUrlShare" config value turns sharing off when it equals 1 and on for
                // any other value, so 0 or 2 both give hasShare true.
                if ((int)AppConfigUtil.getInstance().get("linkUrlShare") == 1) {
                    bundle4.putBoolean("hasShare", false);
                }else {
                    bundle4.putBoolean("hasShare", true);
                }
                RouterManager.navigate("/news/title", bundle4);
                break;
            case 6://栏目
                Bundle bundle6 = new Bundle();
                bundle6.putString("title", item.getItemName());
                bundle6.putString("id", item.getItemSectionId() + "");
                RouterManager.navigate("/news/newsList", bundle6);
                ActionLogUtils.getInstance().logAction("flowScene","home","sections");
                break;
            // Types 12, 13 and 14 all open "/live/mixLive". They differ only in the "type" value:
            // empty, "2" and "1".
            case 12:
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getItemName());
                bundle.putString("type", "");
                RouterManager.navigate("/live/mixLive", bundle);
                ActionLogUtils.getInstance().logAction("flowScene","home","mixLive");
                break;
            case 13:
                Bundle brokeBundle = new Bundle();
                brokeBundle.putString("title", item.getItemName());
                brokeBundle.putString("type", "2");
                RouterManager.navigate("/live/mixLive", brokeBundle);
                ActionLogUtils.getInstance().logAction("flowScene","home","mixLive");
                break;
            case 14:
                Bundle actBundle = new Bundle();
                actBundle.putString("title", item.getItemName());
                actBundle.putString("type", "1");
                RouterManager.navigate("/live/mixLive", actBundle);
                ActionLogUtils.getInstance().logAction("flowScene","home","mixLive");
                break;
            case 16://活动列表
                Bundle bundle16 = new Bundle();
                bundle16.putString("title", item.getItemName());
                RouterManager.navigate("/act/actList", bundle16);
                break;
            case 17:
                Bundle bundle17 = new Bundle();
                bundle17.putString("title",item.getItemName());
                bundle17.putString("id",""+item.getItemSectionId());
                RouterManager.navigate("/news/luckDraw",bundle17);
                break;
            case 8:
                RouterManager.navigate("/news/smallvideo");
                ActionLogUtils.getInstance().logAction("flowScene","home","smallvideo");
                break;
            case 7://美好生活
                RouterManager.navigate("/news/goodlife");
                ActionLogUtils.getInstance().logAction("flowScene","home","goodLife");
                break;
            case 5:
                break;
            case 18:
                Bundle b18 = new Bundle();
                b18.putString("title",item.getItemName());
                RouterManager.navigate("/home/city",b18);
                break;
            case 19:
                Bundle b19 = new Bundle();
                b19.putString("title",item.getItemName());
                RouterManager.navigate("/broke/home",b19);
                break;
            case 70: //圈子
                // The login check is asynchronous and its error callback does nothing, so on error
                // no navigation happens. A logged-in user opens the circle list. Otherwise a toast
                // is shown and the login screen opens.
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String err) {

                    }

                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin){
                            Bundle b = new Bundle();
                            // An empty outurl gives tagId 0; otherwise the outurl text is parsed
                            // as the number, so "25" gives 25.
                            b.putInt("tagId",!TextUtils.isEmpty(item.getItemOuturl())?Integer.parseInt(item.getItemOuturl()):0);
                            b.putString("title",item.getItemName());
                            RouterManager.navigate("/circle/fsCarList", b);
                        }else {
                            showToast("尚未登录或登录已失效！");
                            RouterManager.navigateToLogin(CityNewFragment.this.getContext(),0);
                        }
                    }
                });
                break;
            case 21:
                RouterManager.navigate("/home/bestoneType");
                break;
            case 69:
                Bundle bundle21 = new Bundle();
                bundle21.putString("typeid",String.valueOf(item.getItemSectionId()));
                bundle21.putString("title",item.getItemName());
                RouterManager.navigate("/home/bestoneTypeList",bundle21);
                break;
            case 9://镇街
                // Type 9 splits again on style id: 1 town list, 2 government, 3 special list, 4
                // union town. Each receives the section id under "sectionId". Any other style only
                // shows an error toast.
                switch (item.getStyleId()) {
                    case 1://镇街
                        Bundle b = new Bundle();
                        b.putString("title",item.getItemName());
                        b.putString("sectionId",item.getItemSectionId()+"");
                        RouterManager.navigate("/news/townList",b);
                        ActionLogUtils.getInstance().logAction("flowScene","home","townDetail");
                        break;
                    case 2://政务
                        Bundle b2 = new Bundle();
                        b2.putString("title",item.getItemName());
                        b2.putString("sectionId",item.getItemSectionId()+"");
                        RouterManager.navigate("/news/gov",b2);
                        ActionLogUtils.getInstance().logAction("flowScene","home","govDetail");
                        break;
                    case 3://专栏
                        Bundle b3 = new Bundle();
                        b3.putString("title",item.getItemName());
                        b3.putString("sectionId",item.getItemSectionId()+"");
                        RouterManager.navigate("/news/specialList",b3);
                        ActionLogUtils.getInstance().logAction("flowScene","home","speciaDetail");
                        break;
                    case 4:
                        Bundle b4 = new Bundle();
                        b4.putString("title",item.getItemName());
                        b4.putString("sectionId",item.getItemSectionId()+"");
                        RouterManager.navigate("/news/unionTown3",b4);
                        ActionLogUtils.getInstance().logAction("flowScene","home","townDetail");
                        break;
                    default:
                        Toasty.normal(getContext(),"类型出错！", Toast.LENGTH_SHORT).show();
                }

                break;
            case 11:
                Bundle b11 = new Bundle();
                b11.putString("title",item.getItemName());
                b11.putString("id",""+item.getItemSectionId());
                // The style id is passed on as the list's "type" string; for example, style 3
                // gives "3".
                b11.putString("type",""+item.getStyleId());
                RouterManager.navigate("/live/newliveList",b11);
                break;
            case 10:
                Bundle bundle1 = new Bundle();
                bundle1.putString("title",item.getItemName());
                RouterManager.navigate("/live/teletextList",bundle1);
                ActionLogUtils.getInstance().logAction("flowScene","home","teletextList");
                break;
            case 15:
                Bundle b15 = new Bundle();
                b15.putString("title",item.getItemName());
                b15.putString("id",""+item.getItemSectionId());
                RouterManager.navigate("/news/union_town2",b15);
                ActionLogUtils.getInstance().logAction("flowScene","home","townDetail");
                break;
            default://默认
                Bundle b20 = new Bundle();
                b20.putString("title",item.getItemName());
                RouterManager.navigate("/home/default",b20);
        }
    }

    /**
     * 顶部菜单点击
     * @param topMenus
     */
    private void handleTopMenuClick(CityBean.TopMenus topMenus) {
        // Routes a top-menu tap with the same type numbers as the grouped items, but the fields
        // differ. Types 1 and 17 take their id from getSecondId, while types 6, 9, 10, 11, 15 and
        // 70 pass getUrl as the id text. Unlisted types do nothing here, unlike the grouped
        // handler's default route.
        switch (topMenus.getTypeId()){
            case 1:
                // Same three-way style split as the grouped items, but only style 2 writes the
                // information action log.
                if (topMenus.getStyleId() == 1){
                    Bundle bundle = new Bundle();
                    bundle.putString("title",topMenus.getMenuName());
                    bundle.putString("id", topMenus.getSecondId()+"");
                    bundle.putString("type","-1");
                    RouterManager.navigate("/news/info",bundle);
                } else if (topMenus.getStyleId() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", topMenus.getMenuName());
                    bundle.putString("menuId", topMenus.getSecondId()+"");
                    bundle.putString("type","-1");
                    RouterManager.navigate("/new/program", bundle);
                    ActionLogUtils.getInstance().logAction("flowScene","home","information");
                } else {
                    ARouter.getInstance().build("/news/info_new").withString("id",topMenus.getSecondId()+"").navigation();
                }
                break;
            case 2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", topMenus.getMenuName());
                RouterManager.navigate("/act/actList",bundle2);
                break;
            case 3:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", topMenus.getMenuName());
                RouterManager.navigate("/live/liveList",bundle3);
                break;
            case 4:
                Bundle bundle4 = new Bundle();
                bundle4.putString("title", topMenus.getMenuName());
                bundle4.putString("url", topMenus.getUrl());
                bundle4.putString("id","");
                // Same sharing rule as the grouped items: a config value of 1 disables sharing.
                if ((int)AppConfigUtil.getInstance().get("linkUrlShare") == 1) {
                    bundle4.putBoolean("hasShare", false);
                }else {
                    bundle4.putBoolean("hasShare", true);
                }
                RouterManager.navigate("/news/title", bundle4);
                break;
            case 6:
                Bundle bundle6 = new Bundle();
                bundle6.putString("title",topMenus.getMenuName());
                bundle6.putString("id", topMenus.getUrl());
                RouterManager.navigate("/news/newsList",bundle6);
                break;
            // Unlike grouped type 10, which opens the teletext list, this opens
            // "/live/teletextVideo" with only the url as id.
            case 10:
                Bundle topBundle10 = new Bundle();
                topBundle10.putString("id", topMenus.getUrl());
                RouterManager.navigate("/live/teletextVideo",topBundle10);
                break;
            case 8:
                RouterManager.navigate("/news/smallvideo");
                break;
            case 7:
                RouterManager.navigate("/news/goodlife");
                break;
            case 9:
                // Same four style routes as the grouped items, but the section id is the url text.
                // Only style 4 logs an action here.
                switch (topMenus.getStyleId()) {
                    case 1://镇街
                        Bundle b = new Bundle();
                        b.putString("title", topMenus.getMenuName());
                        b.putString("sectionId", topMenus.getUrl());
                        RouterManager.navigate("/news/townList", b);
                        break;
                    case 2://政务
                        Bundle b2 = new Bundle();
                        b2.putString("title", topMenus.getMenuName());
                        b2.putString("sectionId", topMenus.getUrl());
                        RouterManager.navigate("/news/gov", b2);
                        break;
                    case 3://专栏
                        Bundle b3 = new Bundle();
                        b3.putString("title",topMenus.getMenuName());
                        b3.putString("sectionId",topMenus.getUrl());
                        RouterManager.navigate("/news/specialList",b3);
                        break;
                    case 4:
                        Bundle b4 = new Bundle();
                        b4.putString("title",topMenus.getMenuName());
                        b4.putString("sectionId",topMenus.getUrl());
                        RouterManager.navigate("/news/unionTown3",b4);
                        ActionLogUtils.getInstance().logAction("flowScene","home","townDetail");
                        break;
                    default:
                        Toasty.normal(getContext(),"类型出错！", Toast.LENGTH_SHORT).show();
                }
                break;
            case 11:
                Bundle c = new Bundle();
                c.putString("id",topMenus.getUrl());
                c.putString("title",topMenus.getMenuName());
                c.putString("type",""+topMenus.getStyleId());
                RouterManager.navigate("/live/newliveList",c);
                break;
            case 17:
                Bundle b17 = new Bundle();
                b17.putString("title",topMenus.getMenuName());
                b17.putString("id",""+topMenus.getSecondId());
                RouterManager.navigate("/news/luckDraw",b17);
                break;
            case 16:
                Bundle b16 = new Bundle();
                b16.putString("title",topMenus.getMenuName());
                RouterManager.navigate("/act/actList",b16);
                break;
            case 21:
                RouterManager.navigate("/home/bestoneType");
                break;
            case 70:
                // Same login gate as the grouped circle entry; the tag id is parsed from the url,
                // and an empty url gives 0.
                CommonUtils.getInstance().checkUserLogin(new UserService.LoginCallBack() {
                    @Override
                    public void onError(String err) {

                    }

                    @Override
                    public void onResult(boolean isLogin) {
                        if (isLogin){
                            Bundle b = new Bundle();
                            b.putInt("tagId",!TextUtils.isEmpty(topMenus.getUrl())?Integer.parseInt(topMenus.getUrl()):0);
                            b.putString("title",topMenus.getMenuName());
                            RouterManager.navigate("/circle/fsCarList", b);
                        }else {
                            showToast("尚未登录或登录已失效！");
                            RouterManager.navigateToLogin(CityNewFragment.this.getContext(),0);
                        }
                    }
                });
                break;
            // Same three mixLive variants as the grouped items, told apart by the "type" extra:
            // empty, "2" or "1".
            case 12:
                Bundle bundle = new Bundle();
                bundle.putString("title", topMenus.getMenuName());
                bundle.putString("type", "");
                RouterManager.navigate("/live/mixLive", bundle);
                ActionLogUtils.getInstance().logAction("flowScene","home","mixLive");
                break;
            case 13:
                Bundle brokeBundle = new Bundle();
                brokeBundle.putString("title", topMenus.getMenuName());
                brokeBundle.putString("type", "2");
                RouterManager.navigate("/live/mixLive", brokeBundle);
                ActionLogUtils.getInstance().logAction("flowScene","home","mixLive");
                break;
            case 14:
                Bundle actBundle = new Bundle();
                actBundle.putString("title", topMenus.getMenuName());
                actBundle.putString("type", "1");
                RouterManager.navigate("/live/mixLive", actBundle);
                ActionLogUtils.getInstance().logAction("flowScene","home","mixLive");
                break;
            case 15:
                Bundle b15 = new Bundle();
                b15.putString("title",topMenus.getMenuName());
                b15.putString("id",topMenus.getUrl());
                RouterManager.navigate("/news/union_town2",b15);
                ActionLogUtils.getInstance().logAction("flowScene","home","townDetail");
                break;
            case 18:
                Bundle b18 = new Bundle();
                b18.putString("title",topMenus.getMenuName());
                RouterManager.navigate("/home/city",b18);
                break;
            case 19:
                Bundle b19 = new Bundle();
                b19.putString("title",topMenus.getMenuName());
                RouterManager.navigate("/broke/home",b19);
                break;
            // Type 22 opens the new live list with a title only, without the id or type that type
            // 11 sends.
            case 22:
                Bundle b22 = new Bundle();
                b22.putString("title",topMenus.getMenuName());
                RouterManager.navigate("/live/newliveList",b22);
                break;
            default:
                break;
        }
    }

}
