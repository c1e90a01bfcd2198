/*
 * Runs the map screen that follows a ride from calling a vehicle, through waiting, to traveling,
 * choosing its behavior from the "next" state read in init. Repeating Rx intervals ask the
 * presenter for call info, order info, nearby cars and vehicle tracks. The presenter's replies
 * come back through the show* view methods, which draw route lines, station markers, the start
 * marker and moving vehicle markers, and fill the trip panels. Bus events restart polling, switch
 * to the traveling state or close the screen. Each good location fix is saved under "userLatLng",
 * and several replies read it back to query route points.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.fendatix.changan.R;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.IntelligentCarInfoBean;
import com.fendatix.changan.bean.IntelligentCreateCallBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedBean;
import com.fendatix.changan.bean.IntelligentFindPointByRoutedDataBean;
import com.fendatix.changan.bean.IntelligentGetUserBean;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.IntelligentOrderInfoChildsBean;
import com.fendatix.changan.bean.IntelligentUserFaceBean;
import com.fendatix.changan.bean.IntelligentVehicleTrackBean;
import com.fendatix.changan.bean.RouteGpsBean;
import com.fendatix.changan.event.Placeholder;
import com.fendatix.changan.event.StringHolder;
import com.fendatix.changan.map.MapOverlayManager;
import com.fendatix.changan.intelligent.VehiclePresenter;
import com.fendatix.changan.rxapp.DkBaseMapActivity;
import com.fendatix.changan.support.BottomSheet;
import com.fendatix.changan.support.SharedPreferencesUtil;
import com.fendatix.changan.ui.activity.BaseWebNoTitleActivity;
import com.fendatix.changan.ui.activity.share.IntelligentShareDialog;
import com.fendatix.changan.ui.activity.user.HelpForUserActivity;
import com.fendatix.changan.utils.MapUtils;
import com.fendatix.changan.utils.MarkerFactory;
import com.fendatix.changan.utils.ThresholdTrigger;
import com.fendatix.changan.view.intelligent.IntelligentCallStatusView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.common.dialog.DialogBuilder;
import com.fendatix.common.support.RxHelper;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.CollectionUtils;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rx.Subscription;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntelligentTravelStatusActivity extends DkBaseMapActivity<IntelligentCallStatusView, VehiclePresenter>
        implements IntelligentCallStatusView, CustomTitleView.CustomTitleLeftClickListener {
    public static final String TAG = "IntelligentTravelStatusActivity";

    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.intelligent_travel_station_name)
    TextView intelligentTravelStationName;
    @Bind(R.id.intelligent_travel_status_trip)
    LinearLayout intelligentTravelStatusTrip;
    @Bind(R.id.intelligent_nav_onTheCar)
    LinearLayout intelligentNavOnTheCar;
    @Bind(R.id.intelligent_txtStationStart)
    TextView intelligentTxtStationStart;
    @Bind(R.id.intelligent_txtStationEnd)
    TextView intelligentTxtStationEnd;
    @Bind(R.id.intelligent_travel_car_no)
    TextView intelligentTravelCarNo;
    @Bind(R.id.intelligent_travel_car_model)
    TextView intelligentTravelCarModel;
    @Bind(R.id.intelligent_station)
    TextView intelligentStation;
    @Bind(R.id.state_container)
    LinearLayout stateContainer;
    @Bind(R.id.tv_share_itinerary)
    TextView tvShareItinerary;
    @Bind(R.id.intelligent_travel_car_no_info)
    TextView intelligentTravelCarNoInfo;
    @Bind(R.id.intelligent_travel_car_model_info)
    TextView intelligentTravelCarModelInfo;
    @Bind(R.id.peopleNum_info)
    TextView peopleNumInfo;
    @Bind(R.id.rgInstantCarFeeDetail)
    LinearLayout rgInstantCarFeeDetail;

    /**
     * Station markers are visible only when the camera zoom is strictly greater than this, so at
     * exactly 17 they stay hidden.
     */
    private static final float MARKER_VISIBLE_ZOOM = 17;
    /**
     * These are the values of the "next" intent extra; init copies that extra into state, and an
     * intent without it leaves state at 0, which matches none of them.
     */
    public static final int STATE_CALLING = 1;
    public static final int STATE_WAITING = 2;
    public static final int STATE_TRAVELING = 3;
    /**
     * Set by showCreateCall and shown in the nearby-car text; until then showCarList appends null.
     */
    private String callPointName;
    private String callId;
    private String orderId;
    /**
     * endStationNames and endPointIds are filled in step by showFindPointList, so one index gives
     * a point's name and its id; both stay null until the first route reply and are passed as they
     * are to the end-station picker.
     */
    private ArrayList<String> endStationNames;
    ThresholdTrigger markerZoomTrigger;
    private ArrayList<String> endPointIds;
    /**
     * Compared by reference in onMarkerClick, so only the marker tagged with this exact object
     * opens navigation.
     */
    private final Object startMarkerTag = new Object();
    private String startPoint;
    /**
     * Written in init and in finishThisActivity; isCallingState, setupMyLocation, onStatusChanged
     * and the back handling all branch on it.
     */
    private int state;
    private Subscription carListSubscription;
    /**
     * Shared by startCallPolling and startTravelPolling, so starting either one stops the other's
     * interval.
     */
    private Subscription pollingSubscription;
    private Subscription vehicleTrackSubscription;
    private Marker startMarker;
    /**
     * Holds one moving marker per vehicle id, reused across track replies so each vehicle keeps
     * moving on from where it last stood.
     */
    private Map<String, SmoothMoveMarker> vehicleMarkers = new HashMap<>();
    List<Marker> pointMarkers = new ArrayList<>();
    /**
     * Serves both as the track poll period in seconds and as each marker's move duration, so one
     * animation covers the gap until the next poll.
     */
    private static final int VEHICLE_TRACK_INTERVAL = 5;
    private static final int POLL_INTERVAL = 10;
    /**
     * Stays -1 until showFindPointList meets a recommended point.
     */
    private int recommendIndex = -1;
    private UMShareListener shareListener = new IntelligentTravelStatusShareListener(this);

    @Override
    protected VehiclePresenter createPresenter() {
        return new VehiclePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 6 carries the chosen end station in the "data" extra. It is shown as the end
        // text and also stored as startPoint, which the next opening of the picker passes as its
        // "startPoint" extra. RESULT_OK instead reloads the user, and the reply lands in
        // showUserInfo.
        if (resultCode == 6) {
            String endStationName = data.getStringExtra("data");
            intelligentTxtStationEnd.setText(endStationName);
            startPoint = endStationName;
        } else if (resultCode == RESULT_OK) {
            presenter.queryUser();
        }
    }

    /**
     * Carries no extras, so init reads state 0 and starts neither call nor travel polling.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), IntelligentTravelStatusActivity.class);
    }

    /**
     * Same as createIntentWithOrder with no order id.
     */
    public static Intent createIntent(int next, String callId) {
        return createIntentWithOrder(next, callId, null);
    }

    public static Intent createIntentWithOrder(int next, String callId, String orderId) {
        Intent mIntent = new Intent(GlobalContext.getInstance(), IntelligentTravelStatusActivity.class);
        mIntent.putExtra("next", next);
        mIntent.putExtra("callId", callId);
        mIntent.putExtra("orderId", orderId);
        return mIntent;
    }

    /**
     * Handles the reply to a call. A positive order id means a vehicle is already assigned: the
     * screen relaunches itself in the traveling state, with that id as both call id and order id,
     * and closes. Otherwise it draws the call point, lists one row per booking and starts car-list
     * and track polling with no vehicle id.
     */
    @Override
    public void showCreateCall(IntelligentCreateCallBean bean) {
        long orderId = bean.getOrderId();
        if (orderId > 0) {
            String callId = String.valueOf(orderId);
            startActivity(createIntentWithOrder(STATE_TRAVELING, callId, callId));
            finish();
        } else {
            callPointName = bean.getCallPointName();
            String lat = bean.getLat();
            String lon = bean.getLon();
            showStartMarker(Double.parseDouble(lat), Double.parseDouble(lon));
            String routeId = bean.getRouteId();
            View view;
            // Needs a location saved under "userLatLng" by onLocationChanged. If nothing has been
            // saved yet, the route query waits for a later reply.
            LatLng userLatLng = PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class);
            String realLat = userLatLng == null ? null : String.valueOf(userLatLng.latitude);
            String realLon = userLatLng == null ? null : String.valueOf(userLatLng.longitude);

            List<IntelligentCreateCallBean.BookInfosBean> bookInfos = bean.getBookInfos();
            // Clearing first keeps rows from piling up when the same call is reported again.
            if (rgInstantCarFeeDetail.getChildCount() > 0) {
                rgInstantCarFeeDetail.removeAllViews();
            }
            for (IntelligentCreateCallBean.BookInfosBean bookInfo :
                    bookInfos) {
                view = LayoutInflater.from(this).inflate(R.layout.layout_intelligent_subscirbe_detail, rgInstantCarFeeDetail, false);
                TextView tvIntelligentSubName = (TextView) view.findViewById(R.id.tvIntelligentSubName);
                TextView tvIntelligentSubBookNo = (TextView) view.findViewById(R.id.tvIntelligentSubBookNo);
                tvIntelligentSubName.setText(bookInfo.getRealName());
                tvIntelligentSubBookNo.setText("预约号:" + bookInfo.getBookNo());
                rgInstantCarFeeDetail.addView(view);
            }
            // Route points are queried only while pointMarkers is empty and a location has been
            // saved. Once addPointMarkers has added a marker, later replies skip the query.
            if (CollectionUtils.isEmpty(pointMarkers) && userLatLng != null)
                presenter.queryRoutePoints(routeId, realLat, realLon);
            // Each poller replaces its own earlier subscription, so repeated replies restart the
            // intervals instead of stacking them.
            startOrderPolling(routeId, null);
            startRouteRefresh(routeId, null);
        }
    }

    @Override
    public void showUserInfo(IntelligentGetUserBean intelligentGetUserBean) {
        // Stores the face flag from the user reply, which is fetched after a RESULT_OK return in
        // onActivityResult.
        SharedPreferencesUtil.putValue(this, "isFace", intelligentGetUserBean.getFace());
    }

    @Override
    public void showUserFace(IntelligentUserFaceBean userFaceBean) {
        // The vehicle id becomes the "carId" extra for the check screen, together with a fixed
        // route label.
        String carId = String.valueOf(userFaceBean.getVehicleId());
        Intent intent = new Intent(this, IntelligentTravelCheckActivity.class);
        intent.putExtra("routeName", "无站点");
        intent.putExtra("carId", carId);
        startActivity(intent);
    }

    @Override
    public void showOrderInfo(IntelligentOrderInfoBean orderInfo) {
        // A status equal to this code sends the rider to the pay screen with the current orderId
        // and closes this one before any panel is filled.
        String orderStatus = orderInfo.getOrderStatus();
        if (orderStatus.equals("10021005")) {
            startActivity(IntelligentTravelPayActivity.newIntent(orderId, 3));
            finish();
            return;
        }

        String vehicleId = orderInfo.getVehicleId();
        String routeId = orderInfo.getRouteId();

        String model = orderInfo.getModel();
        String plateNo = orderInfo.getPlateNo();

        // Only the first child order supplies the start and end stations, and the number of
        // children is shown as the rider count, 0 when the list is null. For example, three
        // children show "3人乘车" with the first child's stops.
        List<IntelligentOrderInfoChildsBean> orderChilds = orderInfo.getOrderChilds();
        int peopleSize = 0;
        if (orderChilds != null) {
            peopleSize = orderChilds.size();
        }
        if (peopleSize > 0) {
            IntelligentOrderInfoChildsBean intelligentOrderInfoChildsBean = orderChilds.get(0);
            startPoint = intelligentOrderInfoChildsBean.getStartPoint();
            intelligentTxtStationStart.setText(startPoint);
            intelligentTxtStationEnd.setText(intelligentOrderInfoChildsBean.getEndPoint());
        }
        peopleNumInfo.setText(peopleSize + "人乘车");
        intelligentTravelCarNoInfo.setText(plateNo);
        intelligentTravelCarModelInfo.setText(model);

        // If this reply comes on every travel poll, each call restarts both intervals. Since each
        // interval emits at once, the car list is then asked for on every order reply instead of
        // every 30 seconds.
        startOrderPolling(routeId, vehicleId);
        startRouteRefresh(routeId, vehicleId);
        LatLng userLatLng = PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class);
        String realLat = String.valueOf(userLatLng.latitude);
        String realLon = String.valueOf(userLatLng.longitude);
        // Same rule as in showCreateCall: points are queried only while no station marker exists.
        if (CollectionUtils.isEmpty(pointMarkers))
            presenter.queryRoutePoints(routeId, realLat, realLon);
    }

    /**
     * Moves one marker per vehicle along that vehicle's reported points, creating the marker on
     * its first report.
     */
    @Override
    public void showVehicleTrack(List<IntelligentVehicleTrackBean> tracks) {
        // Runs before the empty check, so the current markers are handed over even when the reply
        // is null or empty.
        MapOverlayManager.removeStaleMarkers(tracks, vehicleMarkers);
        if (tracks == null || tracks.isEmpty()) {
            return;
        }
        for (IntelligentVehicleTrackBean it : tracks) {
            List<IntelligentVehicleTrackBean.LocationBean> location = it.getLocation();
            if (location != null && !location.isEmpty()) {
                // A new marker starts at the first reported location.
                double lat = location.get(0).getLat();
                double lon = location.get(0).getLon();
                SmoothMoveMarker marker = vehicleMarkers.get(it.getVehicleId());
                if (marker == null) {
                    marker = new SmoothMoveMarker(aMap);
                    marker.setPosition(new LatLng(lat, lon));
                    marker.getMarker().setZIndex(2);
                    marker.getMarker().setClickable(false);
                    marker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.car));
                    vehicleMarkers.put(it.getVehicleId(), marker);
                }
                // The reported points are reversed, and then the marker's present position is put
                // in front.
                List<LatLng> points = CollectionUtils.map(it.getLocation(),
                        input -> new LatLng(input.getLat(), input.getLon()));
                Collections.reverse(points);
                if (points.isEmpty()) {
                    continue;
                }
                points.add(0, marker.getPosition());
                LatLng newLocation = points.get(0);
                // Finds the reported point nearest the marker and replaces it with the marker
                // position, so the move starts at the marker and drops the points before it.
                // Example: marker at P with reversed points A, B, C gives P, A, B, C. If B is
                // nearest, result.first is 1 and nearestIndex is 2, so the list becomes P, A, P, C
                // and the marker moves from P to C. A null result keeps index 0 and the whole
                // list.
                Pair<Integer, LatLng> result = SpatialRelationUtil.calShortestDistancePoint(points.subList(1, points.size()), newLocation);
                int nearestIndex = result == null ? 0 : result.first + 1;
                points.set(nearestIndex, newLocation);
                marker.setPoints(points.subList(nearestIndex, points.size()));
                // Spreads the move over the 5-second track poll period.
                marker.setTotalDuration(VEHICLE_TRACK_INTERVAL);
                marker.startSmoothMove();
                applyVehicleRotation(marker, it);
            }
        }
    }

    /**
     * Rebuilds the parallel name and id lists from every route, then draws each route's line and
     * station markers and fits the camera.
     */
    @Override
    public void showFindPointList(List<IntelligentFindPointByRoutedBean> routeBeans) {
        endStationNames = new ArrayList<>();
        endPointIds = new ArrayList<>();
        for (IntelligentFindPointByRoutedBean routeBean : routeBeans) {
            List<IntelligentFindPointByRoutedDataBean> points = routeBean.getPoints();
            for (int i = 0; i < points.size(); i++) {
                IntelligentFindPointByRoutedDataBean point = points.get(i);
                String pointName = point.getPointName();
                String pointId = point.getPointId();
                endPointIds.add(pointId);
                endStationNames.add(pointName);
                // i counts within the current route's points, while the two lists run across all
                // routes; with a single route the two agree. If several points are recommended,
                // the last one is kept.
                if (point.isRecommend()) {
                    recommendIndex = i;
                }
            }
            // Each route adds its own polyline, but addPointMarkers clears station markers first.
            // With several routes, only the last route's stations stay on the map while every line
            // remains.
            drawRouteLine(routeBean.getRouteGps());
            addPointMarkers(points);
        }
        // The camera is fitted to the first route's GPS points only.
        drawRouteFromResult(routeBeans);
    }

    public void openNavigationSheet(LatLng latLng) {
        // Starts navigation from the location saved under "userLatLng" by onLocationChanged to the
        // given point.
        LatLng userLatLng = PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class);
        BottomSheet.createNavigationSheet(this, new LatLng(userLatLng.latitude, userLatLng.longitude),
                latLng);
    }

    /**
     * 显示呼叫站点附近的车辆信息
     *
     * @param carInfos
     */
    @Override
    public void showCarList(List<IntelligentCarInfoBean> carInfos) {
        // Acts only while calling or waiting; in other states nearby-car replies are ignored.
        if (isCallingState()){
            intelligentStation.setText(new StyleText()
                    .append("呼叫站点 ")
                    .append(callPointName, new ForegroundColorSpan(0xFF26B7BC))
                    .append(" 附近有")
                    .append(String.valueOf(Math.min(3, carInfos.size())))
                    .append("辆车"));
            // The text caps the count at 3, but binding walks every car. When only the three
            // ensured rows exist, getChildAt returns null past them and bindStateItem skips those
            // cars. For example, five cars read "附近有3辆车" and fill rows 0 to 2.
            ensureStateItems(stateContainer, 3);
            int size = carInfos.size();
            for (int i = 0; i < size; i++) {
                bindStateItem(stateContainer.getChildAt(i), carInfos.get(i));
            }
        }
    }

    /**
     * Route lines are only ever added; only the map clear in finishThisActivity removes them. Each
     * is 20 dp wide and carries the route texture.
     */
    private void drawRouteLine(List<RouteGpsBean> routeGpses) {
        List<LatLng> latLngs = CollectionUtils.map(routeGpses,
                item -> new LatLng(item.getLat(), item.getLon()));
        aMap.addPolyline(new PolylineOptions().addAll(latLngs)
                .width(DimensUtils.dp2px(IntelligentTravelStatusActivity.this, 20))
                .color(Color.argb(255, 91, 189, 255))).setCustomTexture(
                                BitmapDescriptorFactory.fromResource(
                                        R.mipmap.texture_route));
    }

    /**
     * Leaves the camera unchanged for a null or empty list, or when the first route has no GPS
     * points.
     */
    private void drawRouteFromResult(List<IntelligentFindPointByRoutedBean> routeBeans) {
        if (routeBeans == null|| routeBeans.isEmpty()){
            return;
        }
        List<RouteGpsBean> routeGpses = routeBeans.get(0).getRouteGps();
        if (CollectionUtils.isEmpty(routeGpses)) {
            return;
        }
        MapUtils.zoomToFit(aMap, CollectionUtils.map(routeGpses,
                item -> new LatLng(item.getLat(), item.getLon())));
    }

    private void addPointMarkers(List<IntelligentFindPointByRoutedDataBean> pointsBeans) {
        // Each call removes the earlier station markers before adding new ones.
        clearPointMarkers();
        for (int i = 0; i < pointsBeans.size(); i++) {
            IntelligentFindPointByRoutedDataBean booksBean = pointsBeans.get(i);
            // parseDouble throws on a missing or malformed coordinate, and a parsed 0 in either
            // coordinate skips that point.
            double lat = Double.parseDouble(booksBean.getLat());
            double lon = Double.parseDouble(booksBean.getLon());
            if (lon == 0 || lat == 0)
                continue;
            LatLng latLng = new LatLng(lat, lon);

            MarkerOptions options = new MarkerOptions().position(latLng)
                    .icon(MarkerFactory.createStationMarker(this, booksBean.getPointName()))
                    .anchor(0.5f, 0.25f);

            Marker marker = aMap.addMarker(options.setFlat(true).zIndex(1));
            // Visibility follows the zoom at the moment the marker is added, using the same
            // threshold passed to markerZoomTrigger.
            marker.setVisible(aMap.getCameraPosition().zoom > MARKER_VISIBLE_ZOOM);
            marker.setClickable(false);
            pointMarkers.add(marker);
        }
    }

    private void clearPointMarkers() {
        CollectionUtils.each(pointMarkers, Marker::remove);
        pointMarkers.clear();
    }

    /**
     * Only adds rows and never removes any, so a parent that already has more children than count
     * keeps them.
     */
    private void ensureStateItems(@NonNull LinearLayout parent, int count) {
        while (parent.getChildCount() < count) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_intelligent_state_item, parent, false);
            parent.addView(view);
        }
    }

    /**
     * Row text depends on the remaining stops. "0" shows arrived, centered. Non-null stops and
     * distance fill both texts; for example "2" and "1.5" give "2站" and "约1.5公里". Anything else
     * shows "暂无".
     */
    private void bindStateItem(@Nullable View view, IntelligentCarInfoBean infoBean) {
        if (view == null) {
            return;
        }
        TextView primary = (TextView) view.findViewById(R.id.primary);
        TextView secondary = (TextView) view.findViewById(R.id.secondary);
        String dpid = infoBean.getResiduePoints();
        String residusDis = infoBean.getResidusDis();
        if ("0".equals(dpid)) {
            primary.setText("已到站");
            primary.setGravity(Gravity.CENTER);
            secondary.setVisibility(View.GONE);
        } else if (dpid != null && residusDis != null) {
            primary.setText(String.format("%s站", dpid));
            secondary.setText(String.format("约%s公里", residusDis));
            secondary.setVisibility(View.GONE);
        } else {
            primary.setText("暂无");
            secondary.setText(null);
            secondary.setVisibility(View.GONE);
        }
    }

    /**
     * Fires at once and then every 30 seconds on the main thread. The presenter check skips ticks
     * after the presenter is gone, and an error ends the interval silently.
     */
    public void startOrderPolling(String routeId, String vehicleId) {
        // Unsubscribing first keeps a single car-list interval alive however often this is called.
        RxHelper.unsubscribe(carListSubscription);
        carListSubscription = Observable.interval(0, 30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (presenter != null) {
                        presenter.queryCarList(routeId, vehicleId);
                    }
                }, e -> {});
    }

    public void startRouteRefresh(String routeId, String vehicleId) {
        RxHelper.unsubscribe(vehicleTrackSubscription);
        // Ticks at 0, 5, 10 seconds and so on, and sends the same period to the server as the
        // string "5".
        vehicleTrackSubscription = Observable.interval(0, VEHICLE_TRACK_INTERVAL, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (presenter != null) {
                        presenter.queryVehicleTrack(String.valueOf(VEHICLE_TRACK_INTERVAL), routeId, vehicleId);
                    }
                }, e -> {});
    }

    public void startCallPolling(String callId) {
        RxHelper.unsubscribe(pollingSubscription);
        // Asks for call info at once and then every 10 seconds; errors are dropped by
        // Actions.empty.
        pollingSubscription = Observable.interval(0, POLL_INTERVAL, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> ((VehiclePresenter) getPresenter()).subscribeInfo(callId),
                        Actions.empty());
    }

    @OnClick({R.id.left_btn,
            R.id.imgLocation,
             R.id.tv_share_itinerary, R.id.tv_help, R.id.intelligent_txtStationEnd})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                // While calling or waiting, leaving requires confirming the cancel dialog; in
                // other states the screen closes directly.
                if (isCallingState()) {
                    showCancelCallDialog();
                } else {
                    finish();
                }
                break;
            case R.id.imgLocation:
                getRxContext().toastS("正在为您定位");
                locatedOnce = false;
                // getMyLocation can be null before the first fix. In that case the camera stays.
                Location myLocation = aMap.getMyLocation();
                if (myLocation != null)
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
                break;

            case R.id.tv_share_itinerary:
                // The user's token is appended to the page address as a query parameter.
                startActivity(BaseWebNoTitleActivity.createIntent("", "https://api.rideshare.example/app/pages/diploma.html?access_token="
                        +GlobalContext.getInstance().getUserToken(), ""));
                break;
            case R.id.tv_help:
                Intent intent = HelpForUserActivity.getTitleIntent("帮助");
                startActivity(intent);
                break;
            case R.id.intelligent_txtStationEnd:
                Intent changeEndIntent = new Intent(IntelligentTravelStatusActivity.this, IntelligentChangeEndStationActivity.class);
                // The picker gets the recommended index, the current start and the parallel name
                // and id lists. The order id falls back to the call id when no order exists yet.
                changeEndIntent.putExtra("recommendIndex",recommendIndex);
                changeEndIntent.putExtra("startPoint",startPoint);
                changeEndIntent.putExtra("stateEndName",endStationNames);
                changeEndIntent.putExtra("endPointId",endPointIds);
                if (orderId != null){
                    changeEndIntent.putExtra("orderId", orderId);
                }else {
                    changeEndIntent.putExtra("orderId", callId);
                }
                // Uses request code 5; the picker's result code 6 is handled in onActivityResult.
                startActivityForResult(changeEndIntent,5);
                break;
        }
    }

    private boolean isCallingState() {
        // Calling and waiting both count, so the back key and the left button behave the same in
        // either state.
        return state == STATE_CALLING || state == STATE_WAITING;
    }

    private void setupMyLocation() {
        locationStyle = new MyLocationStyle();
        // The own-location dot is hidden while traveling, and the transparent stroke and fill
        // below hide the accuracy circle. This must run after init has read state.
        locationStyle.showMyLocation(state != STATE_TRAVELING);
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_current_position));

        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationType(5);
        mapView.getMap().setMyLocationStyle(locationStyle);
        mapView.getMap().setMyLocationEnabled(true);
    }

    private void showShareMenu() {
        IntelligentShareDialog mShareDialog = new IntelligentShareDialog(this);
        mShareDialog.setCancelListener(new IntelligentTravelStatusShareClickListener(this, mShareDialog));
        // Maps the tapped label to a share platform; a label that matches none leaves the platform
        // unset. Any exception closes the whole screen, and the dialog is dismissed on either
        // path.
        mShareDialog.setItemClickListener((parent, view, position, id) -> {
            HashMap<String, Object> item = (HashMap<String, Object>)parent.getItemAtPosition(position);
            try {
                ShareAction shareAction = new ShareAction(this).setCallback(shareListener);
                if (item.get("ItemText").equals("微信")) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                } else if (item.get("ItemText").equals("朋友圈")) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else if (item.get("ItemText").equals("QQ")) {
                    shareAction.setPlatform(SHARE_MEDIA.QQ);
                } else if (item.get("ItemText").equals("空间")) {
                    shareAction.setPlatform(SHARE_MEDIA.QZONE);
                } else if (item.get("ItemText").equals("微博")) {
                    shareAction.setPlatform(SHARE_MEDIA.SINA);
                }
                // Shares a page link carrying the call id, with a fixed title, description and the
                // app logo.
                String url = "https://api.rideshare.example/app/pages/appointment.html?callId=" + callId;
                UMWeb umWeb = new UMWeb(url);
                umWeb.setTitle("云途");
                umWeb.setThumb(new UMImage(this, R.mipmap.app_logo));
                umWeb.setDescription("云途邀您体验无人驾驶");
                shareAction.withMedia(umWeb);
                shareAction.share();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            mShareDialog.dismiss();
        });
    }

    private void applyVehicleRotation(SmoothMoveMarker marker,
                                      @NonNull IntelligentVehicleTrackBean trackBean) {
        // Rotation is applied only when the vehicle reports exactly one point; with more points no
        // rotation is set here.
        if (!CollectionUtils.isEmpty(trackBean.getLocation()) &&
                trackBean.getLocation().size() <= 1) {
            marker.setRotate(trackBean.getDirection());
        }
    }

    private void showStartMarker(double lat, double lon) {
        // The old marker is removed even when the new coordinates are rejected, so a zero latitude
        // or longitude leaves no start marker at all.
        if (startMarker != null){
            startMarker.remove();
        }
        if (lon == 0 || lat == 0)
            return;
        LatLng latLng = new LatLng(lat, lon);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_start_state));
        markerOptions.zIndex(1).setInfoWindowOffset(0, dipToPx(4));

        startMarker = aMap.addMarker(markerOptions);
        // The tag lets onMarkerClick tell this marker apart from station and vehicle markers.
        startMarker.setObject(startMarkerTag);

    }

    private int dipToPx(float dip) {
        // Converts using the screen density and truncates to int; for example, 4 dp at density 2.0
        // gives 8 px.
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
    }

    private void showTravelingState(String orderId) {
        // Swaps the panels, turns off the location layer and starts order polling, which replaces
        // any call polling.
        intelligentTravelStatusTrip.setVisibility(View.VISIBLE);
        intelligentNavOnTheCar.setVisibility(View.GONE);
        aMap.setMyLocationEnabled(false);
        startTravelPolling(orderId);
    }

    private void showCancelCallDialog() {
        DialogBuilder.create(this)
                .title("温馨提示")
                .message("确认取消呼叫吗？")
                .positiveText("确认", (dialog, which) -> {
                    dialog.dismiss();
                    presenter.queryCallStatus(callId);
                })
                .negativeText("取消", (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showCallStatus(String callStatus) {
        toastL(callStatus);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_travel_status;
    }

    @Override
    public void onBackPressed() {
        if (isCallingState()) {
            showCancelCallDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean useLocationIcon() {
        return true;
    }

    @Override
    protected boolean useDefaultCameraListener() {
        return true;
    }

    @Override
    protected AMap.OnCameraChangeListener getOnCameraChangeListener() {
        return new IntelligentTravelStatusCameraListener(this);
    }

    @Override
    protected AMap.OnMapLoadedListener getOnMapLoadedListener() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        if (!GlobalContext.getInstance().isLoggedIn()) {
            finish();
            return;
        }
        // Once the map has loaded, its center is shifted by 48 dp.
        aMap.setOnMapLoadedListener(() -> MapUtils.shiftCenterY(aMap, DensityUtils.dp2px(this, 48.0F)));
        markerZoomTrigger = new MarkerVisibilityAnimation(this, MARKER_VISIBLE_ZOOM);
        // This close button reports RESULT_OK to the caller before finishing.
        mTitle.setLeftButtonIcon(R.mipmap.icon_close, (CustomTitleView.CustomTitleLeftClickListener) v -> {
            setResult(RESULT_OK);
            finish();
        });
        mTitle.setTitle(getString(R.string.intelligent_travel_status_wait));
        Intent dataIntent = getIntent();
        // State comes from the "next" extra and is 0 when absent, in which case neither branch
        // below runs.
        state = dataIntent.getIntExtra("next", 0);
        callId = dataIntent.getStringExtra("callId");
        orderId = dataIntent.getStringExtra("orderId");
        if (state == STATE_TRAVELING) {
            mTitle.setTitle("行程中");
            // Traveling starts with callId, which createIntentWithOrder fills with the order id
            // when showCreateCall relaunches the screen.
            showTravelingState(callId);

            getNoticeText().setText("行程已开始，请系好安全带");

            getNoticeBar().setVisibility(View.VISIBLE);
            mTitle.hideRightImage();
        } else if (state == STATE_WAITING || state == STATE_CALLING) {
            // Only the calling state builds the share dialog right away; the waiting state reaches
            // it through the title's share icon.
            if (state == STATE_CALLING) {
                showShareMenu();
            }
            startCallPolling(callId);
            getNoticeBar().setVisibility(View.GONE);
            mTitle.setRightImageButton(R.mipmap.icon_share_menu, (CustomTitleView.CustomTitleRightClickListener) v -> {
                showShareMenu();
            });
        }
        // Runs last because it reads state.
        setupMyLocation();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only a non-empty saved id replaces the one from the intent. Android calls this after
        // onCreate, so code run during creation saw the intent's value.
        String orderId = savedInstanceState.getString("orderId");
        if (!TextUtils.isEmpty(orderId)) {
            this.orderId = orderId;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderId", orderId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Before super, whose unbind clears mapView.
        mapView.onDestroy();
        super.onDestroy();
        // Stops all three intervals so no tick reaches the presenter after the screen is gone.
        RxHelper.unsubscribe(carListSubscription, pollingSubscription, vehicleTrackSubscription);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes with error code 12 are dropped before any other check.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 12) {
            return;
        }
        if (locationChangedListener != null && aMapLocation != null) {
            // Only error-free fixes are kept. They are saved under "userLatLng" for the route and
            // navigation queries, copied into the global context and forwarded to the map's
            // location listener.
            if (aMapLocation.getErrorCode() == 0) {
                userLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                PreferenceUtils.putObject(getRxContext(), "userLatLng", userLatLng);
                city = aMapLocation.getCity();
                GlobalContext.getInstance().setLongitude(aMapLocation.getLongitude());
                GlobalContext.getInstance().setLatitude(aMapLocation.getLatitude());
                GlobalContext.getInstance().setLocationCity(city);
                locationChangedListener.onLocationChanged(aMapLocation);
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() == startMarkerTag) {
            openNavigationSheet(marker.getPosition());
        }

        // Returning true marks every marker click as handled, including clicks that open nothing.
        return true;
    }

    public void startTravelPolling(String orderId) {
        // Polls the order at once and then every 10 seconds, using the same subscription as call
        // polling.
        RxHelper.unsubscribe(pollingSubscription);
        pollingSubscription = Observable.interval(0, 10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (presenter != null) {
                        presenter.queryOrder(orderId);
                    }
                }, e -> {});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatusChanged(Placeholder object) {
        // Restarts the poller that matches the current state; any other state, including 0, does
        // nothing.
        if (state == STATE_TRAVELING) {
            startTravelPolling(orderId);
        } else if (state == STATE_WAITING || state == STATE_CALLING) {
            startCallPolling(callId);
        }
    }


    /**
     * 收到订单号后切换到行程中状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(StringHolder object) {
        if (!TextUtils.isEmpty(object.getValue())) {
            // Removes the map overlays and then drops the stale marker references, so the next
            // order reply finds pointMarkers empty and asks for route points again.
            aMap.clear(true);
            pointMarkers.clear();
            vehicleMarkers.clear();
            // 20 matches none of the state constants, so isCallingState returns false and back or
            // the left button close the screen without the cancel dialog.
            state = 20;
            orderId = object.getValue();
            mTitle.setTitle("行程中");
            // Travel polling replaces call polling because both use one subscription.
            showTravelingState(orderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishOkToPay(String object) {
        // Any non-empty string event closes the screen.
        if (!TextUtils.isEmpty(object)) {
            finish();
        }
    }

}
