/*
 * Lets the user pick an address on an AMap map, for delivery when addressType is 1 and for pickup
 * otherwise, limited to a polygon the caller passes in. init reads the intent, sets up the map,
 * the reverse geocoder and the polygon, and centres the camera on the store. A one-shot location
 * fix or a reverse-geocode result updates currentAddress and the label, and search results move
 * the camera. The confirm button returns the address only when currentLatLng lies inside the
 * polygon. Each lifecycle call is forwarded to the MapView.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.LatLonBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.ui.activity.car.AddressSearchActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/*
* 选择送车地址（取车地址）
* */
public class SelectAddressFromMapInLimitingActivity extends DkBaseActivity
        implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.tvAddressType)
    TextView tvAddressType;
    @Bind(R.id.tvGoHomeTakeCarAddress)
    TextView tvGoHomeTakeCarAddress;

    //声明AMapLocationClient类对象
    public AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption locationOption = null;

    /**
     * Created by addCenterMarker; while it is null, bounceCenterMarker does nothing.
     */
    private Marker centerMarker;
    private Point centerPoint;
    // 高德地图
    private AMap aMap;
    /**
     * Created in initGeocodeSearch; it reports reverse-geocode results to onRegeocodeSearched.
     */
    GeocodeSearch geocodeSearch;

    // 送车类型 1 取车类型2
    private int addressType = 1;

    //当前经纬度
    LatLng currentLatLng;
    /**
     * The last point returned by the address search, stored before the camera jumps to it.
     */
    LatLonPoint searchedPoint;
    /**
     * Time of the latest finger-down on the map, set by the touch listener registered in initMap.
     */
    long lastTouchTime;
    boolean cameraAnimating = false;  // 相机是否在动画中
    /**
     * Cleared by moveToCurrentLocation before it animates the camera.
     */
    boolean followLocation = true;    // 相机是否跟踪自己定位，默认true

    float mapZoom;                    // 地图缩放比例
    //限制送车取车范围多边形区域
    private Polygon limitPolygon;
    //限制送车取车地点经纬度
    private ArrayList<LatLonBean> limitBeans;
    /**
     * Non-null only when at least three limit beans arrived. Null entries are skipped, so the list
     * may hold fewer than three points.
     */
    private List<LatLng> limitLatLngs;
    //当前地址
    private String currentAddress;

    /**
     * storeLat and storeLon give the camera's starting point, and the list supplies the polygon
     * vertices that init reads back.
     */
    public static Intent createIntent(int addressType, ArrayList<LatLonBean> latLonBeanArrayList, double storeLat, double storeLon) {
        Intent intent = new Intent(GlobalContext.getInstance(), SelectAddressFromMapInLimitingActivity.class);
        intent.putExtra("addressType", addressType);
        intent.putExtra("latLonBeanArrayList", latLonBeanArrayList);
        intent.putExtra("storeLat", storeLat);
        intent.putExtra("storeLon", storeLon);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sele_address_from_map_in_limiting;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A missing addressType extra falls back to 1, the delivery wording.
        addressType = getIntent().getIntExtra("addressType", 1);
        limitBeans = getIntent().getParcelableArrayListExtra("latLonBeanArrayList");
        if (addressType == 1) {
            mTitle.setTitle("送车地点");
            tvAddressType.setText("送车地点");
        } else {
            mTitle.setTitle("取车地点");
            tvAddressType.setText("取车地点");
        }
        // Leaving through the title button reports RESULT_OK with no data, as onBackPressed does;
        // only sureThisAddress attaches an address.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, v -> {
            setResult(RESULT_OK);
            finish();
        });
        mTitle.setViewLineTitleBottomVisibility(View.GONE);
        // 必须要写
        mapView.onCreate(savedInstanceState);
        // Runs after mapView.onCreate because it reads the map from the view, and before
        // initLimitArea, which draws onto aMap.
        initMap();
        initGeocodeSearch();
        initLimitArea();
        // Missing store coordinates default to 0, which puts the camera at latitude 0, longitude
        // 0.
        double storeLat = getIntent().getDoubleExtra("storeLat", 0);
        double storeLon = getIntent().getDoubleExtra("storeLon", 0);
        LatLng storeLatLng = new LatLng(storeLat, storeLon);
        // Replaces the zoom set in initMap with a full camera position: zoom 15, tilt 30 degrees,
        // bearing 0.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(storeLatLng, 15f, 30f, 0)));
    }

    /**
     * 搜索地址返回后移动地图
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent, nothing changes.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SEARCH) {
            // The search screen returns a LatLonPoint under "poi". This method moves only the
            // camera and does not itself update currentAddress.
            searchedPoint = data.getParcelableExtra("poi");
            if (searchedPoint != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLng(
                        new LatLng(searchedPoint.getLatitude(), searchedPoint.getLongitude())));
            }
        }
    }

    /*
    * 返回时设置结果并关闭
    * */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        SelectAddressFromMapInLimitingActivity.this.finish();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        // MapView needs each of these lifecycle calls forwarded to it.
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // The map view is destroyed before super.onDestroy and the location client after it;
        // destroyLocationClient does nothing if location was never started.
        mapView.onDestroy();
        super.onDestroy();
        destroyLocationClient();
    }

    /*
    * 定位
    * */
    @OnClick(R.id.imgLocation)
    public void startLocation() {
        toastS("正在为您定位");
        // Each tap builds a fresh client through startLocationClient, asking for one high-accuracy
        // fix with address lookup and a 15000 ms HTTP timeout, delivered to onLocationChanged.
        startLocationClient();
    }

    /*
    * 确定送车点或者取车点
    * */
    @OnClick(R.id.btnSure)
    public void sureThisAddress() {
        // A confirm is rejected when no polygon was drawn, so with fewer than three usable points
        // every address is refused. Otherwise currentLatLng must lie inside the polygon. Example:
        // beans [A, null, C] pass the size check but give two vertices, so no polygon is drawn and
        // every confirm shows the out-of-range toast.
        if (limitPolygon == null || !limitPolygon.contains(currentLatLng)) {
            if (addressType == 1) {
                toastL("不在送车范围内,请重新选择");
            } else {
                toastL("不在取车范围内,请重新选择");
            }
        } else {
            // The result carries only the address text under "address", not the coordinates.
            Intent intent = new Intent();
            intent.putExtra("address", currentAddress);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 定位回调 location:{@link AMapLocation}
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error code 0 is AMap's success code; failed fixes are ignored without any message.
        if (null != location && location != null) {
            if (location.getErrorCode() == 0) {
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                // moveCamera jumps without animation. The address comes straight from the fix
                // because setNeedAddress(true) was requested.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
                currentAddress = location.getAddress();
                tvGoHomeTakeCarAddress.setText(currentAddress);
            }
        }
    }

    /**
     * Left empty because this screen acts only on reverse-geocode results.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    /*
    * 解析坐标点
    * */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is the AMap search success code. Any other code, or an answer without a formatted
        // address, shows the same failure toast and keeps the previous address.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String initCity = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity();
                currentAddress = result.getRegeocodeAddress().getFormatAddress();
                tvGoHomeTakeCarAddress.setText(currentAddress);
                // The marker bounces once the label holds the new address.
                bounceCenterMarker();
            } else {
                Toast.makeText(this, "获取城市服务失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "获取城市服务失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // getMap is fetched only when aMap is still null, so later calls keep the same AMap
        // instance.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 关闭缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 关闭我的位置蓝点
        aMap.setMyLocationEnabled(false);
        // 设置初始地图缩放
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // 缩放改为以地图中心缩放
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        // 禁用旋转手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // 禁用倾斜手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // 地图自定义样式
        aMap.setMapCustomEnable(true);
        // The style file is read from AppConstants.sdCardPath, after custom styling is enabled on
        // the line before.
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");

        // Map-loaded and camera-change handling live in separate listener classes that receive
        // this activity.
        aMap.setOnMapLoadedListener(new SelectAddressMapLoadedListener(this));
        // Only ACTION_DOWN is recorded, so lastTouchTime marks when the latest gesture began.
        aMap.setOnMapTouchListener((MotionEvent event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchTime = System.currentTimeMillis();
            }
        });
        aMap.setOnCameraChangeListener(new SelectAddressCameraChangeListener(this));
    }

    /**
     * 初始化地图区域
     * 获取限制的地址
     */
    private void initLimitArea() {
        // Fewer than three beans cannot form a polygon, so nothing is drawn and limitPolygon stays
        // null.
        if (limitBeans != null && limitBeans.size() >= 3) {
            limitLatLngs = new ArrayList<>();
            for (LatLonBean bean : limitBeans) {
                if (bean == null) continue;
                LatLng latLng = new LatLng(bean.getLat(), bean.getLon());
                limitLatLngs.add(latLng);
            }
            drawLimitPolygon(limitLatLngs);
        }
    }

    /*
    * 画出限制区域
    * */
    private void drawLimitPolygon(List<LatLng> limitLatLngs) {
        // The three-point check is repeated because null beans may have been dropped. The fill
        // uses alpha 20 of 255 and the stroke alpha 100, both with RGB 41, 189, 195, and the
        // outline is 1 dp wide.
        if (limitLatLngs != null && limitLatLngs.size() >= 3) {
            PolygonOptions polygonOptions = new PolygonOptions();
            for (LatLng latLng : limitLatLngs) {
                polygonOptions.add(latLng);
            }
            // 线的宽度
            // 填充颜色
            // 边框颜色
            polygonOptions.strokeWidth(DensityUtils.dp2px(this, 1)).fillColor(Color.argb(20, 41, 189, 195))
                    .strokeColor(Color.argb(100, 41, 189, 195));
            //添加到地图上
            limitPolygon = aMap.addPolygon(polygonOptions);
        }
    }

    /**
     * 初始化地图解析地址
     */
    private void initGeocodeSearch() {
        // 逆地址查找中心点
        // 转换地址
        geocodeSearch = new GeocodeSearch(this);
        // Results arrive on this activity's onRegeocodeSearched and onGeocodeSearched.
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /*
    * 启动定位
    * */
    private void startLocationClient() {
        //初始化定位
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否单次定位
        locationOption.setOnceLocation(true);
        //设置是否返回地址信息（默认返回地址信息）
        locationOption.setNeedAddress(true);
        //设置超时时间
        locationOption.setHttpTimeOut(15000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(this);
        //启动定位
        locationClient.startLocation();
    }

    /*
    * 停止定位
    * */
    private void destroyLocationClient() {
        // Nulling both fields lets the next startLocation build a new client and makes repeat
        // calls do nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 移动视角到当前定位
     */
    final void moveToCurrentLocation() {
        if (currentLatLng != null) {
            // A fix at exactly (0, 0) is treated as no fix. followLocation is cleared before the
            // animated move starts.
            if (currentLatLng.latitude != 0 || currentLatLng.longitude != 0) {
                followLocation = false;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
            }
        }
    }

    /**
     * 添加中心点图标
     */
    final void addCenterMarker() {
        // The camera target is projected to a screen pixel. With anchor (0.5, 1), the bottom
        // centre of the icon sits on that pixel. The icon depends on addressType: 1 gets the
        // delivery icon, and any other value gets the pickup icon.
        CameraPosition cameraPosition = aMap.getCameraPosition();
        LatLng center = cameraPosition.target;
        centerPoint = aMap.getProjection().toScreenLocation(center);
        if (addressType == 1) {
            // 是送车类型
            centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_send_car_to_home)));
        } else {
            // 是取车类型
            centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_take_car_from_home)));
        }
        // setPositionByPixels ties the marker to that screen pixel rather than to a map
        // coordinate.
        centerMarker.setPositionByPixels(centerPoint.x, centerPoint.y);
    }

    /**
     * 中心点在地图上的Marker做Jump动画
     */
    public void bounceCenterMarker() {
        // Worked bounce: the target is 20 dp above the marker. The interpolator rises from 0 to
        // 0.5 at mid-time (input 0.25 gives 0.375) and falls back to 0 at the end (input 0.75
        // gives about 0.067). The marker therefore lifts about 10 dp and lands where it started,
        // over 300 ms.
        if (centerMarker != null) {
            LatLng markerLatlng = centerMarker.getPosition();
            Point markerPoint = aMap.getProjection().toScreenLocation(markerLatlng);
            // Screen y grows downward, so subtracting moves the point up.
            markerPoint.y -= DensityUtils.dp2px(this, 20);
            LatLng target = aMap.getProjection().fromScreenLocation(markerPoint);
            TranslateAnimation translateAnimation = new TranslateAnimation(target);
            translateAnimation.setInterpolator(input -> {
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }
            });
            // 整个移动所需要的时间
            translateAnimation.setDuration(300);
            centerMarker.setAnimation(translateAnimation);
            centerMarker.startAnimation();
        }
    }

    @OnClick(R.id.linearSearchLocation)
    public void goSearchLocation() {
        // The chosen point comes back through onActivityResult under REQUEST_CODE_SEARCH.
        startActivityForResult(AddressSearchActivity.createIntent(true), REQUEST_CODE_SEARCH);
    }

    /**
     * onActivityResult matches this request code to recognise the search screen's reply.
     */
    private static final int REQUEST_CODE_SEARCH = 101;
}
