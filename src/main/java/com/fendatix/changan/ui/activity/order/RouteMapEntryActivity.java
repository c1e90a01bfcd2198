/*
 * Shows a map screen that locates the user once, marks the destination carried in the starting
 * Intent and draws a straight line between the two. init reads the destination, plus the optional
 * address or order extras, and fills one of two bottom panels. It then sets up the map and starts
 * a single location request. onLocationChanged places the markers, redraws the line and closes the
 * loading overlay that init opened. The fromPoi field it writes gates the navigation buttons in
 * onClick, and the activity's lifecycle callbacks are forwarded to the MapView.
 */
package com.fendatix.changan.ui.activity.order;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.TestDriveOrderBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RouteMapEntryActivity extends DkBaseActivity implements AMapLocationListener, View.OnClickListener,
        AMap.OnMarkerClickListener,
        AMap.InfoWindowAdapter,
        AMap.OnInfoWindowClickListener,
        RouteSearch.OnRouteSearchListener {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tv_map_csoName)
    TextView mTvMapCsoName;
    @Bind(R.id.tv_map_csoAddr)
    TextView mTvMapCsoAddr;
    @Bind(R.id.linear_bottom_map_address)
    LinearLayout linear_bottom_map_address;
    @Bind(R.id.linearBottomStoreAddress)
    LinearLayout linearBottomStoreAddress;
    @Bind(R.id.tvTestDriveStoreName)
    TextView tvTestDriveStoreName;
    @Bind(R.id.tvTestDriveStorePhone)
    TextView tvTestDriveStorePhone;
    @Bind(R.id.tvTestDriveStoreAddressDetail)
    TextView tvTestDriveStoreAddressDetail;
    @Bind(R.id.map)
    MapView mapView;

    private AMapLocationClientOption locationOption = null;
    /**
     * Destination read from the "to" extra in init. Later code dereferences it without a null
     * check, so every starting Intent must carry it.
     */
    PoiItem toPoi;
    /**
     * Current position, set only by a successful location fix. While it is null, the navigation
     * buttons only show a toast.
     */
    PoiItem fromPoi;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private BusRouteResult busRouteResult;
    private PolylineOptions routeLine = new PolylineOptions();
    /**
     * The line currently on the map is kept so that the next fix can remove it before drawing a
     * new one, which leaves at most one route line.
     */
    private Polyline routePolyline = null;
    private MarkerOptions storeMarkerOptions;
    private Marker storeMarker = null;
    /**
     * Created on the first successful fix and moved on later ones. Whether it is null is how
     * onLocationChanged tells a first fix from a repeat.
     */
    private Marker myLocationMarker = null;
    private RouteSearch routeSearch;
    private String addressDetail;
    private TestDriveOrderBean testDriveOrder;

    /**
     * Created while the activity is constructed on the main thread, so the delayed zoom posted in
     * showStoreMarker runs on that thread.
     */
    private Handler zoomHandler = new Handler();
    private ValueAnimator animator = null;

    /**
     * The three factories differ only in which extras they add. The keys "to", "addrDetail" and
     * "testDriveOrderBean" must match the ones init reads.
     */
    public static Intent newIntent(PoiItem poi) {
        Intent intent = new Intent(GlobalContext.getInstance(), RouteMapEntryActivity.class);
        intent.putExtra("to", poi);
        return intent;
    }

    public static Intent newIntentWithAddress(PoiItem poi, String addrDetail) {
        Intent intent = new Intent(GlobalContext.getInstance(), RouteMapEntryActivity.class);
        intent.putExtra("to", poi);
        intent.putExtra("addrDetail", addrDetail);
        return intent;
    }

    /**
     * Passing an order switches init to the store panel, which takes its title from the poi and
     * its phone and address from the order.
     */
    public static Intent newIntentWithOrder(PoiItem poi, String addrDetail, TestDriveOrderBean testDriveOrderBean) {
        Intent intent = new Intent(GlobalContext.getInstance(), RouteMapEntryActivity.class);
        intent.putExtra("to", poi);
        intent.putExtra("addrDetail", addrDetail);
        intent.putExtra("testDriveOrderBean", testDriveOrderBean);
        return intent;
    }


    /**
     * The null check makes setup run once per activity instance. It needs mapView.onCreate to have
     * run first, which init does.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
    }

    /**
     * Builds a fresh client and option on each call, so the location button can request a new fix.
     * In once-only mode the client reports one result to onLocationChanged.
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();

        //设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        locationOption.setOnceLocation(true);
        // Timeout for the location network request, in milliseconds (15000 is fifteen seconds).
        locationOption.setHttpTimeOut(15000);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 地图设置
     */
    private void setupMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker));
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.strokeWidth(0);//设置定位蓝点精度圆圈的边框线的宽度的方法。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置地图是否显示缩放按钮
        aMap.getUiSettings().setGestureScaleByMapCenter(true);//设置缩放手势的中心是否为地图的中心点
        aMap.setMyLocationEnabled(false);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));//地图缩放至15级
        aMap.setMapCustomEnable(true);//开启自定义地图样式
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        aMap.setOnMarkerClickListener(this);//点击marker
        aMap.setInfoWindowAdapter(this);//用户自定义弹窗
        aMap.setOnInfoWindowClickListener(this);//设置自定义弹窗点击事件
        // Route search is created here with this activity as its listener, so the search callbacks
        // below fire only for searches made through this object.
        routeSearch = new RouteSearch(this);//实例化routeSearch对象
        routeSearch.setRouteSearchListener(this);//设置监听
    }

    /**
     * 选择地图
     */
    private void showMapChooser() {
        // The dialog is shown before its window is configured, so the later setContentView
        // replaces the content the dialog installs when shown. The full width plus bottom gravity
        // makes it sit along the bottom edge of the screen. Each option's listener is given the
        // dialog.
        View navigationDialog = LayoutInflater.from(RouteMapEntryActivity.this).inflate(R.layout.map_select_alert_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setContentView(navigationDialog);
        window.setGravity(Gravity.BOTTOM);
        TextView tvGaoDe = (TextView) navigationDialog.findViewById(R.id.tvGaoDe);
        TextView tvBaiDu = (TextView) navigationDialog.findViewById(R.id.tvBaiDu);
        TextView tvTenCent = (TextView) navigationDialog.findViewById(R.id.tvTenCent);
        TextView tvCancel = (TextView) navigationDialog.findViewById(R.id.tvCancel);
        tvGaoDe.setOnClickListener(new NavigationDialogClickListener(this, dialog));
        tvBaiDu.setOnClickListener(new BaiduMapClickListener(this, dialog));
        tvTenCent.setOnClickListener(new TencentMapClickListener(this, dialog));
        tvCancel.setOnClickListener(new CancelClickListener(this, dialog));
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.map_poi_address_map_layout,
                null);
        fillInfoWindow(marker, view);
        return view;
    }

    /**
     * Both adapter callbacks inflate the same layout and fill it from the marker title. Because
     * this one returns a view, the map uses that view as the whole info window.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.map_poi_address_map_layout,
                null);
        fillInfoWindow(marker, view);
        return view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // mapView.onCreate has to run before initMap asks the view for its map.
        mapView.onCreate(savedInstanceState);
        mTitle.setTitle("导航");
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback,
                (CustomTitleView.CustomTitleLeftClickListener) leftButton -> finish());
        // The loading overlay stays up until onLocationChanged calls closeModalLoading, on success
        // or failure.
        showModalLoading();
        toPoi = getIntent().getParcelableExtra("to");
        addressDetail = getIntent().getStringExtra("addrDetail");
        testDriveOrder = getIntent().getParcelableExtra("testDriveOrderBean");
        // An order selects the store panel. Otherwise the plain panel shows the poi title and
        // either the passed address or, when that is null or empty, the result of a reverse
        // geocode of the destination.
        if (testDriveOrder != null) {
            mTitle.setTitle("查看4S店");
            linear_bottom_map_address.setVisibility(View.GONE);
            linearBottomStoreAddress.setVisibility(View.VISIBLE);
            tvTestDriveStoreName.setText(toPoi.getTitle());
            tvTestDriveStorePhone.setText(testDriveOrder.getStoretel());
            tvTestDriveStoreAddressDetail.setText(testDriveOrder.getStoreaddress());
        } else {
            linear_bottom_map_address.setVisibility(View.VISIBLE);
            linearBottomStoreAddress.setVisibility(View.GONE);
            mTvMapCsoName.setText(toPoi.getTitle());
            if (!TextUtils.isEmpty(addressDetail)) {
                mTvMapCsoAddr.setText(addressDetail);
            } else {
                reverseGeocode(toPoi.getLatLonPoint());
            }
        }
        initMap();
        locationClient = new AMapLocationClient(this);
        startLocation();
        // This runs after setupMap's zoom to 15, so the map opens at level 12 until the first fix
        // triggers the zoom to 17 in showStoreMarker.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));//地图缩放至12级
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        // Zero means success; each other code maps to one of three fixed toasts. A success with a
        // null or empty path list shows the no-result toast.
        if (errorCode == 0) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    busRouteResult = result;
                    BusPath busPath = busRouteResult.getPaths().get(0);
                    Date date = new Date();
                } else {
                    toastL("没有结果");
                }
            } else {
                toastL("没有结果");
            }
        } else if (errorCode == 27) {
            toastL("网络错误");
        } else if (errorCode == 32) {
            toastL("密钥错误");
        } else {
            toastL("其他错误");
        }
    }

    /**
     * The drive, ride and walk callbacks are required by the listener interface and have empty
     * bodies.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

    }

    /**
     * The two navigation ids behave the same way. Both need a fix first, then hand the current
     * position and the destination to MapAppNavigator as LatLng pairs.
     */
    @Override
    @OnClick({R.id.tvGoSearchThird, R.id.btn_location, R.id.tvTestDriveStoreNameForNavigation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGoSearchThird:
                if (fromPoi == null) {
                    toastL("未获取到当前位置，请先定位");
                    break;
                }
                MapAppNavigator.showBottomSheet(this,
                        new LatLng(fromPoi.getLatLonPoint().getLatitude(), fromPoi.getLatLonPoint().getLongitude()),
                        new LatLng(toPoi.getLatLonPoint().getLatitude(), toPoi.getLatLonPoint().getLongitude()));
                break;
            // Starts a new one-shot request. Its result again arrives in onLocationChanged, which
            // moves the marker and redraws the line.
            case R.id.btn_location:
                toastL("正在为您定位");
                startLocation();
                break;
            case R.id.tvTestDriveStoreNameForNavigation:
                if (fromPoi == null) {
                    toastL("未获取到当前位置，请先定位");
                    break;
                }
                MapAppNavigator.showBottomSheet(this,
                        new LatLng(fromPoi.getLatLonPoint().getLatitude(), fromPoi.getLatLonPoint().getLongitude()),
                        new LatLng(toPoi.getLatLonPoint().getLatitude(), toPoi.getLatLonPoint().getLongitude()));
                break;

        }
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // latLngs ends with exactly two points, the current position and then the destination. The
        // line drawn is therefore a straight segment, not a road route.
        List<LatLng> latLngs = new ArrayList<>();
        if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
            LatLng loc = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            fromPoi = new PoiItem("2", new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), "我的位置", "我的位置");
            latLngs.add(loc);
            // On later fixes the marker moves and the camera follows it. The destination marker is
            // added only on the first fix, so repeated fixes do not stack store markers.
            if (null != myLocationMarker) {
                myLocationMarker.setPosition(loc);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(loc));
            } else {
                MarkerOptions markerOptions = new MarkerOptions();
                // An anchor of 0.5, 0.5 centres the icon on the position.
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker));
                markerOptions.position(loc);
                myLocationMarker = aMap.addMarker(markerOptions);
                showStoreMarker(new LatLng(toPoi.getLatLonPoint().getLatitude(), toPoi.getLatLonPoint().getLongitude()));
            }
            latLngs.add(new LatLng(toPoi.getLatLonPoint().getLatitude(), toPoi.getLatLonPoint().getLongitude()));
            // Removing the old line first keeps a single line on the map after each fix.
            if (null != routePolyline) {
                routePolyline.remove();
            }
            routeLine = new PolylineOptions();
            routeLine.width(5);
            routeLine.color(Color.parseColor("#4996EE"));
            routeLine.visible(true);
            for (int i = 0; i < latLngs.size(); i++) {
                routeLine.add(latLngs.get(i));
            }
            routePolyline = aMap.addPolyline(routeLine);
        } else {
            toastL("定位失败，请打开GPS后重新定位！");
        }
        // This runs on both branches, so the overlay opened in init closes even when locating
        // fails.
        closeModalLoading();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled, so the map skips its default handling. The
        // camera only recentres on the marker and keeps the current zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
        return true;
    }

    /**
     * Returns no presenter for this screen.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_map_entry;
    }

    /**
     * Each lifecycle event is forwarded to mapView, which the MapView needs in order to pause,
     * resume and save its own state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 显示目的地标记
     */
    private void showStoreMarker(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        storeMarkerOptions = new MarkerOptions();
        // An anchor of 0.5, 1.0 puts the bottom middle of the pin icon on the point, unlike the
        // centred location marker.
        storeMarkerOptions.anchor(0.5f, 1.0f);
        storeMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_store_location));
        storeMarkerOptions.position(latLng);
        storeMarkerOptions.title(toPoi.getTitle());
        storeMarker = aMap.addMarker(storeMarkerOptions);
        // The info window's text comes from fillInfoWindow through the adapter methods, so it
        // shows this marker's title.
        storeMarker.showInfoWindow();
        // After 300 ms the camera animates over 500 ms to zoom 17. For example, on a first fix at
        // the initial zoom 12, it zooms in on the destination the camera has just centred on.
        zoomHandler.postDelayed(() -> {
            CameraUpdate update = CameraUpdateFactory.zoomTo(17);
            aMap.animateCamera(update, 500, null);
        }, 300);
    }

    /**
     * 绑定信息
     */
    public void fillInfoWindow(Marker marker, View view) {
        String title = marker.getTitle();
        TextView addressView = (TextView) view.findViewById(R.id.address_text);
        // A null or empty title leaves the label with empty text.
        if (!TextUtils.isEmpty(title)) {
            addressView.setText(title);
        } else {
            addressView.setText("");
        }
    }

    /**
     * 仅构造起点和终点，不发起路线搜索。
     */
    public void planRoute(final LatLonPoint startPoint, final LatLonPoint endPoint) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
    }

    /**
     * 逆地理编码地址搜索，并展示搜索结果
     */
    private void reverseGeocode(LatLonPoint latLonPoint) {
        // The query searches a 200 metre radius around the point and runs asynchronously. The
        // result goes to a GeocodeResultListener built with this activity, so init returns before
        // the address is known.
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeResultListener(this));
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }
}
