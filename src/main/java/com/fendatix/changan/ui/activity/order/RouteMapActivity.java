/*
 * Shows a precomputed walking or driving route on an AMap map, with its duration, distance,
 * summary and step list in a sliding drawer, and can place a marker at the device's current
 * position. Callers build the launch Intent with newIntent; init reads the two points and the path
 * back, sets up the MapView and the map, then fills in the route text and steps one second later.
 * The location button's listener and onLocationChanged share locationMarker, so one marker is
 * moved rather than added again. The lifecycle overrides forward to the MapView, and onDestroy
 * also releases the location client.
 */
package com.fendatix.changan.ui.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SlidingDrawer;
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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.WalkPath;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DurationFormatter;
import com.fendatix.changan.support.DisplayFormatter;
import com.fendatix.changan.ui.adapter.WalkStepAdapter;
import com.fendatix.changan.ui.adapter.DriveStepAdapter;
import com.fendatix.common.base.BasePresenter;

public class RouteMapActivity extends DkBaseActivity implements AMapLocationListener, View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener {

    @Bind(R.id.road)
    TextView txtRoad;
    @Bind(R.id.time)
    TextView txtTime;
    @Bind(R.id.length)
    TextView txtLength;
    @Bind(R.id.sliding)
    SlidingDrawer slidingDrawer;
    @Bind(R.id.above_arror)
    ImageView imgViewAbove;
    @Bind(R.id.below_arror)
    ImageView imgViewBelow;
    @Bind(R.id.listview)
    ListView listView;
    private PoiItem fromItem;    //开始点
    private PoiItem toItem;      //结束点

    private AMapLocationClient locationClient;
    private PoiItem myLocationItem;                         //我的位置
    /**
     * The single marker for the device position: null until the first successful fix, then moved
     * on later fixes.
     */
    private Marker locationMarker = null;
    /**
     * The route to display, either a WalkPath or a DrivePath; init restores it from the intent
     * before showRouteInfo reads it.
     */
    private Path routePath;
    private AMap aMap;
    private MapView mapView;
    /**
     * Bound to the thread that constructs the activity, so the delayed showRouteInfo posted in
     * init runs on the UI thread, where views may be changed.
     */
    private Handler handler = new Handler();


