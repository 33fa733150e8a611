/*
 * Lets the user pick an address on an AMap 2D map and return it to the caller. Once location
 * permissions are granted, one location fix is taken, stored in lastLocation and persisted as
 * JSON; a POI search near it fills the list, and the camera animates to it. Dragging or tapping
 * the map makes the next finished camera move reverse-geocode the centre, which rebuilds the list
 * with that address on top. Tapping a row or returning from the search screen moves the camera
 * without geocoding, guarded by the manualMove flag. Confirm puts the chosen row's title, address,
 * coordinates and region names into the result Intent.
 */
package com.io.excavating.ui.personal.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.io.excavating.R;
import com.io.excavating.adapter.NearAddressAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.HttpUtils;
import com.io.excavating.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */

public class SelectAddressActivity extends BaseActivity {

    /**
     * The annotated views are filled in by SelectAddressActivity_ViewBinding, which fails if an id
     * is missing from the layout or has another type.
     */
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_map_center)
    ImageView ivMapCenter;
    @BindView(R.id.iv_location)
    ImageView ivLocation;

    /**
     * Launches SearchAddressActivity and is matched in onActivityResult to read the chosen PoiItem
     * back.
     */
    private static final int SEARCH_REQUEST_CODE = 1001;
    /**
     * Bounces the fixed centre pin; it is built in initData and started only after a user-driven
     * camera move.
     */
    private ObjectAnimator bounceAnim;


    // 地图
    private AMap aMap;
    private UiSettings mUiSettings;
    private Marker locationMarker; // 定位蓝点
    private Marker transparentMarker; // 透明图标
    private Marker pinMarker;

    /**
     * Backing list shared with addressAdapter; it is changed in place and then passed to
     * replaceData, and index 0 usually holds selectedPoi.
     */
    private List<PoiItem> pois = new ArrayList<>();
    private PoiSearch poiSearch;
    private PoiSearch.Query poiQuery;

    /**
     * The POI for the current centre, taken from a location fix, a reverse-geocode result or the
     * search screen; new searches put it at the top of pois.
     */
    private PoiItem selectedPoi;
    /**
     * pageNum is reset to 0 on a new search and incremented for a next page; pageCount comes from
     * the latest successful PoiResult and starts at 0.
     */
    private int pageNum;
    private int pageCount;
    /**
     * Set to false before each programmatic camera move so that move skips reverse geocoding;
     * onCameraChangeFinish sets it back to true afterwards.
     */
    private boolean manualMove = false;  // 标记是否是手动移动地图

    // 缩放级别控制
    private float zoomLevel = 15f;  // 默认缩放级别
    /**
     * Null until the first successful fix; while null, finished camera moves are ignored and the
     * city passed to POI searches from the search screen is empty.
     */
    private AMapLocation lastLocation;

    private NearAddressAdapter addressAdapter;

    private AMapLocationClient locationClient;
    /**
     * Starts as a default option but is replaced by createLocationOption when the client is first
     * created.
     */
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    // 权限
    private String[] permissionArrays = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Rebuilt on each request; only its size is used, and the full permissionArrays is what gets
     * requested.
     */
    private List<String> deniedPermissionList = new ArrayList<>();
    private final int REQUEST_PERMISSION = 100;  // 请求码
    /**
     * Serialises lastLocation into preferences; cleared in onDestroy.
     */
    private Gson gson;

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initEvents() {
        // Must run before requestLocationPermissions: location can start at once when permissions are
        // already granted, and initLocationClient registers locationListener, which is only
        // assigned here. aMap must already have been set by initData.
        initListeners();
        requestLocationPermissions();
        // Runs after location may have started; the POI callback checks addressAdapter for null.
        initRecyclerView();
        // Only warns; the permission request and location start go ahead regardless.
        if (!CommonUtils.isLocationEnabled(this))
            toastUtil.showToast("请开启手机位置服务");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // MapView must receive onCreate with the saved state before getMap; the other lifecycle
        // methods below forward resume, pause, destroy and save to it.
        mvMap.onCreate(savedInstanceState);

        // 初始化AMap
        aMap = mvMap.getMap();
        mUiSettings = aMap.getUiSettings();
        // The built-in zoom and my-location buttons are hidden; iv_location handles recentring
        // instead.
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);

        // 设置定位蓝点的Style
        myLocationStyle.radiusFillColor(Color.parseColor("#4d5BB2F8"));
        // Stroke and fill share one colour, so the accuracy circle has no visible border.
        myLocationStyle.strokeColor(Color.parseColor("#4d5BB2F8"));
        Bitmap bitmapCache = BitmapFactory.decodeResource(getResources(), R.drawable.icon_location);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(bitmapCache));
        aMap.setMyLocationStyle(myLocationStyle);

        // Shows the my-location layer with the style above.
        aMap.setMyLocationEnabled(true);
        // 初始化Gson
        gson = new Gson();
        // 初始化地图中心点动画
        bounceAnim = ObjectAnimator.ofFloat(ivMapCenter, "translationY", 0f, -80f, 0f);
        // Moves ivMapCenter 80 px up and back down over 800 ms.
        bounceAnim.setDuration(800);

    }

    /**
     * 申请定位权限。
     * 授予定位相关权限
     */
    private void requestLocationPermissions() {
        // Cleared so that repeated calls do not pile up entries.
        deniedPermissionList.clear();
        for (int i = 0; i < permissionArrays.length; i++) {
            if (ContextCompat.checkSelfPermission(this,
                    permissionArrays[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(permissionArrays[i]);
            }
        }
        // 存在未授予的权限时，全部申请
        if (deniedPermissionList.size() > 0) {
            // Both permissions are requested even when only one is missing; the answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    permissionArrays, REQUEST_PERMISSION);
        } else {
            // Both already granted, so location starts at once.
            startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes are ignored.
        if (REQUEST_PERMISSION == requestCode) {
            boolean hasPermissionDismiss = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // 存在申请失败的权限
                    hasPermissionDismiss = true;
                }
            }
            // 权限全部被允许时开始定位
            if (grantResults.length > 0 && !hasPermissionDismiss) {
                // Location starts only when every result is granted; an empty result array or any
                // denial leaves location off, and a later iv_location tap is the only path that
                // calls startLocation again.
                startLocation();
            }
        }
    }

    /**
     * 初始化附近地址列表
     */
    private void initRecyclerView() {
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        rvAddress.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        // The adapter shares the pois list instance, so list changes elsewhere reach it through
        // replaceData.
        addressAdapter = new NearAddressAdapter(R.layout.item_near_address, pois);
        rvAddress.setAdapter(addressAdapter);

        addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlights the row; tv_confirm reads this position back.
                addressAdapter.setSelectedPosition(position);
                try {
                    // Keeps the camera move below from reverse-geocoding, which would rebuild the
                    // list and lose this selection.
                    manualMove = false;
                    ivLocation.setImageResource(R.drawable.icon_location_gps_black);
                    // 移动地图
                    moveCamera(pois.get(position).getLatLonPoint().getLatitude(), pois.get(position).getLatLonPoint().getLongitude());
                } catch (Exception e) {
                    // A failure such as a row without coordinates is only logged; the row stays
                    // highlighted.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned data with this request code is used.
        if (data != null && SEARCH_REQUEST_CODE == requestCode) {
            try {
                // The search screen is expected to return a PoiItem under "searchInfo".
                selectedPoi = data.getParcelableExtra("searchInfo");
                if (selectedPoi != null) {
                    // The list comes from a new POI search within 10 km of the chosen point rather
                    // than from reverse geocoding, and the camera then moves there.
                    manualMove = false;
                    // 搜索周边并移动地图
                    searchPois(true, "", lastLocation != null ? lastLocation.getCity() : "", selectedPoi.getLatLonPoint());
                    moveCamera(selectedPoi.getLatLonPoint().getLatitude(), selectedPoi.getLatLonPoint().getLongitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initListeners() {

        // Only onCameraChangeFinish does work; in-progress moves are ignored.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Moves before the first successful fix never trigger geocoding.
                if (lastLocation != null && cameraPosition != null) {
                    if (manualMove) {
                        ivLocation.setImageResource(R.drawable.icon_location_gps_black);
                        // Saving the zoom lets later moveCamera calls keep the user's zoom instead
                        // of the default 15.
                        zoomLevel = cameraPosition.zoom; // 保存当前缩放级别
                        if (pinMarker != null) {
                            pinMarker.setVisible(false);
                        }
                        // 获取新位置地址
                        reverseGeocode(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        // Bounces the pin as the new centre's address is looked up.
                        startBounceAnimation();
                    }
                }

                // Whatever the move, the flag ends up true, so a programmatic move suppresses
                // geocoding only once: a row tap sets false, its animation finishes without
                // geocoding, and the next drag geocodes again.
                if (!manualMove)
                    manualMove = true;
            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A map tap also marks the next finished move as user-driven.
                manualMove = true;
            }
        });

        // 初始化搜索监听器
        poiListener = new PoiSearchListener();
        // 初始化地址逆解析监听器
        geocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Failed or empty reverse-geocode results leave the list unchanged.
                if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null) {
                    selectedPoi = HttpUtils.fromRegeocodeResult(regeocodeResult);
                    if (pois != null)
                        pois.clear();
                    // The list becomes the regeocoded address followed by its nearby POIs; for
                    // example 20 POIs give 21 rows with the address at index 0.
                    pois.addAll(regeocodeResult.getRegeocodeAddress().getPois());
                    if (selectedPoi != null)
                        pois.add(0, selectedPoi);
                    // The same pois instance is passed back, and the list scrolls to the new top
                    // row.
                    addressAdapter.replaceData(pois);
                    // 定位到顶部
                    rvAddress.smoothScrollToPosition(0);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        };

        // 初始化定位监听器
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Null callbacks are ignored and location keeps running.
                if (null != location) {
                    try {
                        // Stopping on the first callback turns the 2-second continuous mode into a
                        // single fix; it also stops on errors, so a failed fix is retried only by
                        // tapping iv_location.
                        stopLocation();
                        // Error code 0 means a successful fix.
                        if (location.getErrorCode() == 0) {
                            lastLocation = location;
                            // 持久化
                            PrefsUtils.putString("locationInfo", gson.toJson(lastLocation));
                            handleLocationResult();
                        } else {
                            // 定位失败
                            Log.e("AmapError", "location Error, ErrCode:"
                                    + location.getErrorCode() + ", errInfo:"
                                    + location.getErrorInfo());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        };
    }

    /**
     * Assigned in initListeners; it must be set before initLocationClient registers it.
     */
    private AMapLocationListener locationListener;

    /**
     * 初始化定位
     */
    private void initLocationClient() {
        // The client is created once and reused by later startLocation calls.
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(getApplicationContext());
            //设置定位参数和回调监听
            locationOption = createLocationOption();
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(locationListener);
        }
    }

    /**
     * High-accuracy mode, continuous fixes every 2 s with address info, 30 s network timeout,
     * Wi-Fi scanning on, sensors off and mock locations allowed.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        /**
         * 设置定位模式：高精度模式
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 不优先使用gps
        option.setGpsFirst(false);
        /**
         * 设置网络请求超时时间为30秒
         */
        option.setHttpTimeOut(30000);
        /**
         * 设置定位间隔为2秒
         */
        option.setInterval(2000);
        /**
         * 设置返回逆地理地址信息
         */
        option.setNeedAddress(true);
        /**
         * 设置为持续定位
         */
        option.setOnceLocation(false);
        /**
         * 设置不等待wifi刷新
         */
        option.setOnceLocationLatest(false);
        /**
         * 设置不使用传感器
         */
        option.setSensorEnable(false);
        /**
         * 设置开启wifi扫描
         */
        option.setWifiScan(true);
        /**
         * 设置允许模拟定位
         */
        option.setMockEnable(true);

        // This setter is static, so the protocol applies to every location client in the process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return option;
    }


    // 开始定位
    public void startLocation() {
        initLocationClient();
        // Reapplies the stored option before each start.
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Safe to call before the client exists, as happens when permissions were never granted.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * Used after a fresh fix and when iv_location is tapped with a cached fix: makes the fix the
     * selected POI, searches nearby POIs in the fix's city within 10 km, and centres the map
     * without reverse geocoding.
     */
    private void handleLocationResult() {
        manualMove = false;
        // 转换定位结果为 PoiItem
        selectedPoi = HttpUtils.fromLocation(lastLocation);
        // 搜索周边并移动地图
        searchPois(true, "", lastLocation.getCity(), new LatLonPoint(lastLocation.getLatitude(), lastLocation.getLongitude()));
        moveCamera(lastLocation.getLatitude(), lastLocation.getLongitude());
    }

    private void startBounceAnimation() {
        // A tap during a running bounce does not restart it.
        if (bounceAnim != null && !bounceAnim.isRunning()) {
            bounceAnim.start();
        }
    }

    private void moveCamera(double lat, double lng) {
        if (aMap != null) {
            // Uses zoomLevel, which is 15 until a manual move saves the user's zoom.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoomLevel));
        }
    }

    private void showTransparentMarker(double lat, double lng) {
        // The marker is created once and afterwards only repositioned.
        if (transparentMarker == null)
            transparentMarker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), android.R.color.transparent)))
                    .draggable(true));
        transparentMarker.setPosition(new LatLng(lat, lng));
        aMap.invalidate();
    }

    /**
     * Same lazy create-then-move pattern as the transparent marker, using the location icon.
     */
    private void showLocationMarker(double lat, double lng) {
        if (locationMarker == null)
            locationMarker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lat, lng))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location)))
                    .draggable(true));
        locationMarker.setPosition(new LatLng(lat, lng));
        aMap.invalidate();
    }


    /**
     * Starts an async POI search with the given keyword and city, bounded to 10 km around
     * latLonPoint when one is given and city-wide otherwise; results arrive in PoiSearchListener.
     */
    protected void searchPois(boolean newSearch, String keyword, String city, LatLonPoint latLonPoint) {
        // 每页显示30条结果，从第0页开始
        poiQuery = new PoiSearch.Query(keyword, "", city);
        // Up to 30 results per page.
        poiQuery.setPageSize(30);//设置每页最多返回多少条poiitem

        if (newSearch) {
            pageNum = 0;  // 重置页码
        } else {
            pageNum++;
        }
        // Paging stops past the last known page: with pageCount 3, next-page calls reach pageNum
        // 1, 2 and 3, and at 4 the call returns without searching. A new search always passes this
        // check, since pageNum is 0.
        if (pageNum > pageCount)
            return;
        poiQuery.setPageNum(pageNum);//设置查询页码

        //构造 PoiSearch 对象，并设置监听
        poiSearch = new PoiSearch(this, poiQuery);
        // One listener serves every search, so the flag reflects the most recent call.
        poiListener.setNewSearch(newSearch);
        poiSearch.setOnPoiSearchListener(poiListener);
        // 设置搜索区域以GPS坐标为中心附近范围
        if (latLonPoint != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 10000, true));
        }
        // 异步执行搜索
        poiSearch.searchPOIAsyn();
    }

    // 搜索监听
    class PoiSearchListener implements PoiSearch.OnPoiSearchListener {
        /**
         * True when results should replace the list instead of being appended.
         */
        private boolean newSearch;

        public void setNewSearch(boolean newSearch) {
            this.newSearch = newSearch;
        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int resultCode) {
            if (resultCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getQuery() != null) {
                // Updated from any successful result, before the query check below.
                pageCount = poiResult.getPageCount();//获取总页数
                // Results from a query that is no longer the current poiQuery are dropped.
                if (poiResult.getQuery().equals(poiQuery)) {//是否是同一条
                    // A new search empties the list and re-adds selectedPoi first, so a 30-item
                    // page gives 31 rows with the current address on top.
                    if (newSearch && pois != null) {
                        pois.clear();
                        if (selectedPoi != null) {
                            pois.add(0, selectedPoi);  // 保持选中项在顶部
                        }
                    }
                    // Later pages are appended after the existing rows.
                    pois.addAll(poiResult.getPois());
                    if (addressAdapter != null) {
                        addressAdapter.replaceData(pois);
                        // 定位到顶部
                        rvAddress.smoothScrollToPosition(0);
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }


    private PoiSearchListener poiListener;

    private GeocodeSearch.OnGeocodeSearchListener geocodeSearchListener;

    /**
     * Reverse-geocodes within 3000 m of the point using AMAP coordinates; the result goes to
     * geocodeSearchListener, which rebuilds the list.
     */
    private void reverseGeocode(double latitude, double longitude) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        // 根据经纬度创建 LatLonPoint 对象
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // 创建逆地理编码查询对象
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 3000, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
        // 设置回调函数
        geocodeSearch.setOnGeocodeSearchListener(geocodeSearchListener);
    }


    @OnClick({R.id.tv_search, R.id.iv_location, R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The chosen result returns through onActivityResult.
                CommonUtils.startActivityForResultWithAnim(this, SearchAddressActivity.class, SEARCH_REQUEST_CODE);
                break;
            case R.id.iv_location:
                // The green icon marks the map as recentred on the device; a row tap or drag turns
                // it black again.
                ivLocation.setImageResource(R.drawable.icon_location_gps_green);
                // 隐藏固定位置的标记
                if (pinMarker != null) {
                    pinMarker.setVisible(false);
                }
                // Without a cached fix a new location request is made; otherwise the cached fix is
                // reused without contacting the location service.
                if (lastLocation == null) {
                    // 手动触发定位
                    startLocation();
                } else {
                    handleLocationResult();
                }
                break;
            case R.id.tv_cancel:
                finish();
                overridePendingTransition(R.anim.activity_alpha_1_exit, R.anim.trans_vertical_exit);
                break;
            case R.id.tv_confirm:
                // Confirm does nothing while the list is empty.
                if (pois != null && pois.size() > 0 && addressAdapter != null) {
                    int position = addressAdapter.getSelectedPosition();

                    // Keeps the index in range: -1 becomes 0 (usually the centre address), and 35
                    // with 31 rows becomes 30.
                    if (position < 0)
                        position = 0;
                    else if (position >= pois.size())
                        position = pois.size() - 1;

                    PoiItem selectedPoi = pois.get(position);
                    // The Intent only carries the result through setResult and is not used to
                    // start anything.
                    Intent intent = new Intent(this, SelectAddressActivity.class);
                    // 地址配置
                    intent.putExtra("address", selectedPoi.getTitle());
                    // When the row has no province, address prefix and coordinates come from row 0
                    // instead of the selected row; region names come from row 1 if row 0 also
                    // lacks a province.
                    if (TextUtils.isEmpty(selectedPoi.getProvinceName())) {
                        intent.putExtra("detailsAddress", pois.get(0).getProvinceName() + pois.get(0).getCityName() + pois.get(0).getAdName() + selectedPoi.getSnippet());
                        intent.putExtra("longitude", pois.get(0).getLatLonPoint().getLongitude() + "");
                        intent.putExtra("latitude", pois.get(0).getLatLonPoint().getLatitude() + "");
                        if (TextUtils.isEmpty(pois.get(0).getProvinceName()) && pois.size() > 1) {
                            intent.putExtra("province", pois.get(1).getProvinceName());
                            intent.putExtra("city", pois.get(1).getCityName());
                            intent.putExtra("area", pois.get(1).getAdName());
                        } else {
                            intent.putExtra("province", pois.get(0).getProvinceName());
                            intent.putExtra("city", pois.get(0).getCityName());
                            intent.putExtra("area", pois.get(0).getAdName());
                        }
                    } else {
                        // For row 0, a snippet that already contains the province name is used as
                        // is, so the region prefix is not repeated; other rows always get
                        // province, city and area prepended.
                        if (position == 0) {
                            if (selectedPoi.getSnippet().contains(selectedPoi.getProvinceName())) {
                                intent.putExtra("detailsAddress", selectedPoi.getSnippet());
                            } else {
                                intent.putExtra("detailsAddress", selectedPoi.getProvinceName() + selectedPoi.getCityName() + selectedPoi.getAdName() + selectedPoi.getSnippet());
                            }
                        } else {
                            intent.putExtra("detailsAddress", selectedPoi.getProvinceName() + selectedPoi.getCityName() + selectedPoi.getAdName() + selectedPoi.getSnippet());
                        }
                        // Coordinates are sent as strings.
                        intent.putExtra("longitude", selectedPoi.getLatLonPoint().getLongitude() + "");
                        intent.putExtra("latitude", selectedPoi.getLatLonPoint().getLatitude() + "");
                        intent.putExtra("province", selectedPoi.getProvinceName());
                        intent.putExtra("city", selectedPoi.getCityName());
                        intent.putExtra("area", selectedPoi.getAdName());
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.activity_alpha_1_exit, R.anim.trans_vertical_exit);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back behaves like tv_cancel, with the same exit animation.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            overridePendingTransition(R.anim.activity_alpha_1_exit, R.anim.trans_vertical_exit);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location is stopped before the client is destroyed below.
        stopLocation();
        if (null != mvMap) {
            mvMap.onDestroy();
        }
        if (null != poiSearch) {
            poiSearch = null;
        }
        if (null != gson) {
            gson = null;
        }
        if (null != locationClient) {
            locationClient.onDestroy();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its own state alongside the activity's.
        mvMap.onSaveInstanceState(outState);
    }
}
