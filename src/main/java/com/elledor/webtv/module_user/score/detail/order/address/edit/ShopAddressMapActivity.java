/*
 * Lets the user pick an address from a map and returns it to the caller. Once the map has a
 * location listener, AMap calls activate(), which starts the location client. The first successful
 * fix in the accepted city centres a marker there and runs a 200 m nearby POI search. Each
 * finished camera move repeats that search at the new centre, and pressing Enter runs a keyword
 * search instead. All searches fill the shared poiItems list through onPoiSearched, and pageNum
 * decides whether a result replaces or extends it. Tapping a row returns "region" and "address"
 * extras with RESULT_OK and finishes.
 */
package com.elledor.webtv.module_user.score.detail.order.address.edit;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.module_user.R;
import com.elledor.webtv.module_user.R2;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the listener for POI, map-load, location, location-source, camera and
 * geocode callbacks, so every asynchronous result arrives in the methods below and shares the
 * fields they update.
 */
@Route(path = "/users/shop_address_map")
public class ShopAddressMapActivity extends BaseActivity
        implements
        PoiSearch.OnPoiSearchListener,
        AMap.OnMapLoadedListener,
        AMapLocationListener,
        LocationSource,
        AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R2.id.map)
    public MapView mMapView;
    @BindView(R2.id.address_recycler)
    public RecyclerView addressRecycler;
    @BindView(R2.id.search_txt)
    public EditText searchTxt;
    @BindView(R2.id.refresh)
    public SmartRefreshLayout refreshLayout;

    private AMap aMap;// 地图控制器对象
    private OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private Marker locationMarker;
    private GeocodeSearch geocodeSearch;

    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;
    /**
     * The adapter is built on this same list instance, so it must be changed in place with clear
     * and addAll, never reassigned, or the adapter would keep showing the old list.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private CommonAdapter<PoiItem> poiAdapter;
    private String searchKeyword;
    /**
     * Holds the latest fix even when it failed; the keyword search reads its city code to limit
     * the search area, and uses the whole country while it is null.
     */
    private AMapLocation lastLocation;
    /**
     * One-based page index shared by keyword search, nearby search and load-more; page 1 replaces
     * the list and any higher page is appended to it.
     */
    private int pageNum = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_address_map;
    }

    @Override
    public void initView() {

        // 设置刷新头部
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        // 设置刷新脚部
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-up load-more is active, and it fetches the next page of the last search;
        // pull-down refresh is turned off.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);

        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new CommonAdapter<PoiItem>(this, R.layout.item_shop_address_map, poiItems) {
            @Override
            public void convert(ViewHolder holder, PoiItem poiItem, int position) {
                // Only row 0 gets the highlighted tag icon. Rows are rebound on scroll, so each
                // branch must set the icon explicitly.
                if (position == 0) {
                    holder.setImageResource(R.id.tag, R.drawable.item_shop_address_map_place_icon);
                } else {
                    holder.setImageResource(R.id.tag, R.drawable.item_shop_address_map_place_off_icon);
                }

                holder.setText(R.id.address_name, poiItem.getTitle());

                // When province and city names match, the province is left out to avoid repeating
                // it. For example, province "X", city "X", district "Y" and snippet "Z" show "XYZ"
                // rather than "XXYZ".
                if (poiItem.getProvinceName().equals(poiItem.getCityName())) {
                    holder.setText(R.id.address_detail, poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                } else {
                    holder.setText(R.id.address_detail, poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                }

            }
        };

        addressRecycler.setAdapter(poiAdapter);

        // The map is fetched once, and the load listener is attached only then, so onMapLoaded
        // applies its zoom a single time.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setOnMapLoadedListener(this);// 设置地图加载完成监听
        }
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        geocodeSearch.setOnGeocodeSearchListener(this);

        MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类

        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。

        myLocationStyle.myLocationType(5);

        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色

        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。

        aMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style

        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，默认是false

        // 设置定位监听
        aMap.setLocationSource(this);

        // Location is switched on after setLocationSource has registered this activity, so the map
        // calls activate() on it with its listener. That starts the location client.
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);

        // Every finished pan or zoom reaches onCameraChangeFinish, which reruns the nearby search
        // around the new map centre.
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {

        // The stored listener lets onLocationChanged forward fixes to the map's location dot.
        // While it is null, every fix falls into the failure toast.
        locationListener = listener;
        // The client is built only once, so a second activate call reuses the running client
        // instead of starting another.
        if (locationClient == null) {

            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

            // 设置定位监听
            locationClient.setLocationListener(this);

            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // 设置定位参数
            locationClient.setLocationOption(mLocationOption);

            // 启动定位
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {

        // Clearing the listener first means any fix that still arrives shows the failure toast
        // rather than moving the map.
        locationListener = null;

        if (locationClient != null) {

            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Dropping the reference makes the next activate build and start a new client.
        locationClient = null;
    }

    @Override
    public void initImmersionBar(ImmersionBar mImmersionBar) {
        mImmersionBar.statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is used; searching, location and result handling all happen in this
        // activity.
        return null;
    }

    @Override
    public void setListener() {

        searchTxt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The search field is read only on Enter. A search with an empty field is refused,
                // and the keyboard is hidden either way.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    //回车键事件

                    searchKeyword = searchTxt.getText().toString();
                    if (TextUtils.isEmpty(searchKeyword)) {
                        showToast("请输入您想搜索的地点！");
                    } else {
                        // Setting page 1 makes the results replace the list instead of being
                        // appended. The search is limited to the last fix's city code (nationwide
                        // before any fix) and returns 25 per page.
                        pageNum = 1;
                        poiQuery = new PoiSearch.Query(searchKeyword, "", lastLocation != null ? lastLocation.getCityCode() : "");//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）

                        poiQuery.setPageSize(25);//设置每页返回多少条数据
                        poiQuery.setPageNum(pageNum);//设置查询第几页

                        try {
                            poiSearch = new PoiSearch(ShopAddressMapActivity.this, poiQuery);
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }
                        poiSearch.setOnPoiSearchListener(ShopAddressMapActivity.this);

                        poiSearch.searchPOIAsyn();//开始搜索
                    }

                    hideSoftInput(v.getWindowToken());

                    // Returning false leaves the key event to the EditText's own handling.
                    return false;
                }
                return false;
            }

        });

        poiAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                Intent intent = new Intent();
                // The position indexes the same list the adapter displays, so the tapped row and
                // the returned item match.
                PoiItem poiItem = poiItems.get(position);
                // Same province rule as the row text, but "region" ends with the POI title, while
                // "address" carries its snippet.
                if (poiItem.getProvinceName().equals(poiItem.getCityName())){
                    intent.putExtra("region", poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle());
                }else{
                    intent.putExtra("region", poiItem.getProvinceName() +poiItem.getCityName() + poiItem.getAdName() + poiItem.getTitle());

                }
                intent.putExtra("address", poiItem.getSnippet());

                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Before any search exists there is nothing to page, so the footer spinner is
                // stopped at once.
                if (poiQuery == null || poiSearch == null) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                // The next page reuses the last query and search object, so it continues whichever
                // search ran last, keyword or nearby. Because pageNum is then above 1,
                // onPoiSearched appends the results.
                pageNum++;
                poiQuery.setPageNum(pageNum);//设置查询第几页
                poiSearch.searchPOIAsyn();//开始搜索
            }
        });

    }

    @OnClick(R2.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Resetting to page 1 makes the new centre's results replace the list instead of being
        // appended to it.
        pageNum = 1;
        searchPoisAt(cameraPosition.target);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁地图
        mMapView.onDestroy();
        // The location client is also destroyed here, in case the activity is torn down without
        // deactivate having run.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 此方法必须重写
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 此方法必须重写
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 此方法必须重写
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 此方法必须重写
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {

        // The footer spinner is stopped for every callback, including failed or empty ones, so a
        // load-more never leaves it spinning.
        refreshLayout.finishLoadMore();

        // A failed or empty result leaves the list as it was. For example, loading past the last
        // page keeps the items shown, although pageNum has already been increased.
        if (result != null && result.getPois() != null && result.getPois().size() > 0) {
            // 第一页时清空列表
            if (pageNum == 1) {
                poiItems.clear();
            }

            poiItems.addAll(result.getPois());
            poiAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            result.getRegeocodeAddress().getFormatAddress();
        }
    }

    //响应地理编码
    private void getLatlon(final String name, String city) {
        // The name and city are sent as an asynchronous forward geocode; its result arrives in
        // onGeocodeSearched.
        GeocodeQuery geocodeQuery = new GeocodeQuery(name, city);// name 表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);// 设置异步地理编码请求
    }

    /**
     * 地理编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only the first geocode match is used. The camera moves there, and a nearby search runs
        // around it with the current pageNum.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getGeocodeAddressList() != null && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress geocodeAddress = result.getGeocodeAddressList().get(0);
                LatLng lng = new LatLng(geocodeAddress.getLatLonPoint().getLatitude(), geocodeAddress.getLatLonPoint().getLongitude());

                aMap.moveCamera(CameraUpdateFactory.changeLatLng(lng));
                searchPoisAt(lng);

            }
        }
    }

    /**
     * 在指定经纬度放置标记，并搜索其周边的POI
     */
    private void searchPoisAt(LatLng latLng) {

        // Only one marker is kept, so the previous one is removed before a new one is added.
        if (locationMarker != null) {
            locationMarker.remove();
        }

        // 初始化覆盖物
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(true);//设置Marker可拖动

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.shop_address_location_icon)))

                .anchor(0.5f, 0.7f);
        locationMarker = aMap.addMarker(markerOptions);
        locationMarker.setPosition(latLng);
        // The marker is pinned to the map view's centre pixel, so it stays mid-screen while the
        // map pans. For example, a 1080×1200 view pins it at (540, 600).
        locationMarker.setPositionByPixels(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        // A query with empty keyword, type and area matches anything. The bound set below narrows
        // it to a circle around the marker.
        poiQuery = new PoiSearch.Query("", "", "");//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）

        poiQuery.setPageSize(25);//设置每页返回多少条数据
        poiQuery.setPageNum(pageNum);//设置查询第几页
        try {
            poiSearch = new PoiSearch(this, poiQuery);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        poiSearch.setOnPoiSearchListener(this);
        //设置搜索范围（中心点，200为搜索半径range，单位米）
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(locationMarker.getPosition().latitude, locationMarker.getPosition().longitude), 200));
        poiSearch.searchPOIAsyn();//开始搜索
        // Redraws the map view so the new marker shows right away.
        mMapView.invalidate();
    }

    /**
     * 地图加载完成事件回调
     */
    @Override
    public void onMapLoaded() {
        float expTime = 5;// 放大的级别
        // zoomBy is relative, so this zooms in five levels from whatever zoom the map starts at.
        aMap.moveCamera(CameraUpdateFactory.zoomBy(expTime));

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // The fix is stored before it is checked, so lastLocation can hold a failed or null fix.
        lastLocation = aMapLocation;

        if (null != locationListener && aMapLocation != null) {

            // 只有地址在这个范围的时候才进行定位，否则不定位
            if (aMapLocation.getErrorCode() != 0) {
                showToast("定位失败");
            } else if (aMapLocation.getCityCode().equals("0813")) {
                // 定位成功回调信息，设置相关消息
                if (lastLocation.getErrorCode() == 0) {
                    locationListener.onLocationChanged(aMapLocation);

                    LatLng lng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    searchPoisAt(lng);
                    // Location stops after the first accepted fix, so later fixes do not keep
                    // moving the marker and resetting the list. The user then steers the map by
                    // panning.
                    locationClient.stopLocation();

                }

            } else {
                showToast("定位获取地址仅支持自贡市，您当前不在自贡市范围！");
                finish();
            }


        } else {
            showToast("定位失败");
        }
    }

}
