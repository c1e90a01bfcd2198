/*
 * Lets the user pick an address on a map and returns it to the caller. The map, set up in init,
 * calls activate on this activity as its location source; that starts a location fix whose
 * callback fills the name and address fields, drops a marker and zooms in. While the camera moves,
 * the marker follows its target. When the camera stops, a reverse-geocode request runs and the
 * marker plays a short lift, which the geocode answer ends while refilling the fields. Submitting
 * packs the marker position and the field texts into a PoiItem result.
 */
package com.fendatix.changan.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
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
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.log.AppLogger;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.common.base.BasePresenter;

import com.nineoldandroids.animation.ValueAnimator;

public class SelectAddressFromMapActivity extends DkBaseActivity implements
        LocationSource,
        AMapLocationListener,
        AMap.OnCameraChangeListener,
        GeocodeSearch.OnGeocodeSearchListener,
        android.view.View.OnClickListener {

    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.poi_name)
    TextView poiName;
    @Bind(R.id.poi_address)
    TextView poiAddress;

    /**
     * Obtained once in setupMap; being non-null afterwards keeps configureMap from running twice.
     */
    AMap aMap;
    private MapView mapView;
    /**
     * Handed over by the map in activate; location fixes are forwarded to it only while it is
     * non-null.
     */
    private OnLocationChangedListener locationListener;
    /**
     * Created lazily in startLocation, then destroyed and nulled in deactivate (also reached from
     * onPause), so a later activate builds a fresh client.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption = null;
    /**
     * Latest marker added by showMarkerAt; it is null until the first location fix, and the camera
     * callbacks skip marker work until then.
     */
    private Marker marker = null;
    private MarkerOptions markerOptions;
    private GeocodeSearch geocodeSearch;
    private Handler handler = new Handler();
    /**
     * Built on the first camera stop and reused on later ones.
     */
    private ValueAnimator animator = null;

    public static Intent getStartIntent() {
        return new Intent(GlobalContext.getInstance(), SelectAddressFromMapActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, view -> finish());
        mTitle.hideRightButton();
        mTitle.hideRightImageButton();
        mTitle.setTitle("地图选点");

        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive the activity lifecycle calls; this onCreate and the forwarding
        // in onPause, onResume, onSaveInstanceState and onDestroy keep it in step.
        mapView.onCreate(savedInstanceState);
        setupMap();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cab_select_from_map;
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        AppLogger.logInfo("onCameraChangeFinish:" + cameraPosition.toString());
        // Reverse-geocodes the point under the map centre each time the camera comes to rest; the
        // answer arrives in onRegeocodeSearched.
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 50, "autonavi");// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是gps原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        if (marker != null) {
            marker.setPosition(cameraPosition.target);
            startMarkerLift();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        AppLogger.logInfo("onCameraChangeFinish:" + cameraPosition.toString());
        if (marker != null) {
            marker.setPosition(cameraPosition.target);
        }
    }

    /**
     * Bounces the marker up and back at the map's horizontal centre. Values run from half the map
     * height to 30 pixels above it, then reverse once, so one run takes about 300 ms; on a map 800
     * pixels high the marker goes from 400 to 370 and back to 400.
     */
    private void startMarkerLift() {
        if (animator != null) {
            animator.start();
        } else {
            animator = ValueAnimator.ofFloat(new float[]{mapView.getHeight() / 2, mapView.getHeight() / 2 - 30});
            animator.setInterpolator(new DecelerateInterpolator());
            animator.setDuration(150L);
            animator.setRepeatCount(1);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addUpdateListener(animation -> {
                Float markerY = (Float) animation.getAnimatedValue();
                marker.setPositionByPixels(mapView.getWidth() / 2, Math.round(markerY));
            });
            animator.start();
        }
    }

    /**
     * Called when the geocode answer arrives, cutting the lift short if it is still playing.
     */
    private void stopMarkerLift() {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    private void setupMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            configureMap();// 设置地图属性
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationOption = new AMapLocationClientOption();
        // The later setOnceLocation call is the one in effect, so the client delivers a single fix
        // with address details and waits up to 15 seconds on the network.
        locationOption.setOnceLocation(false);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(true);
        locationOption.setHttpTimeOut(15000);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 配置地图属性
     */
    private void configureMap() {
        // Uses the marker icon for the my-location dot and hides its accuracy circle by making the
        // stroke and fill transparent with zero width.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0f);
        aMap.setMyLocationStyle(myLocationStyle);
        // With this activity as location source, the map calls activate and deactivate here to
        // start and stop locating.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        aMap.getUiSettings().setGestureScaleByMapCenter(true);//设置以手势放缩地图时是否以地图中心为放缩中心点。true:以地图中心为放缩中心点，false:以手势的中心点为放缩中心点。
        aMap.setMapCustomEnable(true);
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // A client is started only when none exists, so repeated activation does not stack
        // clients.
        locationListener = onLocationChangedListener;// 初始化地位
        if (locationClient == null) {
            startLocation();
        }
    }

    /**
     * 停止定位
     *
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationListener != null && aMapLocation != null) {
            locationListener.onLocationChanged(aMapLocation);
            poiName.setText(aMapLocation.getPoiName());
            String addressDetail = aMapLocation.getRoad() == aMapLocation.getStreet() ? "" : aMapLocation.getRoad() + aMapLocation.getStreet() + aMapLocation.getPoiName();
            poiAddress.setText(addressDetail);
            // Each fix adds a new marker at the located point and re-points the marker field to
            // it.
            showMarkerAt(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        deactivate();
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
     * The marker is anchored at its centre on the point; the zoom to level 17 is posted 300 ms
     * later and animates over 500 ms, reporting to SelectAddressCameraCallback.
     */
    private void showMarkerAt(LatLng latLng) {
        markerOptions = new MarkerOptions();
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker));
        markerOptions.position(latLng);
        marker = aMap.addMarker(markerOptions);
        handler.postDelayed(() -> {
            CameraUpdate update = CameraUpdateFactory.zoomTo(17f);
            aMap.animateCamera(update, 500, new SelectAddressCameraCallback(SelectAddressFromMapActivity.this));
        }, 300l);
    }

    @OnClick(R.id.btnSubmit)
    public void onClick(View view) {
        // Refuses an empty name, for example after a geocode lookup with no result has cleared the
        // field.
        if (view.getId() == R.id.btnSubmit) {
            String addressName = poiName.getText().toString().trim();
            String address = poiAddress.getText().toString().trim();
            if (TextUtils.isEmpty(addressName)) {
                toastS("定位失败，请重新定位。");
                return;
            }
            // Coordinates come from the marker, which tracks the map centre, not from the located
            // position.
            LatLonPoint latLonPoint = new LatLonPoint(marker.getPosition().latitude, marker.getPosition().longitude);
            PoiItem poiItem = new PoiItem("1", latLonPoint, addressName, address);
            Intent intent = new Intent();
            intent.putExtra("PoiItem", poiItem);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // The code treats 0 as success; any other code is reported as a network problem.
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null) {
                stopMarkerLift();
                RegeocodeAddress address = result.getRegeocodeAddress();
                // Strips the province and city from the formatted address for the address line,
                // and further strips district and township for the name. For a formatted address P
                // C D T Road 9, the address shows D T Road 9 and the name shows Road 9.
                String addressName = result.getRegeocodeAddress().getFormatAddress();
                addressName = addressName.replace(address.getProvince(), "");
                addressName = addressName.replace(address.getCity(), "");
                poiName.setText(addressName.replace(address.getDistrict(), "").replace(address.getTownship(), ""));
                poiAddress.setText(addressName);
            } else {
                // With no result both fields are emptied, so submitting is refused until a later
                // lookup fills them.
                toastS("没有结果");
                poiName.setText("");
                poiAddress.setText("");
            }
        } else {//网络异常
            toastS(R.string.app_network_invalid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