    /**
     * The keys "from", "to" and "path" must match the ones read in init.
     */
    public static Intent newIntent(PoiItem fromPoi, PoiItem toPoi, Path path) {
        // Built from the application context; the PoiItem and Path extras are Parcelable and are
        // read back with getParcelableExtra.
        Intent intent = new Intent(GlobalContext.getInstance(), RouteMapActivity.class);
        intent.putExtra("to", toPoi);
        intent.putExtra("from", fromPoi);
        intent.putExtra("path", path);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Fetches the map from mapView and configures it only on the first call, so later calls do not
     * register the listeners or reset the camera again; mapView must already be set.
     */
    private void ensureMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            configureMap();
        }
    }

    private void showRouteInfo() {
        txtTime.setText(DurationFormatter.formatMinutes(routePath.getDuration()));
        // Distance is given in metres and shown in kilometres: 2500 becomes 2.5, inserted into the
        // route_item_miles string format.
        txtLength.setText(String.format(getResources().getString(R.string.route_item_miles), routePath.getDistance() / 1000f));
        // The two type checks are independent; a path of neither type still shows time and
        // distance, but the summary and step list are left unset.
        if (routePath instanceof WalkPath) {
            final WalkPath walkPath = (WalkPath) routePath;
            txtRoad.setText(DisplayFormatter.getWalkRouteSummary(walkPath));
            listView.setAdapter(new WalkStepAdapter(this, walkPath.getSteps(), R.layout.map_slider_item));
        }
        if (routePath instanceof DrivePath) {
            final DrivePath walkPath = (DrivePath) routePath;
            txtRoad.setText(DisplayFormatter.getDriveRouteSummary(walkPath));
            listView.setAdapter(new DriveStepAdapter(this, walkPath.getSteps(), R.layout.map_slider_item));
        }
    }

    private void configureMap() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker));
        // The accuracy circle is transparent with no stroke, so the style would show only the
        // icon; the location layer itself is switched off below.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMapCustomEnable(true);
        // Custom styling is enabled first, then loaded from custom_config.data in the directory
        // given by AppConstants.sdCardPath.
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        aMap.setMyLocationEnabled(false);// 设置为false表示不显示蓝色定位小蓝点
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        // This activity handles marker clicks, supplies info-window views and handles info-window
        // clicks.
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(this);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // These keys match the ones written by newIntent.
        fromItem = getIntent().getParcelableExtra("from");
        toItem = getIntent().getParcelableExtra("to");
        routePath = getIntent().getParcelableExtra("path");
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before ensureMap calls getMap.
        mapView.onCreate(savedInstanceState);
        ensureMap();
        // The route text and step list are filled one second after init, not straight away.
        handler.postDelayed(() -> showRouteInfo(), 1000);
        // The toggle runs before the listeners below are set, so it does not trigger them; they
        // react only to later opens and closes.
        slidingDrawer.toggle();
        // When the drawer closes, the up arrow shows and the down arrow and step list are hidden;
        // opening it does the reverse.
        slidingDrawer.setOnDrawerCloseListener(() -> {
            imgViewAbove.setVisibility(View.VISIBLE);
            imgViewBelow.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        });
        slidingDrawer.setOnDrawerOpenListener(() -> {
            imgViewAbove.setVisibility(View.GONE);
            imgViewBelow.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_map;
    }

    @Override
    @OnClick({R.id.btnBack, R.id.btn_location})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack: {
                finish();
                break;
            }
            case R.id.btn_location: {
                toastS("正在为您定位");
                // Any earlier client is destroyed before a new one replaces it, so repeated
                // presses do not leave several clients running through this field.
                if (locationClient != null) {
                    locationClient.onDestroy();
                }
                final AMapLocationClient client = new AMapLocationClient(this);
                locationClient = client;
                AMapLocationClientOption option = new AMapLocationClientOption();
                // Continuous mode with a 15000 ms network timeout and high accuracy; the listener
                // stops the client after its first callback, so each press yields one result.
                option.setOnceLocation(false);
                option.setHttpTimeOut(15000);
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                locationClient.setLocationOption(option);
                // The lambda captures client rather than locationClient, so it stops the client
                // that delivered this result even if a later press has replaced the field.
                locationClient.setLocationListener(aMapLocation -> {
                    // An error code of 0 means success; a null location or any other code shows
                    // the failure toast.
                    if (null != aMapLocation && aMapLocation.getErrorCode() == 0) {
                        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                        // An existing marker is moved and the camera follows it; a new marker is
                        // added without moving the camera.
                        if (locationMarker != null) {
                            locationMarker.setPosition(latLng);
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                        } else {
                            MarkerOptions markOptions = new MarkerOptions();
                            // An anchor of (0.5, 1.0) puts the bottom centre of the icon on the
                            // position.
                            markOptions.anchor(0.5f, 1.0f);
                            markOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker));
                            markOptions.position(latLng);
                            locationMarker = aMap.addMarker(markOptions);
                        }
                    } else {
                        toastS("定位失败，请打开GPS后重新定位！");
                    }
                    client.stopLocation();
                });
                locationClient.startLocation();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the location client, if a button press created one, and the map view's
        // resources.
        super.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        mapView.onDestroy();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Centres the camera on the marker whose info window was clicked, keeping the current
        // zoom.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a null location counts as a failure here; unlike the button's listener, the error
        // code is not checked.
        if (null != aMapLocation) {
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Stored as a point of interest titled 我的位置, with the same coordinates as the marker.
            myLocationItem = new PoiItem("2", new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), "我的位置", "我的位置");
            if (locationMarker != null) {
                locationMarker.setPosition(latLng);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            } else {
                MarkerOptions markOptions = new MarkerOptions();
                markOptions.anchor(0.5f, 1f);
                locationMarker = aMap.addMarker(markOptions
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker))
                        .position(latLng));
            }
        } else {
            toastS("定位失败，请打开GPS后重新定位！");
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the marker's info window; returning true marks the click as handled, so the
        // SDK's own click behaviour is skipped.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        return true;
    }

    /**
     * The MapView needs these lifecycle calls forwarded to pause, resume and save its state in
     * step with the activity.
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
     * 给infoWindow赋值；
     */
    public void bindInfoWindow(final Marker marker, View view) {
        // A null or empty title leaves the address text empty; the view passed in must contain
        // address_text.
        String title = marker.getTitle();
        TextView address = (TextView) view.findViewById(R.id.address_text);
        if (!TextUtils.isEmpty(title)) {
            address.setText(title);
        } else {
            address.setText("");
        }
    }
}
