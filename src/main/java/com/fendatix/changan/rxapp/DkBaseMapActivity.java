/*
 * Base activity for screens built around an AMap map view, acting both as the map's location
 * source and as the location client's listener. init configures the map, moves the camera to the
 * last saved user position and starts repeating location updates. Each successful location result
 * is saved to preferences and passed on to the map's callback, and the first one also centres the
 * camera and publishes the position and city to GlobalContext. Subclasses supply the camera-change
 * and map-loaded listeners and choose whether the custom location icon is shown. The MapView
 * lifecycle is forwarded from the activity callbacks, so mapView must be bound once super.onCreate
 * returns.
 */
package com.fendatix.changan.rxapp;

import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.ImagePickerIntents;
import com.fendatix.common.base.RxBaseActivity;
import com.fendatix.common.base.RxBasePresenter;
import com.fendatix.common.base.RxBaseView;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

public abstract class DkBaseMapActivity<V extends RxBaseView, P extends RxBasePresenter<V>> extends RxBaseActivity<V, P> implements LocationSource, AMap.OnMarkerClickListener, AMapLocationListener {

    /**
     * Set from mapView by initMap; bounceMarker and onLocationChanged dereference it, so they rely
     * on initMap having run.
     */
    protected AMap aMap;
    @Bind(R.id.mapView)
    protected MapView mapView;
    protected MyLocationStyle locationStyle;
    protected LatLng centerLatLng;
    /**
     * Time in ms of the latest ACTION_DOWN on the map, written by the touch listener installed in
     * initMap.
     */
    protected long lastTouchTime;
    /**
     * Latest successful position, also stored under the preference key "userLatLng" so initMap can
     * start the camera there on a later launch.
     */
    protected LatLng userLatLng;
    protected String city;
    /**
     * Set by the first successful result, so the camera move and the GlobalContext update happen
     * once per activity instance.
     */
    protected boolean locatedOnce;
    /**
     * Callback given by the map through activate and cleared by deactivate; while it is null,
     * onLocationChanged drops every result.
     */
    protected OnLocationChangedListener locationChangedListener;
    /**
     * Created by startLocation or by activate; activate builds one only when none exists, so an
     * existing client keeps its options.
     */
    protected AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    protected AMapLocationClientOption locationOption = null;
    protected boolean pendingLocation = false;
    /**
     * Set to 15 together with the camera zoom on the first successful result.
     */
    protected float zoomLevel;
    protected Point screenPoint;
    @Bind(R.id.notice_bar)
    protected LinearLayout noticeBar;
    @Bind(R.id.notice_bar_text)
    protected TextView txtNoticeContent;
    /**
     * Marker that bounceMarker animates; while it is null, bounceMarker does nothing.
     */
    protected Marker selectedMarker;
    /**
     * When this returns null, useDefaultCameraListener decides whether the default listener is
     * installed; initMap calls it twice, once to test and once to install.
     */
    protected abstract AMap.OnCameraChangeListener getOnCameraChangeListener();

    /**
     * A null result leaves the map without a map-loaded listener.
     */
    protected abstract AMap.OnMapLoadedListener getOnMapLoadedListener();

    /**
     * Consulted only when getOnCameraChangeListener returns null.
     */
    protected abstract boolean useDefaultCameraListener();

    /**
     * When true, initMap inflates the custom location icon and installs it in the my-location
     * style.
     */
    protected abstract boolean useLocationIcon();

