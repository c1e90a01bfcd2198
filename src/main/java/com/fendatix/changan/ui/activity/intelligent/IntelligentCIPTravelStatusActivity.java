/*
 * Shows a ride call while the user waits for a car, and then the trip itself, on an AMap map. init
 * picks a mode from the "type" extra, where "4" means in trip, and starts a periodic status poll
 * through the presenter. The presenter answers through the IntelligentMapView callbacks. These
 * fill the text views, draw the route line and station markers, animate the car markers, and start
 * two more polls, one for vehicle tracks and one for arrival info. Each of the three Subscription
 * fields is cancelled before it is reassigned, and all three are stopped in onDestroy. EventBus
 * events can restart the status poll or switch the panels to trip mode.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.IntelligentCallDetailBean;
import com.fendatix.changan.bean.IntelligentCarInfoBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedDataBean;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.IntelligentOrderInfoChildsBean;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.changan.bean.RouteGpsBean;
import com.fendatix.changan.bean.TestBean;
import com.fendatix.changan.event.StatusChangedEvent;
import com.fendatix.changan.intelligent.CarSearchPresenter;
import com.fendatix.changan.map.MapOverlayManager;
import com.fendatix.changan.view.intelligent.IntelligentMapView;
import com.fendatix.changan.rxapp.DkBaseMapActivity;
import com.fendatix.changan.support.BottomSheet;
import com.fendatix.changan.ui.activity.BaseWebNoTitleActivity;
import com.fendatix.changan.ui.activity.instant.IntelligentOrderDetailActivity;
import com.fendatix.changan.ui.activity.user.HelpForUserActivity;
import com.fendatix.changan.utils.MapUtils;
import com.fendatix.changan.utils.MarkerFactory;
import com.fendatix.changan.utils.ThresholdTrigger;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.common.dialog.DialogBuilder;
import com.fendatix.common.support.RxHelper;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.CollectionUtils;
import com.fendatix.common.utils.java.NumberParser;
import com.fendatix.common.utils.java.PreferenceUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 智能出行-呼叫及行程状态页面
 */
