/*
 * Drives a map screen for booking rides on fixed routes. It queries city info from the presenter,
 * and in showPointInfos it draws each route's fence polygon and registers one geofence per route
 * id. When onUserIn or onUserOut receives a route id, it shows or removes that route's line,
 * stations and live vehicles. Vehicle positions are polled every five seconds and animated with
 * smooth-moving markers keyed by route id and vehicle id. Presenter callbacks and click handlers
 * share the route lists, the selected station, the passenger count and the plan code. Booking goes
 * through reserveCar, and cancelling uses the plan code set by showPicSubInfo or showCipBes.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.IntelligentCallForUser;
import com.fendatix.changan.bean.IntelligentCipBesBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedDataBean;
import com.fendatix.changan.bean.IntelligentGetPointInfoRouterBean;
import com.fendatix.changan.bean.IntelligentGetUserBean;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.IntelligentPICmotionBean;
import com.fendatix.changan.bean.IntelligentPicSubInfo;
import com.fendatix.changan.bean.IntelligentRouteElectricFencesBean;
import com.fendatix.changan.bean.IntelligentUserPrivilegeBean;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.bean.RouteGpsBean;
import com.fendatix.changan.config.RentLocationManager;
import com.fendatix.changan.intelligent.IntelligentPresenter;
import com.fendatix.changan.map.MapOverlayManager;
import com.fendatix.changan.view.intelligent.IntelligentHomeView;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.support.BottomSheet;
import com.fendatix.changan.support.WheelDataFactory;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.support.PopupDialogs;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentFaceIdentifyActivity;
import com.fendatix.changan.ui.activity.intelligent.IntelligentSelectEndStationActivity;
import com.fendatix.changan.ui.activity.user.IdentifyFaceActivity;
import com.fendatix.changan.ui.adapter.HomeTipAdapter2;
import com.fendatix.changan.user.LoginNavigator;
import com.fendatix.changan.utils.RouteManager;
import com.fendatix.changan.utils.LocationOptionsFactory;
import com.fendatix.changan.utils.MapUtils;
import com.fendatix.changan.utils.MarkerFactory;
import com.fendatix.changan.utils.ThresholdTrigger;
import com.fendatix.changan.widget.WheelEntry;
import com.fendatix.common.dialog.DialogBuilder;
import com.fendatix.common.support.RxHelper;
import com.fendatix.common.utils.android.ContextHolder;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.common.utils.java.CollectionUtils;
import com.fendatix.common.utils.java.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntelligentTravelFragment
        extends BaseMvpFragment<IntelligentHomeView, IntelligentPresenter>
        implements
        LocationSource,
        AMap.OnMarkerClickListener,
        AMapLocationListener,
        IntelligentHomeView, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnCameraChangeListener {


    private static final String LOG_TAG = "IntelligentTravelFragment";
    /**
     * Threshold handed to the zoom listener in initMap; the camera itself starts at zoom 16.
     */
    private static final float DEFAULT_ZOOM = 17f;
    /**
     * Written as the my-location type whenever the user drags the map. Tapping the locate button
     * switches it back to LOCATION_TYPE_LOCATION_ROTATE.
     */
    private static final int TOUCH_LOCATION_TYPE = 5;

    /**
     * Used both as the pending-intent action in showPointInfos and in the receiver's filter in
     * onCreate. The two must stay equal for fence broadcasts to reach the receiver.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";
    @Bind(R.id.operationOutName)
    TextView operationOutName;
    @Bind(R.id.operationOutTime)
    TextView operationOutTime;
    @Bind(R.id.intelligentMapView)
    TextureMapView mapView;
    @Bind(R.id.intelligent_out_imgspace)
    LinearLayout intelligentOutImgspace;
    @Bind(R.id.tv_out_service)
    TextView tvOutServiceTip;
    @Bind(R.id.intelligent_panel_txtTimeOk)
    TextView intelligentPanelTxtTimeOk;
    @Bind(R.id.operation_name)
    TextView operationName;
    @Bind(R.id.operation_time)
    TextView operationTime;
    @Bind(R.id.intelligent_panel_txtAreaOk)
    TextView intelligentPanelTxtAreaOk;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerViewForTip;
    @Bind(R.id.btnCancel)
    Button btnCancel;
    @Bind(R.id.intelligent_nav)
    LinearLayout intelligentNav;
    @Bind(R.id.intelligent_nav_reserve_ok)
    LinearLayout intelligentNavReserveOk;
    @Bind(R.id.intelligent_nav_reserve_ok_qr)
    RelativeLayout intelligentReserveOkQr;
    @Bind(R.id.intelligent_nav_reserve_ok_qr_code)
    ImageView intelligentReserveOkQrCode;
    @Bind(R.id.intelligent_nav_reserve)
    LinearLayout intelligentNavReserve;
    @Bind(R.id.intelligent_nav_onTheCar)
    LinearLayout intelligentNavOnTheCar;
    @Bind(R.id.intelligent_panel_lRightNow)
    LinearLayout intelligentPanelLRightNow;
    @Bind(R.id.intelligent_panel_rightnow_txtArea)
    TextView txtRightnowArea;
    @Bind(R.id.passenger_layout)
    View passengerLayout;
    @Bind(R.id.intelligent_panel_txtPassengers)
    TextView txtPassengers;
    /**
     * Set by showCallForUser and read when the face capture result returns in onActivityResult. It
     * is null until then.
     */
    private IntelligentCallForUser callForUser;
    /**
     * Only the last validation dialog is kept, so showValidationDialog can dismiss it before
     * opening another.
     */
    private Dialog dialog;
    /**
     * Created lazily in activate and released in deactivate or onDestroy. A click on imgLocation
     * restarts it only when it exists.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Non-null only between activate and deactivate. onLocationChanged forwards locations only
     * while it is set.
     */
    private OnLocationChangedListener locationListener;
    private GeoFenceClient geoFenceClient;
    private AMap aMap;
    /**
     * Routes with their stations, from showFindPointList. Only element 0's point list is indexed
     * by findPointByIndex, by the station picker's result and by recommendPointIndex.
     */
    private List<IntelligentFindPointByRoutedBean> routedPointList;
    /**
     * The five-second vehicle poll. startPolling replaces it, and onUserOut and onInvisible
     * unsubscribe it.
     */
    private Subscription subscription;
    /**
     * Sent as a string to queryCarStatus. It is null until chosen, and reserveCar or
     * updatePassengerLayout then fall back to "1".
     */
    private String passengerCount;
    private ThresholdTrigger zoomHandler;
    /**
     * Index of the first route's recommended station, 0 until drawStationMarkers finds one. It is
     * the default pick in reserveCar and is passed to the station picker.
     */
    private int recommendPointIndex;
    /**
     * Holds polygons, polylines, markers and moving vehicle markers grouped by route id, so all
     * overlays of one route can be removed together.
     */
    MapOverlayManager overlayManager = new MapOverlayManager();
    /**
     * first is an index into the first route's points and second is the resolved point, which is
     * null when that index is out of range.
     */
    private Pair<Integer, IntelligentFindPointByRoutedDataBean> selectedPoint;
    private List<IntelligentPICmotionBean> picMotionList;
    // 预定用车的计划编码，取消预定时使用
    private String planCode;
    /**
     * Keeps the route list from showPointInfos and records which routes the user is currently
     * inside.
     */
    private RouteManager routeDataStore = new RouteManager();
    /**
     * Registered on the activity in onCreate and unregistered in onDestroy, so it lives longer
     * than the fragment's view.
     */
    private BroadcastReceiver geoFenceReceiver = new GeofenceReceiver(this);

    //网点多边形

    private Polygon drawFencePolygon(List<IntelligentRouteElectricFencesBean> routeElectricFences) {
        // Fewer than three fence points cannot enclose an area, and null tells drawNetwork to skip
        // this route. Example: a route with two fence points draws nothing.
        if (routeElectricFences.size() < 3) return null;
        List<LatLng> polygon = new ArrayList<>();
        for (IntelligentRouteElectricFencesBean electricFencesBean : routeElectricFences) {
            polygon.add(new LatLng(electricFencesBean.getLat(), electricFencesBean.getLon()));
        }
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng polygonPoint : polygon) polygonOptions.add(polygonPoint);
        // Fill and stroke share one hue, with alpha 20 for the fill and 50 for the 1dp outline.
        polygonOptions.strokeWidth(DensityUtils.dp2px(getActivity(), 1))
                .fillColor(Color.argb(20, 41, 189, 195)) // 多边形的填充色
                .strokeColor(Color.argb(50, 41, 189, 195));
        return aMap.addPolygon(polygonOptions);
    }


    //网点线路
    private Polyline drawRoutePolyline(List<RouteGpsBean> routeGps) {
        // Converts the route's GPS points to map coordinates, fits the camera to them and adds the
        // line. The caller stores the returned polyline under the route id so that onUserOut can
        // remove it.
        List<LatLng> latLngs = CollectionUtils.map(routeGps, gpsBean -> new LatLng(gpsBean.getLat(), gpsBean.getLon()));
        //在地图上添加线
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(latLngs)
                .width(DimensUtils.dp2px(getActivity(), 20))
                .color(Color.argb(255, 91, 189, 255))
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.texture_route));
        //重新定位到线路的中心点
        MapUtils.zoomToFit(aMap, latLngs);
        return aMap.addPolyline(polylineOptions);
    }

    private void drawStationMarkers(List<IntelligentFindPointByRoutedDataBean> points) {
        // The loop index is the position in this route's points. findPointByIndex resolves indexes
        // only against the first route's points, so only the first route's recommended point is
        // selected.
        for (int i = 0; i < points.size(); i++) {
            IntelligentFindPointByRoutedDataBean point = points.get(i);
            // parseDouble throws on a null or non-numeric coordinate, which aborts drawing of the
            // remaining stations.
            double latitude = Double.parseDouble(point.getLat());
            double longitude = Double.parseDouble(point.getLon());
            // A recommended station gets an extra icon marker at zIndex 2 with its info window
            // opened, and it is drawn even when its coordinates are zero. The name markers below
            // are not clickable, so among station markers only this icon reaches onMarkerClick.
            if (point.isRecommend()) {
                if (points == routedPointList.get(0).getPoints()) {
                    recommendPointIndex = i;
                    //更新左下角的入口地址信息
                    selectPoint(i);
                }
                //在推荐站点上添加外图层样式的marker
                MarkerOptions options = new MarkerOptions()
                        .position(new LatLng(latitude, longitude))
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_state))
                        .zIndex(2);
                //将点添加到地图中
                Marker marker = aMap.addMarker(options);
                //设置标点相关信息
                marker.setObject(point);
                // getInfoWindow returns the recommendation label for markers that carry a station
                // bean, so this shows that label above the icon.
                marker.showInfoWindow();
                // Registered under the route id, so removeMarkerGroup in onUserOut clears both
                // kinds of station marker.
                overlayManager.addMarkerToGroup(point.getRouteId(), marker);
            }
            Log.e(LOG_TAG, "draw station:[" + latitude + "," + longitude + "]");
            //坐标存在时，绘图
            if (longitude != 0 && latitude != 0) {
                // Reached only when neither coordinate is exactly 0; a station at latitude 0 or
                // longitude 0 gets no name marker.
                LatLng latLng = new LatLng(latitude, longitude);
                // Anchored a quarter of the way down from the top and laid flat; zIndex 0 keeps it
                // under the recommended icon.
                MarkerOptions markerOption = new MarkerOptions()
                        .position(latLng)
                        .anchor(0.5f, 0.25f)
                        .setFlat(true)
                        .icon(MarkerFactory.createStationMarker(getActivity(), point.getPointName()))
                        .zIndex(0);
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(point);
                // Name markers ignore taps.
                marker.setClickable(false);
                overlayManager.addMarkerToGroup(point.getRouteId(), marker);
            }
        }

    }


    /**
     * Returns true as soon as one tip has type 4, and false for a null or empty list. showHomeTips
     * shows the booking panel only when this is false.
     */
    private boolean hasServiceTip(List<HomeTipBean> tipsList) {
        if (tipsList == null || tipsList.isEmpty()) return false;
        for (HomeTipBean tipBean : tipsList) {
            if (tipBean.getType() == 4) {
                return true;
            }
        }
        return false;
    }


    private void updatePassengerLayout(List<IntelligentFindPointByRoutedBean> list) {
        // Only the first route's flag decides, and an empty list hides the selector.
        boolean findRoutedPointList = !CollectionUtils.isEmpty(list)
                && list.get(0).isAllowSelectPeople();

        if (findRoutedPointList) {
            passengerLayout.setVisibility(View.VISIBLE);
        } else {
            // With the selector hidden the user cannot choose, so the count is pinned to one.
            passengerCount = "1";
            passengerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the booking request from the current selection. With no selection it falls back to
     * recommendPointIndex, and a null count becomes "1". The route check runs before the station
     * check, so a user outside every area sees the area toast first. Example: with a route id set
     * but no route lists loaded, the fallback stores Pair(0, null), and the second check stops
     * with the station toast.
     */
    private void reserveCar() {
        if (this.selectedPoint == null) {
            this.selectedPoint = Pair.create(recommendPointIndex, findPointByIndex(recommendPointIndex));
        }
        if (passengerCount == null) {
            passengerCount = "1";
        }
        String runningRouteId = routeDataStore.getSelectedRouteId();
        if (TextUtils.isEmpty(runningRouteId)) {
            Toast.makeText(getRxContext(), "你当前不在运营区", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.selectedPoint == null || this.selectedPoint.second == null) {
            Toast.makeText(getRxContext(), "请选择上车站点", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both checks have passed, so the route id, the passenger count and the station's id go to
        // the presenter.
        presenter.queryCarStatus(runningRouteId, this.passengerCount, this.selectedPoint.second.getPointId());
    }


    /**
     * Removes every polygon first so that a redraw does not stack outlines. It then draws one
     * polygon for each route that has at least three fence points.
     */
    private void drawNetwork() {
        List<IntelligentGetPointInfoRouterBean> routes = routeDataStore.getRoutes();
        Log.e(LOG_TAG, "drawNetwork-> size is:" + routes.size());
        overlayManager.removeAllPolygons();
        for (IntelligentGetPointInfoRouterBean networkRouter : routes) {
            Polygon polygon = drawFencePolygon(networkRouter.getRouteElectricFences());

            if (polygon != null) {
                overlayManager.addPolygon(networkRouter.getRouteId(), polygon);
            }
        }
    }


    /**
     * Created once and reused, so removeGeoFence in showPointInfos and onInvisible clears the
     * fences added earlier. It triggers both on entering and on leaving a fence.
     */
    private GeoFenceClient getGeoFenceClient() {
        if (geoFenceClient == null) {
            geoFenceClient = new GeoFenceClient(getActivity());
            geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);
        }
        return geoFenceClient;
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The map is fetched from the current map view on each onCreateView call. The listeners
        // below are attached again on each call.
        aMap = mapView.getMap();
        // Enables custom map styling from the config file under AppConstants.sdCardPath.
        aMap.setMapCustomEnable(true);
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        // Makes the map call activate and deactivate on this fragment when my-location is turned
        // on or off, as initLocationStyle does next.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.setOnMarkerClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnInfoWindowClickListener(this);
        // Once the map has loaded, moves the screen point used as the map centre 72dp above the
        // current centre.
        aMap.setOnMapLoadedListener(() -> {
            //重新定位
            Point point = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
            aMap.setPointToCenter(point.x, point.y - DimensUtils.dp2px(mapView.getContext(), 72));
        });
        //监听用户触摸地图
        aMap.setOnMapTouchListener(event -> {
            // ACTION_MOVE fires many times during one drag. setLocationType returns early when the
            // type is already set, so only the first move changes the style.
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                setLocationType(TOUCH_LOCATION_TYPE);
            }
        });
        // This handler receives every camera zoom change through onCameraChange and
        // onCameraChangeFinish.
        zoomHandler = new IntelligentTravelSwipeListener(this, DEFAULT_ZOOM);
    }


    /**
     * Hides the accuracy circle by making its stroke and fill fully transparent, and uses the
     * rotating location type.
     */
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_position));
        //去掉定位精确线圈
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        mapView.getMap().setMyLocationStyle(myLocationStyle);
        mapView.getMap().setMyLocationEnabled(true);
    }

    /**
     * Picks a city in this order: the located city, else the rent host's short name, else the
     * default city string, and then queries that city's info. Logged-out users get the booking
     * panel at once.
     */
    private void refreshCurrentCity() {
        String city = GlobalContext.getInstance().getLocationCity();
        // 如果没有定位到当前城市，就使用长短租的城市
        if (TextUtils.isEmpty(city)) {
            LongOrShortHostBean host = RentLocationManager.getInstance().getHost();
            if (host == null) {
                city = ContextHolder.get().getString(R.string.home_top_title_default_city_txt);
            } else {
                city = host.getShName();
            }
        }
        presenter.queryCityInfo(city);
        if (!GlobalContext.getInstance().isLoggedIn()) {
            showNavigationPanel();
        }
    }

    private void showNavigationPanel() {
        setNavVisibility(View.VISIBLE, View.GONE);
    }

    /**
     * Compares with the current type first, so repeated drag events do not rebuild the style.
     */
    private void setLocationType(int locationType) {
        MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
        if (locationType == myLocationStyle.getMyLocationType()) {
            return;
        }
        myLocationStyle = myLocationStyle.myLocationType(locationType);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Unlike deactivate, this does not call stopLocation first; it only destroys the client and
     * clears the field.
     */
    private void releaseLocationClient() {
        // 销毁定位客户端，同时销毁本地定位服务。
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Stores the pair even when the index resolves to no point. In that case the label keeps its
     * old text, and reserveCar sees a null second and asks for a station.
     */
    private void selectPoint(int position) {
        selectedPoint = Pair.create(position, findPointByIndex(position));
        //显示左下角布局信息
        if (selectedPoint != null && selectedPoint.second != null) {
            txtRightnowArea.setText(selectedPoint.second.getPointName());
        }
    }


    /**
     * 切换二维码打开状态
     */
    private void toggleReserveQr() {
        // Each tap on the QR handle flips the code panel between shown and gone.
        if (View.GONE == intelligentReserveOkQr.getVisibility()) {
            intelligentReserveOkQr.setVisibility(View.VISIBLE);
        } else {
            intelligentReserveOkQr.setVisibility(View.GONE);
        }
    }


    public static IntelligentTravelFragment newInstance() {
        Bundle args = new Bundle();
        IntelligentTravelFragment fragment = new IntelligentTravelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void addNetworkMarker(String runningBizNo) {
        // An unknown route id draws nothing. The marker carries the route bean, so a tap on it
        // reaches onMarkerClick, which starts driving navigation to the route's point.
        IntelligentGetPointInfoRouterBean networkRouterBean = routeDataStore.getRouteById(runningBizNo);
        if (networkRouterBean == null) return;
        //在网点上添加marker
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(networkRouterBean.getLat(),
                        networkRouterBean.getLon()))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_network_marker));
        //将点添加到地图中
        Marker marker = aMap.addMarker(options);
        marker.setObject(networkRouterBean);
        // The marker is stored under the route id. onUserIn removes it again with
        // removeMarker.
        overlayManager.putMarker(networkRouterBean.getRouteId(), marker);
    }


    @Override
    public void showPointInfos(List<IntelligentGetPointInfoRouterBean> data) {
        // Clears all overlays and replaces the stored routes before drawing, so an empty list
        // still wipes the map. Geofences are rebuilt only when there is data.
        overlayManager.clearAll();
        routeDataStore.setRoutes(data);
        drawNetwork();
        if (data.isEmpty()) return;
        // Drops the earlier fences, then adds one per route tagged with the route id, which
        // onUserIn and onUserOut read back from the bundle's customId. Example: routes A and B
        // give fences A and B.
        getGeoFenceClient().removeGeoFence();
        for (int i = 0; i < data.size(); i++) {
            IntelligentGetPointInfoRouterBean routerBean = data.get(i);
            String bizNo = routerBean.getRouteId();
            List<DPoint> fencePoints = CollectionUtils.map(
                    routerBean.getRouteElectricFences(),
                    fencePoint -> new DPoint(fencePoint.getLat(), fencePoint.getLon()));
            getGeoFenceClient().addGeoFence(fencePoints, bizNo);
        }
        // Fence events are delivered as broadcasts with this action, which the receiver registered
        // in onCreate listens for.
        getGeoFenceClient().createPendingIntent(GEOFENCE_BROADCAST_ACTION);
    }


    /**
     * Hides the tip list at once. For a logged-in user the reload can show it again through
     * showHomeTips, while logged-out users keep it hidden.
     */
    public void refreshTips() {
        if (GlobalContext.getInstance().isLoggedIn()) {
            presenter.loadHomeTips(GlobalContext.getInstance().getUserToken());
        }
        recyclerViewForTip.setVisibility(View.GONE);
    }


    /**
     * Keeps the map's listener and starts continuous location only once; later calls only swap the
     * listener.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationClient.setLocationListener(this);
            locationClient.setLocationOption(LocationOptionsFactory.createDefaultOptions().setOnceLocation(false));
            locationClient.startLocation();
        }
    }

    /**
     * Handles leaving route bizNo: it marks the route as left, removes its vehicles, its line and
     * its station markers, and puts the network marker back. Polling stops and the out-of-area
     * panel shows only when hasNoSelection returns true; otherwise the method returns with polling
     * still running.
     */
    public void onUserOut(Bundle bundle) {
        String bizNo = bundle.getString("customId");
        //1.标记用户已离开该围栏
        routeDataStore.setUserIn(bizNo, false);
        //检测当前处于的状态
        routeDataStore.logRoutes("onUserOut");
        //2.移除当前正在运营的车辆信息
        overlayManager.removeSmoothMoveMarkers(bizNo);
        overlayManager.removePolyline(bizNo);
        overlayManager.removeMarkerGroup(bizNo);
        //增加网点的标记
        addNetworkMarker(bizNo);
        //3.停止车辆状态的轮询
        if (!routeDataStore.hasNoSelection()) return;
        RxHelper.unsubscribe(subscription);
        //更新当前车辆状态
        updateOperationStatus(null);
    }


    /**
     * Stops and destroys the client. Nulling the field lets a later activate create a fresh one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Stores the routes first, because drawStationMarkers compares against routedPointList.get(0)
     * and selectPoint resolves through it. Each route's line goes into overlayManager under its
     * id. The loading indicator closes even for null data.
     */
    @Override
    public void showFindPointList(List<IntelligentFindPointByRoutedBean> data) {
        this.routedPointList = data;
        updatePassengerLayout(data);
        //绘制线路
        if (data != null) {
            for (IntelligentFindPointByRoutedBean route : data) {
                List<IntelligentFindPointByRoutedDataBean> points = route.getPoints();
                List<RouteGpsBean> routeGps = route.getRouteGps();
                overlayManager.addPolyline(route.getRouteId(), drawRoutePolyline(routeGps));
                //绘制标注点
                drawStationMarkers(points);
            }
        }
        closeModalLoading();
    }

    /**
     * Only a true value does anything: it shows the cancel-success toast, returns to the booking
     * panel and reloads the tips. A false value is ignored.
     */
    @Override
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            ToastUtils.showToast(getActivity(), "取消成功", 200);
            setNavVisibility(View.VISIBLE, View.GONE);
            refreshTips();
        }
    }

    /**
     * Station markers get a fixed recommendation label on the pop-up background; every other
     * marker returns null here.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (marker.getObject() instanceof IntelligentFindPointByRoutedDataBean) {
            TextView textView = new TextView(getActivity());
            textView.setBackgroundResource(R.mipmap.bg_pop_recommend_station);
            textView.setTextSize(12);
            textView.setTextColor(0xFF243B48);
            textView.setGravity(Gravity.CENTER);
            textView.setText("推荐站点");
            return textView;
        }
        return null;
    }


    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void showPicMotions(List<IntelligentPICmotionBean> data) {
        picMotionList = data;
    }


    /**
     * Request 1 with result 2 comes from the station picker opened in onViewClicked and carries
     * the chosen index. Request 103 with result 204 comes from the face capture started in
     * showCallForUser and reuses callForUser's booking numbers. parseInt throws on a non-numeric
     * member number.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择站点
        if (requestCode == 1 && resultCode == 2) {
            int index = data.getIntExtra("position", 1);
            selectPoint(index);
        }

        // 人脸识别回调
        if (requestCode == 103 && resultCode == 204) {
            final String resultBase64String = data.getStringExtra("faceUrl");
            final String userid = data.getStringExtra("userId");
            startActivity(IntelligentFaceIdentifyActivity.createIntent(
                    callForUser.getBookNos(),
                    resultBase64String,
                    Integer.parseInt(callForUser.getMemberNo()),
                    "",
                    userid, ""));
        }
    }

    /**
     * Both camera callbacks pass the current zoom to zoomHandler.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        zoomHandler.update(cameraPosition.zoom);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        zoomHandler.update(cameraPosition.zoom);
    }

    /**
     * Registers on the activity for connectivity changes and fence broadcasts; onDestroy
     * unregisters the same receiver.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册广播
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        getActivity().registerReceiver(geoFenceReceiver, filter);
    }

    /**
     * Order matters here. The views must be bound before mapView is used, the map view needs
     * onCreate before getMap, and initMap sets the location source before initLocationStyle
     * enables my-location.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The map view exists only once the layout is bound, so it is created here.
        mapView.onCreate(savedInstanceState);
        initMap();
        initLocationStyle();
        refreshCurrentCity();
        return view;
    }


    /**
     * mapView is normally already null here, because the unbind in onDestroyView cleared it. The
     * receiver is unregistered from the same activity it was registered on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        releaseLocationClient();
        getActivity().unregisterReceiver(geoFenceReceiver);
    }

    /**
     * The map is destroyed before unbind, because unbind nulls mapView.
     */
    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Tapping the recommendation label starts walking navigation to that station.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        if (marker.getObject() instanceof IntelligentFindPointByRoutedDataBean) {
            navigateTo(marker.getPosition(), "navigationForWalk");
        }
    }

    /**
     * Stops fence events and vehicle polling while the fragment is hidden. The fences return only
     * when showPointInfos runs again.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        getGeoFenceClient().removeGeoFence();
        RxHelper.unsubscribe(subscription);
    }

    /**
     * Permission failures return at once. Other errors are ignored, because only LOCATION_SUCCESS
     * is processed.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // 错误码为12时不处理
        if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
            return;
        }
        if (locationListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // navigateTo, onUserIn and showRentCities read this saved userLatLng later. It is
                // absent until the first successful location.
                PreferenceUtils.putObject(getRxContext(), "userLatLng", latLng);
                String cityName = amapLocation.getCity();
                if (!TextUtils.isEmpty(cityName)) {
                    GlobalContext.getInstance().setLocationCity(cityName);
                }
                Log.e(LOG_TAG, "onLocationChanged:" + cityName + latLng);
                // 处理定位服务消息并转发
                GlobalContext.getInstance().setLongitude(amapLocation.getLongitude());
                GlobalContext.getInstance().setLatitude(amapLocation.getLatitude());
                // Forwarding the location lets the map draw the location icon.
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            }
        }
    }


    /**
     * Route beans start driving navigation and station beans start walking navigation. Returning
     * true consumes every click, so the map never runs its default marker handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Object data = marker.getObject();

        if (data instanceof IntelligentGetPointInfoRouterBean) {
            navigateTo(marker.getPosition(), "navigationForDrive");
        } else if (data instanceof IntelligentFindPointByRoutedDataBean) {
            navigateTo(marker.getPosition(), "navigationForWalk");
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // TextureMapView needs the fragment's pause, resume and save-state calls forwarded to it.
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        refreshTips();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Shared by the six views wired in the view binder; each case picks its action by view id.
     */
    @OnClick({R.id.btnSubmit, R.id.btnCancel, R.id.intelligent_panel_txtPassengers,
            R.id.intelligent_nav_reserve_ok_handle, R.id.intelligent_panel_rightnow_txtArea, R.id.imgLocation})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btnSubmit:
                // The privilege query runs only after login completes, and presenter is checked
                // again because this callback runs later.
                LoginNavigator.startLoginWithCallback(view.getContext(), () -> {
                    if (presenter != null) {
                        presenter.queryUserPrivilege();
                    }
                });
                break;
            case R.id.intelligent_nav_reserve_ok_handle:// 点击二维码
                toggleReserveQr();
                break;
            case R.id.btnCancel://取消
                // Sends planCode, set by showPicSubInfo or showCipBes, to queryUserInfo. It is
                // null if no booking has been shown.
                presenter.queryUserInfo(planCode);
                break;
            case R.id.imgLocation:
                getRxContext().toastS("正在为您定位");
                // Without a location client nothing restarts. Otherwise the rotating type is
                // restored after a drag has set TOUCH_LOCATION_TYPE.
                if (locationClient != null) {
                    setLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
                    locationClient.startLocation();
                }
                break;
            case R.id.intelligent_panel_rightnow_txtArea://出发点
                // 跳转选择站点页
                intent = new Intent(getActivity(), IntelligentSelectEndStationActivity.class);
                intent.putExtra("Mode", 1);
                //提取地址名称
                ArrayList<String> stationNames = RouteManager.extractPointNames(routedPointList);
                intent.putStringArrayListExtra("stateName", stationNames);
                intent.putExtra("selectedPoint", selectedPoint == null ? -1 : selectedPoint.first);
                intent.putExtra("recommendPoint", recommendPointIndex);
                startActivityForResult(intent, 1);
                break;
            //上车人数
            case R.id.intelligent_panel_txtPassengers:
                // The chosen entry's text is shown, and its value becomes passengerCount.
                List<WheelEntry> peoples = WheelDataFactory.createPeopleCountItems();
                PopupDialogs.showAreaPicker(getActivity(), R.layout.fragment_intelligent_travel, "您是几人乘车", peoples, entry -> {
                    txtPassengers.setText(entry.getText());
                    passengerCount = entry.getValue();
                });
                break;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The city info is queried again each time the fragment becomes visible.
        refreshCurrentCity();
    }

    /**
     * Unsubscribes any previous poll so that only one runs. interval(0, 5s) ticks at 0, 5, 10
     * seconds and so on, on RxJava's computation scheduler, and asks for the route's vehicle
     * tracks each time. An error is swallowed but still ends the stream, so polling stays stopped
     * until startPolling is called again.
     */
    public void startPolling(final String runningRouteNo) {
        //开启一个定时器 每5秒请求一次位置信息
        RxHelper.unsubscribe(subscription);
        subscription = Observable
                .interval(0L, 5L, TimeUnit.SECONDS)
                .subscribe(tick -> {
                    //数据请求
                    if (presenter != null) {
                        presenter.loadVehicleTrack(5, runningRouteNo);
                    }
                }, throwable -> {
                    //忽略错误
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intelligent_travel;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Runs on the main thread for each posted HomeTipBean and looks up its order by object id.
     * showOrderInfo shows the plate number of an order as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCipInfo(final HomeTipBean instant) {
        if (!TextUtils.isEmpty(String.valueOf(instant.getObjectId()))) {
            presenter.queryOrderInfo(String.valueOf(instant.getObjectId()));// 查询订单信息获取用户车牌号
        }
    }

    @Override
    public void showRetry() {
        reserveCar();
    }

    @Override
    protected IntelligentPresenter createPresenter() {
        return new IntelligentPresenter();
    }

    private IntelligentFindPointByRoutedDataBean findPointByIndex(int index) {
        // Only the first route's points are indexed. Example: with three points, indexes 0 to 2
        // resolve, while -1 or 3 return null.
        if (routedPointList == null || routedPointList.isEmpty()) {
            return null;
        }
        List<IntelligentFindPointByRoutedDataBean> pointList = routedPointList.get(0).getPoints();
        if (pointList == null || index < 0 || index > pointList.size() - 1) {
            return null;
        }
        return pointList.get(index);
    }


    public void onUserIn(Bundle bundle) {
        // Handles entering route runningBizNo: it marks the route as entered and logs the routes,
        // and an unknown id stops there. Otherwise the network marker is removed, the panel shows
        // the route's name and hours, and the order status query uses the saved userLatLng.
        String runningBizNo = bundle.getString("customId");
        //1.开启的相应的围栏
        routeDataStore.setUserIn(runningBizNo, true);
        //检测当前的状态信息
        routeDataStore.logRoutes("onUserIn");
        //绘制线路相关
        IntelligentGetPointInfoRouterBean routeInfo = routeDataStore.getRouteById(runningBizNo);
        if (routeInfo == null) return;
        //移除网点标记
        overlayManager.removeMarker(runningBizNo);
        //更新UI信息
        operationName.setText(routeInfo.getRouteName());
        operationTime.setText(routeInfo.getServiceTime());
        updateOperationStatus(routeInfo);

        //3.额外操作,查询实时的用车信息
        LatLng latLng = PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class);
        String latitude = String.valueOf(latLng.latitude);
        String longitude = String.valueOf(latLng.longitude);
        //查询接单状态
        presenter.queryOrderStatus(runningBizNo, latitude, longitude);
        //开启轮询轨迹
        String deviceId = runningBizNo;
        // The route id doubles as the poll key, so showTrackForVehicle groups vehicles under it
        // and onUserOut removes them by the same id.
        startPolling(deviceId);
    }


    @Override
    public void showHomeTips(ArrayList<HomeTipBean> tips) {
        // Only the first tip's objectId decides visibility: "0" hides the list, and any other
        // value shows every tip.
        if (tips != null && tips.size() > 0) {
            if (String.valueOf(tips.get(0).getObjectId()).equals("0")) {
                recyclerViewForTip.setVisibility(View.GONE);
            } else {
                recyclerViewForTip.setVisibility(View.VISIBLE);
                HomeTipAdapter2 adapter = new HomeTipAdapter2(getActivity(), tips,
                        R.layout.layout_home_instant_tip);
                recyclerViewForTip.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerViewForTip.setAdapter(adapter);
            }
        } else {
            recyclerViewForTip.setVisibility(View.GONE);
        }
        // The booking panel is forced visible unless a type-4 tip is present; otherwise the panels
        // stay as they are.
        if (!hasServiceTip(tips)) {
            setNavVisibility(View.VISIBLE, View.GONE);
        }
    }

    /**
     * 设置预约面板与预约成功面板的可见性
     *
     * @param nav   预约面板的可见性
     * @param navOk 预约成功面板的可见性
     */
    private void setNavVisibility(int nav, int navOk) {
        // intelligentNav and intelligentNavReserve always share one visibility.
        intelligentNav.setVisibility(nav);
        intelligentNavReserve.setVisibility(nav);
        intelligentNavReserveOk.setVisibility(navOk);
    }


    /**
     * Example: a null bean clears both labels and shows the not-in-area text. An isRunning of "0"
     * shows the route's name and hours with the not-in-hours text. Any other value, null included,
     * shows the ride-now panel.
     */
    private void updateOutOfService(IntelligentGetPointInfoRouterBean bean) {
        // 不存在路线或者停运的情况下,满足如下条件
        if (bean == null || "0".equals(bean.getIsRunning())) {
            operationOutName.setText(bean == null ? null : bean.getRouteName());
            operationOutTime.setText(bean == null ? null : bean.getServiceTime());
            intelligentPanelLRightNow.setVisibility(View.GONE);
            intelligentOutImgspace.setVisibility(View.VISIBLE);
            tvOutServiceTip.setText(bean == null ? "当前不在运营区范围" : "当前不在运营时间");
        } else {
            intelligentOutImgspace.setVisibility(View.GONE);
            intelligentPanelLRightNow.setVisibility(View.VISIBLE);
        }
    }


    private void updateOperationStatus(IntelligentGetPointInfoRouterBean bean) {
        updateOutOfService(bean);
    }

    @Override
    public void showUserPrivilege(IntelligentUserPrivilegeBean bean) {
        showValidationDialog(bean.getValidateInfo());
    }

    private void showValidationDialog(IntelligentUserPrivilegeBean.ValidateInfo info) {
        // Dismisses the previous dialog before the activity check, so a detached fragment still
        // closes it. A null info gives an empty message and no go button. The other button opens a
        // web page with the user token appended as access_token.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (getActivity() == null) {
            return;
        }
        DialogBuilder dialogBuilder = DialogBuilder.create(getActivity())
                .title(getString(R.string.intelligent_dialog_title))
                .message(info == null ? "" : info.getValidationInfo(), Gravity.CENTER)
                .negativeText(getString(R.string.intelligent_dialog_btn_i_have), (dialog, which) -> {
                    dialog.cancel();
                    startActivity(BaseWebActivity.newContentIntent("101",
                            "https://api.carshare.example/app/pages/invitation.html?access_token=" + GlobalContext.getInstance().getUserToken(), ""));
                });
        if (info != null && info.isNeedValidation()) {
            dialogBuilder.positiveText(getString(R.string.intelligent_dialog_btn_go), (dialog, which) -> {
                dialog.dismiss();
                startActivity(BaseWebActivity.newForceTitleIntent(getActivity(), "",
                        "http://support.carshare.example"));
            });
        }
        dialog = dialogBuilder.build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public void showUserInfo(IntelligentGetUserBean userBean) {
        // The do-now button dismisses the dialog and books through reserveCar; the later button
        // only dismisses it.
        if (getActivity() == null) {
            return;
        }
        DialogBuilder.create(getActivity())
                .title(getString(R.string.dialog_prompt_title))
                .message(getString(R.string.intelligent_vip_prompt, userBean.getUserType()))
                .negativeText(getString(R.string.intelligent_dialog_do_now), (dialog1, which) -> {
                    dialog1.dismiss();
                    reserveCar();
                })
                .positiveText(getString(R.string.intelligent_dialog_do_after), ((dialog1, which) -> dialog1.dismiss()))
                .show();
    }

    @Override
    public void showOrderInfo(final IntelligentOrderInfoBean orderInfoBean) {
        // Only the plate number is used, and it is shown as a toast.
        final String plateNumber = orderInfoBean.getPlateNo();
        ToastUtils.showToast(GlobalContext.getInstance(), plateNumber, 200);
    }

    @Override
    public void showNoOrder() {

    }

    @Override
    public void showRentCities(LongShortRentCityBean rentCityBean) {
        // rentType is the host's shId as a string, and the saved userLatLng supplies the
        // coordinates for the pay info query.
        String rentType = String.valueOf(rentCityBean.getMy().getShId());
        LatLng latLng = PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class);
        String latitude = String.valueOf(latLng.latitude);
        String longitude = String.valueOf(latLng.longitude);
        presenter.queryPayInfo(rentType, latitude, longitude);
    }

    @Override
    public void showCallForUser(IntelligentCallForUser callForUser) {
        // A null result does nothing. If face auth is already done, it opens identification
        // directly. Otherwise it starts face capture with request 103, which completes in
        // onActivityResult, and keeps callForUser for that step.
        if (callForUser != null) {
            this.callForUser = callForUser;
            if (callForUser.isIsFaceAuth()) {
                startActivity(IntelligentFaceIdentifyActivity.createIntent(callForUser.getBookNos(),
                        callForUser.getFaceUrl(), Integer.parseInt(callForUser.getMemberNo()), callForUser.getUserName(),
                        callForUser.getUserid(), callForUser.getMobile()));
            } else {
                startActivityForResult(IdentifyFaceActivity.newMemberIntent(true), 103);
            }

        }
    }

    @Override
    public void showPicSubInfo(IntelligentPicSubInfo subInfo) {
        // Switches to the booked panel and keeps planCode for cancelling.
        setNavVisibility(View.GONE, View.VISIBLE);
        intelligentPanelTxtAreaOk.setText(subInfo.getPointName());
        intelligentPanelTxtTimeOk.setText(subInfo.getPlanExecTime());
        planCode = subInfo.getPlanCode();
    }

    @Override
    public void showCipBes(IntelligentCipBesBean cipBesBean) {
        String planExecTime = cipBesBean.getPlanExecTime();
        String subPointName = cipBesBean.getPointName();
        // Makes the same panel switch and planCode update as showPicSubInfo, fed from a different
        // bean.
        planCode = cipBesBean.getPlanCode();
        setNavVisibility(View.GONE, View.VISIBLE);
        intelligentPanelTxtAreaOk.setText(subPointName);
        intelligentPanelTxtTimeOk.setText(planExecTime);
    }

    /**
     * Moves each vehicle of route runningDeviceNo along its newly polled track. Markers for
     * vehicles missing from this result are removed first, and vehicles with no points are
     * skipped. A new vehicle's marker starts at its first raw point, before the track is reversed.
     */
    @Override
    public void showTrackForVehicle(String runningDeviceNo, List<IntelligentVehicleTrackBean> trackBeanList) {
        // 修改车辆轨迹的相关信息
        //1.移除本次结果中不再包含的老车辆
        MapOverlayManager.removeStaleMarkers(trackBeanList, overlayManager.getOrCreateSmoothMoveMarkers(runningDeviceNo));
        //2.遍历结果拉取的结果数据
        for (IntelligentVehicleTrackBean vehicle : trackBeanList) {
            List<IntelligentVehicleTrackBean.LocationBean> vehiclePoints = vehicle.getLocation();
            //3.过滤非法数据
            if (vehiclePoints == null || vehiclePoints.isEmpty()) continue;
            //3.判断移动标记点位空,非空的情况下继续操作
            SmoothMoveMarker smoothMarker = overlayManager.getSmoothMoveMarker(runningDeviceNo, vehicle.getVehicleId());
            if (smoothMarker == null) {
                //4.创建移动的标记
                smoothMarker = new SmoothMoveMarker(aMap);
                //初始化起始点
                IntelligentVehicleTrackBean.LocationBean startPoint = vehiclePoints.get(0);
                smoothMarker.setPosition(new LatLng(startPoint.getLat(), startPoint.getLon()));
                //4.1设置自定义标签背景
                smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car));
                //4.2设置移动标记置顶
                smoothMarker.getMarker().setZIndex(2f);
                // The car marker is drawn above the station markers and ignores taps.
                smoothMarker.getMarker().setClickable(false);
                //4.3 关系载入map
                overlayManager.putSmoothMoveMarker(runningDeviceNo, vehicle.getVehicleId(), smoothMarker);
            }
            //注意: 此处的轨迹集合的顺序是反转的,需要反转集合
            List<LatLng> positions = CollectionUtils.map(
                    vehiclePoints, pos -> new LatLng(pos.getLat(), pos.getLon()));

            // After reversing, the track runs oldest to newest, and then the marker's current
            // position P is prepended. Example: P followed by A, B, C, D. If the nearest index
            // found in A to D is 1 (B), nearestIndex becomes 2, that slot is replaced by P, and
            // the marker animates P, C, D.
            Collections.reverse(positions);
            //集合为空时不需要操作
            if (positions.isEmpty()) {
                continue;
            }
            //关键:添加上次的点位信息
            positions.add(0, smoothMarker.getPosition());
            LatLng lastPosition = positions.get(0);
            //6.计算路径点和新的点位的位置
            Pair<Integer, LatLng> calculatePoint = SpatialRelationUtil.calShortestDistancePoint(
                    positions.subList(1, positions.size()), lastPosition);
            // first indexes the sublist that excludes P, hence the +1, and a null result keeps the
            // whole list starting at P. The animation lasts 5 seconds, the same as the poll
            // interval, so each leg ends about when the next track arrives.
            int nearestIndex = calculatePoint == null ? 0 : calculatePoint.first + 1;
            //重置点位的坐标
            positions.set(nearestIndex, lastPosition);
            //6.关键
            smoothMarker.setPoints(positions.subList(nearestIndex, positions.size()));
            //7.设置时间
            smoothMarker.setTotalDuration(5);
            //8.启动移动标志
            smoothMarker.startSmoothMove();
            updateMarkerRotation(smoothMarker, vehicle);
        }
    }


    /**
     * 如果点位内存在一个点位,说明是没有经过车辆旋转移动,需要使用heading进行旋转
     *
     * @param smoothMarker 需要处理的marker
     * @param vehicle      需要更新的车辆信息
     */
    private void updateMarkerRotation(SmoothMoveMarker smoothMarker,
                                      IntelligentVehicleTrackBean vehicle) {
        // Applies the reported heading only when there is exactly one point, since there is no
        // path to turn the marker along; showTrackForVehicle never passes an empty list here.
        if (!CollectionUtils.isEmpty(vehicle.getLocation())
                && vehicle.getLocation().size() <= 1) {
            smoothMarker.setRotate(vehicle.getDirection());
        }
    }

    public void navigateTo(LatLng latLng, String planType) {
        // Without a saved userLatLng nothing opens. Otherwise the route sheet gets the saved
        // start, the target and the plan type, walk or drive.
        LatLng startPoint = PreferenceUtils
                .getObject(getRxContext(), "userLatLng", LatLng.class);
        if (startPoint == null) {
            return;
        }
        BottomSheet.createRouteNavigationSheet(getActivity(), new LatLng(startPoint.latitude, startPoint.longitude),
                latLng, planType);
    }

}