    /**
     * Replaces the default location dot with a bitmap of the given view and makes the accuracy
     * circle invisible by giving both stroke and fill an alpha of 0, then turns on my-location
     * display for the map.
     */
    private void setLocationStyle(View view) {
        locationStyle = new MyLocationStyle();
        locationStyle.showMyLocation(true);
        // 自定义系统定位蓝点
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(view));
        // 设置圆形的边框颜色
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationType(5);
        mapView.getMap().setMyLocationStyle(locationStyle);
        mapView.getMap().setMyLocationEnabled(true);
    }

    /**
     * Starts continuous high-accuracy location with address lookup, one request every 10000 ms
     * with a 15000 ms network timeout. An existing client is stopped and destroyed first, so the
     * old one does not keep reporting to this listener.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(false);
        locationOption.setNeedAddress(true);
        //设置定位模式为 高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔 单位毫秒
        locationOption.setInterval(10000);
        //设置定位超时 时间 单位毫秒
        locationOption.setHttpTimeOut(15000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位回调监听
        locationClient.setLocationListener(this);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * The view is inflated with no parent and rendered into the location icon bitmap by
     * setLocationStyle.
     */
    private View createLocationIcon() {
        //定位图标
        View view = LayoutInflater.from(DkBaseMapActivity.this).inflate(R.layout.icon_location_layout, null);
        setLocationStyle(view);
        return view;
    }

    private void initMap() {
        // Keeps an existing aMap, so repeated calls configure the same map instance.
        if (aMap == null) aMap = mapView.getMap();
        aMap.setLocationSource(this);
        aMap.setMapCustomEnable(true);
        // The style file is read from AppConstants.sdCardPath; custom styling is enabled on the
        // line before.
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        // Default zoom of 15; the first successful location result applies the same level again.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);//控制地图放大缩小控件
        aMap.getUiSettings().setRotateGesturesEnabled(false);//控制地图旋转手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);//控制地图倾斜手势
        aMap.getUiSettings().setGestureScaleByMapCenter(true);//以屏幕中心点为中心缩放
        aMap.setOnMarkerClickListener(this);
        // Position saved by onLocationChanged; on a first launch nothing is stored, the result is
        // null and the camera stays at the SDK default centre.
        LatLng object = PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class);
        if (object != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(object));
        }
        // Records only touch-down times, so one drag yields one timestamp.
        aMap.setOnMapTouchListener(event -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchTime = System.currentTimeMillis();
            }
        });
        // A subclass listener takes precedence; otherwise MapCameraChangeListener is installed
        // only if useDefaultCameraListener returns true, and with neither no camera listener is
        // set.
        if (getOnCameraChangeListener() != null) {
            aMap.setOnCameraChangeListener(getOnCameraChangeListener());
        } else if (useDefaultCameraListener()) {
            aMap.setOnCameraChangeListener(new MapCameraChangeListener(this));
        }
        if (getOnMapLoadedListener() != null) {
            aMap.setOnMapLoadedListener(getOnMapLoadedListener());
        }
        // The icon view returned here is not kept; only the style built from it matters.
        if (useLocationIcon()) {
            createLocationIcon();
        }
    }

    public AMap getAMap() {
        return this.aMap;
    }

    public AMapLocationClient getLocationClient() {
        return this.locationClient;
    }

    /**
     * Called by the map when it turns on my-location through this LocationSource. It always stores
     * the callback, but builds and starts a client only when none exists, so a client from
     * startLocation stays in use with its 10000 ms interval.
     */
    @Override // 激活定位
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            locationClient.startLocation();
        }
    }

    public MapView getMapView() {
        return this.mapView;
    }

    public LinearLayout getNoticeBar() {
        return this.noticeBar;
    }

    public TextView getNoticeText() {
        return this.txtNoticeContent;
    }

    /**
     * Clears the callback first so that late results are dropped, then stops and destroys the
     * client and nulls it, so a later activate creates a fresh one.
     */
    @Override // 停止定位
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    /**
     * Probes by opening the default camera and writing its own parameters back. Camera.open
     * returns null when there is no back-facing camera, which makes getParameters throw, and any
     * exception, such as a camera in use or refused, yields false. The camera is released whenever
     * it was opened, even if setParameters failed.
     */
    public boolean hasCamera() {
        boolean hasCamera = true;
        Camera camera = null;
        try {
            camera = Camera.open();
            Camera.Parameters mParameters = camera.getParameters();
            camera.setParameters(mParameters);
        } catch (Exception e) {
            hasCamera = false;
        }
        if (camera != null) camera.release();
        return hasCamera;
    }

    /**
     * 反弹标记
     */
    public void bounceMarker() {
        if (selectedMarker != null) {
            LatLng latLng = selectedMarker.getPosition();
            // The target is found 20 dp above the marker in screen pixels and converted back to a
            // LatLng, so the lift looks the same at any zoom level.
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= DensityUtils.dp2px(this, 20);
            LatLng endLatLng = aMap.getProjection().fromScreenLocation(point);
            TranslateAnimation translateAnimation = new TranslateAnimation(endLatLng);
            // Turns time into progress that rises to 0.5 at the middle and falls back to 0: input
            // 0 gives 0, 0.25 gives 0.375, 0.5 gives 0.5, 0.75 gives 0.5 - sqrt(0.1875), about
            // 0.067, and 1 gives 0. The marker therefore goes halfway to the 20 dp target and
            // returns to its place.
            Interpolator interpolator = input -> {
                // 模拟重加速度的interpolator
                if (input <= 0.5) {
                    return (float) (0.5 - 2 * (0.5 - input) * (0.5 - input));
                } else {
                    return (float) (0.5 - Math.sqrt((input - 0.5f) * (1.5f - input)));
                }
            };
            translateAnimation.setInterpolator(interpolator);
            // 整个移动所需要的时间
            translateAnimation.setDuration(300);
            //设置动画
            selectedMarker.setAnimation(translateAnimation);
            //开始动画
            selectedMarker.startAnimation();
        }
    }

    /**
     * Subclasses overriding init must call super. initMap runs before startLocation because
     * onLocationChanged uses aMap, which initMap sets.
     */
    @Override
    @CallSuper
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        initMap();
        startLocation();
    }

    /**
     * Unlike deactivate, this neither stops location nor clears the map callback; it only destroys
     * the client and forgets the client and its options.
     */
    protected void destroyLocationClient() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * mapView is dereferenced right after super.onCreate, so it must be bound by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * Only here is mapView null-checked; onPause, onResume and onSaveInstanceState call it
     * directly.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) mapView.onDestroy();
        destroyLocationClient();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Results with error code 12 are dropped before anything else; other nonzero codes are
        // dropped by the check below.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 12) {
            return;
        }
        if (locationChangedListener != null && aMapLocation != null) {
            // Only code 0 counts as success, and each success overwrites both userLatLng and its
            // saved copy.
            if (aMapLocation.getErrorCode() == 0) {
                // 显示系统小蓝点
                userLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                PreferenceUtils.putObject(getRxContext(), "userLatLng", userLatLng);
                // Only the first success zooms at once to 15, animates the pan to the user,
                // records the city and publishes coordinates and city to GlobalContext; later
                // results leave the camera where it is.
                if (!locatedOnce) {
                    locatedOnce = true;
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                    zoomLevel = 15;
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(userLatLng));
                    city = aMapLocation.getCity();
                    GlobalContext.getInstance().setLongitude(aMapLocation.getLongitude());
                    GlobalContext.getInstance().setLatitude(aMapLocation.getLatitude());
                    GlobalContext.getInstance().setLocationCity(city);
                }
                // Every successful result is forwarded, so the map's my-location display follows
                // the user.
                locationChangedListener.onLocationChanged(aMapLocation);
            }
        }

    }

    /**
     * The analytics page end uses getClass().getName(), while onResume starts the page with
     * getLocalClassName().
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getName());
        MobclickAgent.onPause(this);
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getLocalClassName());
        MobclickAgent.onResume(this);
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public void onMapReady() {
    }

    /**
     * Both buttons close the dialog. The confirm button starts the intent from
     * ImagePickerIntents.createIntent; its result comes back with request code 103.
     */
    public void showSettingsDialog(String content) {
        // Title and button labels are fixed; only the message text comes from the caller.
        DialogHelper.showTwoListenerAlertDialog(DkBaseMapActivity.this, "提示", content, "去设置", "暂不设置", view -> {
            startActivityForResult(ImagePickerIntents.createIntent(GlobalContext.getContext().getPackageName()), 103);
            DialogHelper.dismissCurrentDialog();
        }, view -> DialogHelper.dismissCurrentDialog());
    }
}
