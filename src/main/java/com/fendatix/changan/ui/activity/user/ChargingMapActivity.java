/*
 * Shows a city's charging stations on an AMap map and lets the user navigate to one. init
 * configures the map and starts a one-shot location fix. onLocationChanged takes the city from the
 * fix, or from an asynchronous reverse geocode when the fix has none, then records it, shows it in
 * the title and asks the presenter for that city's stations. showChargeStations redraws markers
 * carrying their station beans, so a tap opens the station dialog, whose distance item starts
 * navigation from the center marker. A city picked in another screen repeats the load through
 * onActivityResult.
 */
package com.fendatix.changan.ui.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.changan.R;
import com.fendatix.changan.account.ChargeStationPresenter;
import com.fendatix.changan.account2.ChargeStationListView;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ChargeStationBean;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.support.MarkerAnimations;
import com.fendatix.changan.ui.activity.longshortrent.LongShortSelectCityActivity;
import com.fendatix.changan.ui.dialog.ChargeStationDialog;
import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.utils.android.DimensUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.List;

public class ChargingMapActivity extends DkBaseActivity<ChargeStationListView, ChargeStationPresenter>
        implements ChargeStationListView, AMap.OnMarkerClickListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,
        ChargeStationDialog.StationClickListener {
    private AMap map;
    /**
     * Marker pinned to the camera center on screen; it is the start point for the dialog and for
     * navigation, and it is recreated after every map.clear().
     */
    private Marker centerMarker;
    /**
     * Created on the first station tap and reused for later taps.
     */
    private ChargeStationDialog stationDialog;
    @Bind(R.id.tvMainTitleHost)
    TextView tvMainTitleHost;
    @Bind(R.id.mapView)
    MapView mapView;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明定位参数
    private AMapLocationClientOption locationOption = null;
    //声明地理位置搜索
    private GeocodeSearch geocodeSearch;
    //逆地址坐标点
    private LatLonPoint locationPoint;
    //地图定位点
    private LatLng locationLatLng;
    /**
     * City attached to each station bean before the dialog shows it; it starts at a fixed default
     * and is replaced by the located, geocoded or picked city.
     */
    private String currentCity = "重庆市";

    /**
     * Builds the launch intent from the application context, so the caller needs no context of its
     * own.
     */
    public static Intent createIntent() {
        return new Intent(GlobalContext.getInstance(), ChargingMapActivity.class);
    }

    private void addCenterMarker() {
        // Converts the camera target to screen pixels so the marker can be pinned at that point;
        // this needs a rendered map, which is why configureMap calls this method from the
        // map-loaded callback.
        LatLng latLng = map.getCameraPosition().target;
        Point screenPosition = map.getProjection().toScreenLocation(latLng);
        //自定义的中心点图标样式
        View markerView = LayoutInflater.from(this).inflate(R.layout.marker_for_map_search_layout, null);

        centerMarker = map.addMarker(new MarkerOptions()
                .anchor(0.5f, 1)
                .title("center marker")
                .icon(BitmapDescriptorFactory.fromView(markerView)));
        //此方法作用是点击该覆盖物不显示InfoWindow
        centerMarker.setInfoWindowEnable(false);
        // Pixel positioning keeps the marker at the same screen spot while the map pans, instead
        // of at a fixed coordinate.
        centerMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        MarkerAnimations.bounceMarker(map, centerMarker);
    }

    private void startLocation() {
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        //单次定位
        locationOption.setOnceLocation(true);
        //需要返回地址信息
        locationOption.setNeedAddress(true);
        // 3 * 60 * 1000 = 180000 ms, a three-minute network timeout.
        locationOption.setHttpTimeOut(3 * 60 * 1000);
        //高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(this);
        // Each call builds a new client; the result arrives in onLocationChanged on this activity.
        locationClient.startLocation();
    }

    /**
     * 创建符合图标样式的图标
     */
    private BitmapDescriptor createStationIcon(ChargeStationBean bean) {
        // Inflates a fresh marker layout for each station and renders it to a bitmap, so the spare
        // count text is baked into the icon.
        View markerView = LayoutInflater.from(getRxContext()).inflate(R.layout.icon_map_marker_outlet_society_normal, null);
        TextView tvAmount = (TextView) markerView.findViewById(R.id.txtSocietyCarAmount);
        ImageView ivLetIcon = (ImageView) markerView.findViewById(R.id.imgLetIconForSociety);

        tvAmount.setText(String.valueOf(bean.getSpareCount()));
        tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f);
        ViewGroup.LayoutParams params = tvAmount.getLayoutParams();
        // Margins are set only when the parent gives the text view margin-capable layout params;
        // otherwise the layout's own spacing is kept.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
            layoutParams.rightMargin = DimensUtils.dp2px(getRxContext(), 7f);
            layoutParams.topMargin = DimensUtils.dp2px(getRxContext(), 5f);
        }

        int iconType = bean.getIconType();

        // Types 1 and 2 share one image and differ only in text color, and type 3 uses another
        // image; any other value keeps the layout's default color and image.
        switch (iconType) {
            case 1:
                tvAmount.setTextColor(0xFF0B84D3);
                ivLetIcon.setImageResource(R.mipmap.icon_instant_charge_bignew);
                break;
            case 2:
                tvAmount.setTextColor(0xFF26B7BC);
                ivLetIcon.setImageResource(R.mipmap.icon_instant_charge_bignew);
                break;
            case 3:
                tvAmount.setTextColor(0xFFF7941C);
                ivLetIcon.setImageResource(R.mipmap.icon_unit_charge_big);
                break;
        }

        return BitmapDescriptorFactory.fromView(markerView);
    }

    private void initMap() {
        // Reuses an existing AMap instance. configureMap runs first so the zoom and listeners are
        // in place before the first fix moves the camera.
        if (map == null) {
            map = mapView.getMap();
        }
        configureMap();
        startLocation();
    }

    private void showStationDialog(ChargeStationBean chargeStationBean) {
        if (stationDialog == null) {
            stationDialog = new ChargeStationDialog(getRxContext());
            stationDialog.setStationClickListener(this);
        }
        // The bean is changed in place, so the dialog receives the current city along with the
        // station.
        chargeStationBean.setCurrentCityStr(currentCity);
        // centerMarker must already exist here; it is added once the map has loaded and again on
        // each station redraw.
        stationDialog.setLocation(centerMarker.getPosition());
        stationDialog.showStation(chargeStationBean);
    }

    private void configureMap() {
        map.moveCamera(CameraUpdateFactory.zoomTo(15));
        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setTiltGesturesEnabled(false);
        // The location layer is switched on, but the style set below hides its own location
        // marker.
        map.setMyLocationEnabled(true);
        map.setMyLocationStyle(map.getMyLocationStyle().myLocationType(5).showMyLocation(false));
        map.setMapCustomEnable(true);
        // The custom style is read from a file under AppConstants.sdCardPath.
        map.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        map.setOnMarkerClickListener(this);
        // The center marker is added only after load, because addCenterMarker needs the projection
        // of a rendered map.
        map.setOnMapLoadedListener(() -> addCenterMarker());
    }

    private void stopLocation() {
        // The null check makes repeated calls harmless: after the first call the client is gone
        // and the fields are null.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @OnClick(R.id.btnBack)
    protected void goBack() {
        finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //状态栏透明和间距处理
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(false).titleBar(R.id.flBaseTitle).init();
        // Map setup and the first location request run once for each creation of the activity.
        initMap();
    }

    @OnClick(R.id.imgLocation)
    protected void locationThis() {
        getRxContext().toastS("正在为您定位");
        // Starts a new one-shot fix; on success onLocationChanged reloads stations for the located
        // city.
        startLocation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 101 is the request code used by selectCityForCharge.
            if (requestCode == 101) {
                if (data != null) {
                    // The picked host bean supplies both the city name, used for the title and the
                    // station query, and the coordinates the camera centers on.
                    LongOrShortHostBean bean = data.getParcelableExtra("selectHost");
                    tvMainTitleHost.setText(bean.getShName());
                    map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(bean.getLat(), bean.getLon())));
                    currentCity = bean.getShName();
                    presenter.loadStations(bean.getShName());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs each activity lifecycle call forwarded; this line relies on mapView
        // already being bound by super.onCreate.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // mapView is null-checked only here; the other forwarding methods use it directly.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // Releases the location client after the activity has been torn down.
        stopLocation();
    }

    /**
     * 地图定位监听回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 means a successful fix; null or failed fixes are ignored, leaving the
            // camera and title as they were.
            if (aMapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // changeLatLng moves the camera without changing the zoom set in configureMap.
                map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                String city = aMapLocation.getCity();
                if (!TextUtils.isEmpty(city)) {
                    tvMainTitleHost.setText(city);
                    currentCity = city;
                    presenter.loadStations(city);
                } else {
                    // Fallback when the fix has no city: the same point is reverse geocoded within
                    // a 200 meter radius, and the flow continues in onRegeocodeSearched.
                    geocodeSearch = new GeocodeSearch(this);
                    geocodeSearch.setOnGeocodeSearchListener(this);

                    locationPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    locationLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    Log.e("中心坐标", locationPoint.getLatitude() + "," + locationPoint.getLongitude());

                    // 以定位点逆地址，获取城市
                    RegeocodeQuery query = new RegeocodeQuery(locationPoint, 200,
                            GeocodeSearch.AMAP);
                    geocodeSearch.getFromLocationAsyn(query);
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object object = marker.getObject();
        if (object instanceof ChargeStationBean) {
            showStationDialog((ChargeStationBean) object);
        }
        // Returning true consumes every marker tap, so AMap runs no default behavior; the center
        // marker carries no bean, so tapping it opens nothing.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded lifecycle call that MapView needs.
        mapView.onPause();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // The city is taken only when the result has a formatted address; a failed code or a
            // missing address leaves the previous city in place.
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                String city = regeocodeResult.getRegeocodeAddress().getCity();
                tvMainTitleHost.setText(city);
                currentCity = city;
                presenter.loadStations(city);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.tvMainTitleHost)
    protected void selectCityForCharge() {
        // The picker needs the static rentCityInfo; when it is absent an event is posted instead
        // and nothing opens, so the user must tap again.
        if (CarInfoFragmentNew.rentCityInfo != null) {
            startActivityForResult(LongShortSelectCityActivity.newIntent(CarInfoFragmentNew.rentCityInfo), 101);
        } else {
            EventBusHelper.post("CarInfoFragmentGoLoadCityAgain");
        }
    }

    @Override
    public void showChargeStations(List<ChargeStationBean> beanList) {
        // clear removes every marker, including the center one, so the center marker is added back
        // before the stations.
        map.clear();
        addCenterMarker();
        for (ChargeStationBean bean : beanList) {
            double lat = bean.getLat();
            double lon = bean.getLon();
            // Stations with a zero latitude or longitude are skipped; for example, (29.5, 0) draws
            // nothing.
            if (lon != 0 && lat != 0) {
                LatLng stationLocation = new LatLng(lat, lon);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(stationLocation);
                BitmapDescriptor descriptor = createStationIcon(bean);
                markerOptions.icon(descriptor);
                markerOptions.zIndex(1.0f);
                Marker marker = map.addMarker(markerOptions);
                // The bean travels with the marker so that onMarkerClick can recover it.
                marker.setObject(bean);
            }
        }
    }

    @Override
    protected ChargeStationPresenter createPresenter() {
        return new ChargeStationPresenter();
    }

    @Override
    public void onStationClick(Dialog dialog, View view, ChargeStationBean bean) {
        // Only taps on the distance view act: the dialog closes and a driving navigation chooser
        // opens, from the center marker to the station. Taps on other views do nothing.
        switch (view.getId()) {
            case R.id.tvAddrDistance:
                dialog.dismiss();
                MapAppNavigator.showBottomSheetWithLabel(getRxContext(), centerMarker.getPosition(), new LatLng(bean.getLat(), bean.getLon()), "navigationForDrive");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charging_map;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