public class IntelligentCIPTravelStatusActivity extends
        DkBaseMapActivity<IntelligentMapView, CarSearchPresenter> implements
        IntelligentMapView, CustomTitleView.CustomTitleLeftClickListener {

    /**
     * Zoom threshold: a new station marker starts visible only when the camera zoom is strictly
     * above this value. It is also handed to the camera helper created in init.
     */
    private static final float DEFAULT_ZOOM = 17.0f;
    // 呼叫/行程状态轮询间隔(s)
    private static final int POLL_SECONDS = 10;
    // 车辆到站信息轮询间隔(s)
    private static final int SHORT_POLL_SECONDS = 5;
    /**
     * Station markers now on the map. While this list is empty, each detail or order response asks
     * the presenter for the route again; the list is emptied before each redraw.
     */
    List<Marker> stationMarkers = new ArrayList<>();
    @Bind(R.id.validate)
    TextView validate;
    @Bind(R.id.intelligent_travel_station_name)
    TextView intelligentTravelStationName;
    @Bind(R.id.peopleNum)
    TextView peopleNum;
    @Bind(R.id.intelligent_travel_status_trip)
    LinearLayout intelligentTravelStatusTrip;
    @Bind(R.id.intelligent_nav_onTheCar)
    LinearLayout intelligentNavOnTheCar;
    @Bind(R.id.intelligent_txtStationStart)
    TextView intelligentTxtStationStart;
    @Bind(R.id.intelligent_txtStationEnd)
    TextView intelligentTxtStationEnd;
    @Bind(R.id.intelligent_travel_status_wait)
    LinearLayout intelligentTravelStatusWait;
    @Bind(R.id.intelligent_travel_car_no_info)
    TextView intelligentTravelCarNoInfo;
    @Bind(R.id.intelligent_travel_car_model_info)
    TextView intelligentTravelCarModelInfo;
    @Bind(R.id.intelligent_travel_distance)
    TextView carInfoDistance;
    @Bind(R.id.intelligent_travel_stations)
    TextView carInfoStationCount;
    @Bind(R.id.intelligent_travel_pic_station_name)
    TextView intelligentTravelPicStationName;
    @Bind(R.id.intelligent_travel_car_no)
    TextView carInfoPlateNo;
    @Bind(R.id.intelligent_travel_car_model)
    TextView carInfoModel;
    @Bind(R.id.intelligent_travel_distance_on_road)
    TextView carInfoDistanceOnRoad;
    @Bind(R.id.intelligent_travel_stations_on_road)
    TextView carInfoStationCountOnRoad;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    /**
     * Holds the call id in waiting mode or the order id in trip mode, read from the intent in
     * init. The status-changed handler, the cancel dialog and the payment hand-off all reuse it.
     */
    private String callId;
    /**
     * Each poll is unsubscribed before its field is reassigned, so at most one subscription per
     * field is live.
     */
    private Subscription callPollSubscription; // 呼叫/行程状态轮询订阅
    private Subscription vehiclePollSubscription; // 车辆追踪长轮询
    private Subscription carInfoPollSubscription; // 车辆到站信息
    private String travelType;
    private Marker startMarker;
    /**
     * A plain identity object. onMarkerClick compares by reference, so only the start marker
     * carrying it opens the navigation sheet.
     */
    private final Object markerTag = new Object();
    /**
     * Car markers keyed by vehicle id and kept across track polls, so each car animates on from
     * where it is drawn instead of being recreated.
     */
    private Map<String, SmoothMoveMarker> smoothMarkers = new HashMap<>();
    ThresholdTrigger cameraHelper;

    /**
     * 创建一个Intent
     *
     * @param type   出行类型,"4"表示行程中
     * @param callId 呼叫ID或订单ID
     * @return Intent对象
     */
    public static Intent newIntent(String type, String callId) {
        // The application context is used so the intent can be built from anywhere. init reads
        // back the same "type" and "callId" extras.
        Intent intent = new Intent(GlobalContext.getInstance(),
                IntelligentCIPTravelStatusActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("callId", callId);
        return intent;
    }

    /**
     * 开始呼叫状态追踪
     *
     * @param callId 呼叫ID
     */
    public void startCallStatusPolling(final String callId) {
        // The trip poll shares this field, so starting the call poll also stops a running trip
        // poll, and two status polls never run at once.
        RxHelper.unsubscribe(callPollSubscription);
        // interval(0, ...) fires immediately and then every 10 seconds. The error action does
        // nothing, so an exception in a tick ends the poll silently.
        callPollSubscription = Observable
                .interval(0, POLL_SECONDS, TimeUnit.SECONDS)
                .subscribe(
                        aLong -> {
                            getPresenter().fetchCarDetail(callId);
                        },
                        Actions.empty());
    }

    private void startCarInfoPolling(String routeId, String vehicleId) {
        RxHelper.unsubscribe(carInfoPollSubscription);
        // The first request fires at once, then every 5 seconds; the same interval is also passed
        // to requestPoint.
        carInfoPollSubscription = Observable.interval(0, SHORT_POLL_SECONDS, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    getPresenter().requestPoint(SHORT_POLL_SECONDS, routeId, vehicleId);
                }, e -> {});
    }

    /**
     * 开始行程状态追踪
     *
     * @param callId 订单ID
     */
    public void startTripStatusPolling(final String callId) {
        RxHelper.unsubscribe(callPollSubscription);
        // Same shared field and 0-second start as the call poll. It fetches user info by order id
        // every 10 seconds.
        callPollSubscription = Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS).subscribe(
                aLong -> getPresenter().fetchUserInfo(callId), e -> {});
    }

    /**
     * 启动车辆状态追踪
     *
     * @param routeId   路线Id
     * @param vehicleId 车辆Id
     */
    public void startVehicleTrackPolling(String routeId, String vehicleId) {
        RxHelper.unsubscribe(vehiclePollSubscription);
        vehiclePollSubscription =
                Observable.interval(0, 30, TimeUnit.SECONDS).subscribe(aLong -> {
                    // The presenter field is read on every tick, and the request is skipped while
                    // it is null.
                    CarSearchPresenter presenter = this.presenter;
                    if (presenter != null)
                        presenter.fetchHistory(routeId, vehicleId);
                }, Actions.empty());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Without a logged-in user the screen closes before any view setup or polling, so nothing
        // below runs.
        if (!GlobalContext.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        mTitle.setLeftButtonIcon(R.mipmap.icon_close,
                (CustomTitleView.CustomTitleLeftClickListener) view -> onBackPressed());
        // Once the map has loaded, its center is shifted down by 48dp, converted to pixels for the
        // device density.
        aMap.setOnMapLoadedListener(() -> {
            // 地图中心向下偏移
            MapUtils.shiftCenterY(aMap, DensityUtils.dp2px(this, 48f));
        });
        cameraHelper = new MarkerVisibilityCallback(this, DEFAULT_ZOOM);
        // 获取类型
        Intent intent = getIntent();
        travelType = intent.getStringExtra("type");

        // Trip mode shows the trip panel, title and seatbelt notice, and polls the order. Waiting
        // mode keeps the wait panel, hides the notice bar and polls the call.
        if (isInTrip()) {
            intelligentTravelStatusWait.setVisibility(View.GONE);
            intelligentTravelStatusTrip.setVisibility(View.VISIBLE);
            mTitle.setTitle("行程中");
            callId = intent.getStringExtra("callId");
            startTripStatusPolling(callId);
            getNoticeText().setText("行程已开始，请系好安全带");
            getNoticeBar().setVisibility(View.VISIBLE);
        } else {
            callId = intent.getStringExtra("callId");
            mTitle.setTitle(getString(R.string.intelligent_travel_status_wait));
            startCallStatusPolling(callId);
            getNoticeBar().setVisibility(View.GONE);
        }
        // 行程中不显示定位点
        MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
        // The location dot is shown only in waiting mode; if the map has no style set, nothing
        // changes.
        if (myLocationStyle != null)
            aMap.setMyLocationStyle(myLocationStyle.showMyLocation(!isInTrip()));
    }

    @Override
    protected boolean useDefaultCameraListener() {
        return true;
    }

    @Override
    protected AMap.OnCameraChangeListener getOnCameraChangeListener() {
        return new CameraZoomListener(this);
    }

    @Override
    protected AMap.OnMapLoadedListener getOnMapLoadedListener() {
        return this::onMapReady;
    }

    @Override
    protected boolean useLocationIcon() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_pic_travel_status;
    }

    @Override
    protected CarSearchPresenter createPresenter() {
        return new CarSearchPresenter();
    }

    /**
     * Only the exact string "4" counts as in trip, so a missing extra (null) falls into waiting
     * mode.
     */
    private boolean isInTrip() {
        return "4".equals(travelType);
    }

    private void drawRouteLine(List<RouteGpsBean> routePoints) {
        // Route points become map coordinates in the same order. The polyline is 20dp wide, and a
        // repeating texture is laid over an opaque blue base color.
        List<LatLng> points = CollectionUtils.map(routePoints, bean ->
                new LatLng(bean.getLat(), bean.getLon()));
        // 行程折线
        Polyline tripPolyline =
                aMap.addPolyline(
                        new PolylineOptions()
                                .addAll(points)
                                .width(DimensUtils.dp2px(this, 20f))
                                .color(Color.argb(255, 0x5b, 0xbd, 0xff)));
        tripPolyline.setCustomTexture(BitmapDescriptorFactory.fromResource(
                R.mipmap.texture_route));
    }

    @Override
    public void showFindPoints(List<IntelligentFindPointByRoutedBean> beanList, String routeId) {
        // Only the route whose id matches routeId is used; if none matches, the map is left
        // untouched. After drawing, the camera is fitted to the route points so the whole line is
        // in view.
        IntelligentFindPointByRoutedBean foundRouteBean = findRouteById(beanList, routeId);
        if (foundRouteBean == null) return;
        // 1.绘制折线
        drawRouteLine(foundRouteBean.getRouteGps());
        // 2.绘制站点
        showStationMarkers(foundRouteBean.getPoints());

        //3.规定地图显示范围
        MapUtils.zoomToFit(aMap, CollectionUtils.map(foundRouteBean.getRouteGps(),
                bean -> new LatLng(bean.getLat(),
                        bean.getLon())));
    }

    private static IntelligentFindPointByRoutedBean findRouteById(
            List<IntelligentFindPointByRoutedBean> findPointByRoutedBeenList,
            String routeId) {
        // A null or empty list, or an empty routeId, yields null. Otherwise the first bean with an
        // equal id wins, and later duplicates are ignored.
        if (findPointByRoutedBeenList == null || findPointByRoutedBeenList.isEmpty()) return null;

        IntelligentFindPointByRoutedBean routeBean = null;
        for (IntelligentFindPointByRoutedBean bean : findPointByRoutedBeenList) {
            if (!TextUtils.isEmpty(routeId)
                    && routeId.equals(bean.getRouteId())) {
                routeBean = bean;
                break;
            }
        }
        return routeBean;
    }

    private void showStationMarkers(List<IntelligentFindPointByRoutedDataBean> stations) {
        // Old markers are removed first, so repeated route responses never stack duplicate station
        // markers.
        clearStationMarkers();
        CollectionUtils.each(stations,
                stationBean -> {
                    // Unparseable coordinates fall back to 0, so that station is placed at 0,0
                    // instead of aborting the loop.
                    double lat = NumberParser.safeParse(stationBean.getLat(), 0D);
                    double lng = NumberParser.safeParse(stationBean.getLon(), 0D);

                    LatLng latLng = new LatLng(lat, lng);
                    MarkerOptions options = new MarkerOptions()
                            .position(latLng)
                            .icon(MarkerFactory.createStationMarker(this,
                                    stationBean.getPointName()))
                            .anchor(0.5f, 0.25f)
                            .setFlat(true)
                            .zIndex(1);
                    Marker marker = aMap.addMarker(options);
                    // Initial visibility depends on the zoom at creation time: at zoom 17.0 the
                    // marker starts hidden, at 17.5 it starts shown.
                    marker.setVisible(aMap.getCameraPosition().zoom > DEFAULT_ZOOM);
                    stationMarkers.add(marker);
                });
    }

    private void clearStationMarkers() {
        // Removes each marker from the map before clearing the list, so no orphaned markers stay
        // drawn.
        CollectionUtils.each(stationMarkers, Marker::remove);
        stationMarkers.clear();
    }

    @Override
    public void onBackPressed() {
        // In trip mode back leaves directly. While waiting, it asks to cancel the call first; the
        // title's close icon and left button also land here.
        if (isInTrip()) {
            super.onBackPressed();
        } else {
            showCancelConfirm();
        }
    }

    @Override
    @OnClick({R.id.imgLocation, R.id.left_btn, R.id.tv_share_itinerary, R.id.tv_help})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgLocation:
                getRxContext().toastS("正在为您定位");
                // Resets the base class's locatedOnce flag. The camera moves right away only if
                // the map already knows a location.
                locatedOnce = false;
                Location location = aMap.getMyLocation();
                if (location != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(
                            new LatLng(location.getLatitude(), location.getLongitude())));
                }
                break;
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.tv_help:
                //帮助
                startActivity(HelpForUserActivity.getTitleIntent("帮助"));
                break;
            case R.id.tv_share_itinerary:
                // Opens the share page in a web screen, with the current user token appended as a
                // query parameter.
                startActivity(BaseWebNoTitleActivity.createIntent("",
                        "https://api.example/app/pages/diploma.html?access_token="
                                + GlobalContext.getInstance().getUserToken(), ""));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Reference comparison with markerTag limits the sheet to the start marker. The sheet gets
        // the user position last saved under "userLatLng" by onLocationChanged, plus the marker's
        // position.
        if (marker.getObject() == markerTag) {
            BottomSheet.createNavigationSheet(this,
                    PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class),
                    marker.getPosition());
            return false;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Before super, whose unbind clears mapView.
        mapView.onDestroy();
        super.onDestroy();
        // Stops all three polls together, whichever of them were started.
        RxHelper.unsubscribe(callPollSubscription, vehiclePollSubscription,
                carInfoPollSubscription);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An update with error code 12 is dropped at once. Other non-zero codes are also skipped
        // below, so neither kind reaches the map.
        if (amapLocation != null && amapLocation.getErrorCode() == 12) {
            return;
        }
        if (locationChangedListener != null && amapLocation != null) {
            // Only error code 0 updates state. The fix is saved to preferences for the navigation
            // sheet, copied into the global context, and forwarded to the map's location source.
            if (amapLocation.getErrorCode() == 0) {
                userLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                PreferenceUtils.putObject(getRxContext(), "userLatLng", userLatLng);
                city = amapLocation.getCity();
                // 赋值
                GlobalContext.getInstance().setLongitude(amapLocation.getLongitude());
                GlobalContext.getInstance().setLatitude(amapLocation.getLatitude());
                GlobalContext.getInstance().setLocationCity(city);
                locationChangedListener.onLocationChanged(amapLocation);
            }
        }
    }

    /**
     * 收到订单事件后切换为行程中状态
     *
     * @param event 携带订单ID的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(TestBean event) {
        // Events with an empty id are ignored. Otherwise the trip panel replaces the wait panel,
        // and user info is requested once using the event id.
        if (!TextUtils.isEmpty(event.getId())) {
            String orderId = event.getId();
            intelligentTravelStatusWait.setVisibility(View.GONE);
            intelligentTravelStatusTrip.setVisibility(View.VISIBLE);
            mTitle.setTitle("行程中");
            presenter.fetchUserInfo(orderId);
        }
    }

    private void showCancelConfirm() {
        DialogBuilder.create(this)
                .title("温馨提示")
                .message("确认取消呼叫吗？")
                .positiveText("确认", (dialog, which) -> {
                    dialog.dismiss();
                    // Confirming passes the stored call id to submitOrder. Both buttons dismiss
                    // the dialog first.
                    getPresenter().submitOrder(callId);
                })
                .negativeText("取消", (dialog, which) -> {
                    dialog.dismiss();

                })
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusChanged(StatusChangedEvent event) {
        // Restarts the poll for the current mode. Because the interval starts at 0, a fresh
        // request goes out immediately.
        if (isInTrip()) {
            startTripStatusPolling(callId);
        } else {
            startCallStatusPolling(callId);
        }
    }

    @Override
    public void showCallDetail(IntelligentCallDetailBean bean) {
        long orderId = bean.getOrderId();
        // A positive order id means the call has become an order. The screen reopens itself in
        // trip mode with that id, and this instance finishes, so nothing below runs.
        if (orderId > 0) {
            startActivity(newIntent("4", String.valueOf(orderId)));
            finish();
            return;
        }
        String stationName = bean.getPointName();
        String plateNo = bean.getCallLicense();
        String carModel = bean.getCallModel();
        String routeId = bean.getRouteId();
        String vehicleId = bean.getCallVehicleId();
        // Builds "请到站点…上车", with only the station name colored yellow by a span.
        intelligentTravelPicStationName.setText(
                new StyleText()
                        .append("请到站点")
                        .append(stationName, new ForegroundColorSpan(
                                getResources().getColor(R.color.Text_text_yellow)))
                        .append("上车"));
        intelligentTravelCarNoInfo.setText(plateNo);
        intelligentTravelCarModelInfo.setText(carModel);

        // The route and stations are requested whenever no station markers exist yet, so the
        // repeated 10-second detail responses normally trigger it only until markers are drawn.
        if (CollectionUtils.isEmpty(stationMarkers)) {
            presenter.fetchNearbyCars(routeId);
        }

        // Both follow-up polls restart on every detail response, and each restart cancels the old
        // one and fires at once. With 10-second status ticks, the 30-second track poll therefore
        // runs on the 10-second rhythm.
        startVehicleTrackPolling(routeId, vehicleId);

        startCarInfoPolling(routeId, vehicleId);

        // The start marker is created once and only moved on later responses. Its tag makes it the
        // navigation target in onMarkerClick.
        if (startMarker == null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .zIndex(1)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_state));
            startMarker = aMap.addMarker(markerOptions);
        }
        startMarker.setPosition(new LatLng(bean.getLat(), bean.getLon()));
        startMarker.setObject(markerTag);
    }

    @Override
    public void showCarInfos(List<IntelligentCarInfoBean> carInfoBeenList) {
        showCarInfo(carInfoBeenList);
    }

    @Override
    public void showNoPoints() {
        // The presenter calls this to end the screen with a short "trip cancelled" toast.
        Toast.makeText(this, "行程已取消", Toast.LENGTH_SHORT).show();
        finish();
    }


    @Override
    public void showVehicleTrack(List<IntelligentVehicleTrackBean> trackList) {
        // Stale markers are pruned against the new list before the empty check, so an empty or
        // null response still reaches removeStaleMarkers.
        MapOverlayManager.removeStaleMarkers(trackList, smoothMarkers);

        if (trackList == null || trackList.isEmpty()) return;

        for (IntelligentVehicleTrackBean bean : trackList) {
            List<IntelligentVehicleTrackBean.LocationBean> locationList = bean.getLocation();

            // 忽略没有定位信息的数据
            if (locationList == null || locationList.isEmpty()) continue;
            // The first location is used only to place a marker created on this call.
            double initLat = locationList.get(0).getLat();
            double initLng = locationList.get(0).getLon();

            // 取得车辆平滑移动
            SmoothMoveMarker smoothMoveMarker = smoothMarkers.get(bean.getVehicleId());
            if (smoothMoveMarker == null) {
                smoothMoveMarker = new SmoothMoveMarker(aMap);
                // 初始位点
                smoothMoveMarker.setPosition(new LatLng(initLat, initLng));
                smoothMoveMarker.getMarker().setZIndex(2);
                smoothMoveMarker.getMarker().setClickable(false);
                smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car));
                smoothMarkers.put(bean.getVehicleId(), smoothMoveMarker);
            }


            List<LatLng> points = CollectionUtils.map(bean.getLocation(),
                    sdcLockBean -> new LatLng(sdcLockBean.getLat(), sdcLockBean.getLon()));

            // The list is reversed, so the server's first location becomes the end of the animated
            // path.
            Collections.reverse(points);

            if (points.isEmpty()) continue;

            // The current drawn position is put at the front, so the animation starts where the
            // car is shown.
            points.add(0, smoothMoveMarker.getPosition());

            LatLng currentLocation = points.get(0);

            // Finds the new point nearest the current position, with its index shifted by one for
            // the prepended entry. That point is replaced by the current position, and the path
            // starts there, dropping points already passed. Example: [cur, A, B, C] with B nearest
            // gives pair.first 1, nearestIndex 2, and path [cur, C]. If pair is null, the index is
            // 0 and the whole path is kept.
            Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(
                    points.subList(1, points.size()), currentLocation);
            int nearestIndex = pair == null ? 0 : pair.first + 1;
            points.set(nearestIndex, currentLocation);

            smoothMoveMarker.setPoints(points.subList(nearestIndex, points.size()));
            // Each batch animates over 5 seconds, however long the path is.
            smoothMoveMarker.setTotalDuration(5);
            smoothMoveMarker.startSmoothMove();
            updateMarkerRotation(smoothMoveMarker, bean);
        }
    }

    /**
     * 仅在只有一个定位点时更新车辆方向
     *
     * @param moveMarker 位点标注物
     * @param bean       最新的历史记录
     */
    private void updateMarkerRotation(SmoothMoveMarker moveMarker,
                                      IntelligentVehicleTrackBean bean) {
        // The heading from the bean is applied only when exactly one location came back. Empty and
        // multi-point lists leave the rotation unchanged.
        if (CollectionUtils.isEmpty(bean.getLocation())) return;

        if (bean.getLocation().size() > 1) return;

        moveMarker.setRotate(bean.getDirection());
    }

    @Override
    public void showOrderInfo(IntelligentOrderInfoBean bean) {
        // An order awaiting payment hands off to the pay screen with callId and the fixed code 3,
        // and this screen finishes.
        if (IntelligentOrderDetailActivity.OrderStatus.fromCode(
                bean.getOrderStatus()) == IntelligentOrderDetailActivity.OrderStatus.TO_BE_PAY) {
            startActivity(
                    IntelligentTravelPayActivity.newIntent(callId, 3));
            finish();
            return;
        }

        String carModel = bean.getModel();
        String plateNumber = bean.getPlateNo();
        // Start and end station names come from the first child entry only.
        IntelligentOrderInfoChildsBean childBean = bean.getOrderChilds().get(0);
        String startStationName = childBean.getStartPoint();
        String endStationName = childBean.getEndPoint();

        carInfoPlateNo.setText(plateNumber);
        carInfoModel.setText(carModel);
        intelligentTxtStationStart.setText(startStationName);
        intelligentTxtStationEnd.setText(endStationName);

        if (CollectionUtils.isEmpty(stationMarkers)) {
            getPresenter().fetchNearbyCars(bean.getRouteId());
        }

        startVehicleTrackPolling(bean.getRouteId(), bean.getVehicleId());

        startCarInfoPolling(bean.getRouteId(), bean.getVehicleId());
    }

    private void showCarInfo(List<IntelligentCarInfoBean> carInfoBeenList) {
        // A null or empty list leaves the panels unchanged; otherwise only the first entry is
        // shown.
        if (carInfoBeenList == null || carInfoBeenList.isEmpty()) {
            return;
        }

        IntelligentCarInfoBean carInfoBean = carInfoBeenList.get(0);

        carInfoPlateNo.setText(carInfoBean.getPlateNo());
        carInfoModel.setText(carInfoBean.getCarModels());

        String stationCount = carInfoBean.getResiduePoints();
        // A remaining station count of exactly "0" shows the arrived text and clears both distance
        // views. Any other value, including null, shows the count with a smaller grey " 站" unit,
        // and the distance formatted as "约…公里" in both panels.
        if (!"0".equals(stationCount)) {
            carInfoStationCount.setText(new StyleText()
                    .append(carInfoBean.getResiduePoints())
                    .append(" 站",
                            new ForegroundColorSpan(
                                    0xff9da7ab),
                            new AbsoluteSizeSpan(12, true)));
            carInfoStationCountOnRoad.setText(new StyleText()
                    .append(carInfoBean.getResiduePoints())
                    .append(" 站",
                            new ForegroundColorSpan(
                                    0xff9da7ab),
                            new AbsoluteSizeSpan(12, true)));

            carInfoDistance.setText(String.format("约%s公里", carInfoBean.getResidusDis()));
            carInfoDistanceOnRoad.setText(String.format("约%s公里", carInfoBean.getResidusDis()));
        } else {
            carInfoStationCount.setText("已到站");
            carInfoStationCountOnRoad.setText("已到站");
            carInfoDistance.setText(null);
            carInfoDistanceOnRoad.setText(null);
        }
    }
}
