/*
 * Drives the home map. It locates the user, reverse-geocodes each new map centre, and loads cars,
 * outlets and parking polygons around it through CarInfoPresenter. Each marker's title packs the
 * data a click needs; a click parses it, opens a bottom popup on one shared content view and pages
 * that marker's cars into CarAdapter, from which an order starts. Camera callbacks, popup
 * dismissal and marker clicks coordinate through shared flags such as skipCameraChange and
 * requestIndex. EventBus delivers time-picker requests, list refreshes and a string that syncs
 * insurance and pay choices across cards. Static fields share shop, host and tip data with other
 * screens.
 */
package com.fendatix.changan.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.changan.R;
import com.fendatix.changan.api.OrderApi;
import com.fendatix.changan.api.ServiceApi;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.HomeTipBean;
import com.fendatix.changan.bean.InstantCarDetailBean;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.bean.InstantOutLetsBean;
import com.fendatix.changan.bean.InstantParkingLets;
import com.fendatix.changan.bean.LatLonBean;
import com.fendatix.changan.bean.LongOrShortHostBean;
import com.fendatix.changan.bean.LongShortRentCityBean;
import com.fendatix.changan.event.RefreshEvent;
import com.fendatix.changan.event.TakeTimeEvent;
import com.fendatix.changan.presenter.instant.CarInfoPresenter;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.utils.MarkerAnimations;
import com.fendatix.changan.utils.NavigationHelper;
import com.fendatix.changan.utils.PermissionChecker;
import com.fendatix.changan.utils.SettingsIntents;
import com.fendatix.changan.rxapp.BaseMvpFragment;
import com.fendatix.changan.ui.adapter.HomeTipAdapter;
import com.fendatix.changan.ui.adapter.LoadMoreAdapter;
import com.fendatix.changan.ui.adapter.PageAdapter;
import com.fendatix.changan.ui.activity.BaseWebActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.car.AddressSearchActivity;
import com.fendatix.changan.ui.activity.instant.InstantCarAskForActivity;
import com.fendatix.changan.ui.activity.instant.InstantCarUsingActivity;
import com.fendatix.changan.ui.activity.instant.InstantOrderFreezeFreezeDepositionActivity;
import com.fendatix.changan.view.instant.CarInfoView;
import com.fendatix.changan.widget.TimePickerForMinute;
import com.fendatix.common.api.ManagerFactory;
import com.fendatix.common.base.BasePresenter;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.fendatix.common.utils.java.PreferenceUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FileName: CarInfoFragment
 *
 * @description: 首页车辆信息列表
 */
public class CarInfoFragment extends BaseMvpFragment implements View.OnClickListener, AMapLocationListener, AMap.OnMarkerClickListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, CarInfoView {

    /**
     * The presenter comes from newPresenter, so a subclass can supply its own. Every later use
     * casts presenter back to CarInfoPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The arguments bundle is empty, and getArguments is not read in this class.
     */
    public static CarInfoFragment newInstance() {
        CarInfoFragment carInfoFragment = new CarInfoFragment();
        Bundle args = new Bundle();
        carInfoFragment.setArguments(args);
        return carInfoFragment;
    }

    /**
     * A null event is ignored. Otherwise a bottom time picker opens, and its choice goes back
     * through the event's callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedTakeTimeCommand(TakeTimeEvent ev) {
        if (ev != null) {
            showTimePicker(ev);
        }
    }

    /**
     * Opens a focusable, outside-touchable popup at the bottom, so a tap outside dismisses it like
     * Cancel. The picker is seeded with the event's data. The shown time starts half an hour after
     * the current time rounded up to ten minutes.
     */
    private void showTimePicker(final TakeTimeEvent ev) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_minute_layout_for_car_info, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.setFocusable(true);

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_car_info, null);
        window.showAtLocation(layout, Gravity.BOTTOM, 0, 0);

        final TimePickerForMinute timePickerForMinute = (TimePickerForMinute) view.findViewById(R.id.timePicker);
        timePickerForMinute.setData(ev.getData());
        final TextView tvSure = (TextView) view.findViewById(R.id.id_txt_sure);
        TextView tvCancel = (TextView) view.findViewById(R.id.id_txt_cancel);
        final TextView tvCheckTime = (TextView) view.findViewById(R.id.tvCheckTime);
        final Calendar now = Calendar.getInstance();
        // Rounds the current minute up to a multiple of ten. At 10:43, 43/10.0 = 4.3, ceil gives
        // 5, and the minute becomes 50. At 10:57 it becomes 60, which the lenient Calendar rolls
        // to 11:00; at 10:40 it stays 40.
        int m = (int) Math.ceil((double) (DateTimeUtils.getMinute(now.getTime()) / 10.0));
        now.set(Calendar.MINUTE, m * 10);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        final Calendar selectedCalendar = Calendar.getInstance();
        // The first selection is 30 minutes after the rounded base, e.g. 10:50 becomes 11:20, and
        // stays so until the picker changes.
        selectedCalendar.setTimeInMillis(now.getTimeInMillis() + 30 * 60 * 1000);
        tvCheckTime.setText(DateTimeUtils.formatDate(selectedCalendar.getTime(), "MM-dd HH:mm"));
        // Each picker change recomputes the selection from the fixed rounded base, not from the
        // previous selection.
        timePickerForMinute.setonDateChangeListener(() -> postTimeUpdate(timePickerForMinute, selectedCalendar, now, tvCheckTime));
        tvSure.setOnClickListener(v -> confirmTime(ev, selectedCalendar, window, v));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    private void postTimeUpdate(final TimePickerForMinute timePickerForMinute, final Calendar selectedCalendar, final Calendar now, final TextView tv) {
        // The text update goes through runOnUiThread, so the TextView is touched only on the UI
        // thread.
        getRxContext().runOnUiThread(() -> updateTimeText(timePickerForMinute, selectedCalendar, now, tv));

    }

    /**
     * The picker's minute value is an offset in minutes added to the rounded base. For example,
     * base 10:50 with value "45" gives 11:35. The value must parse as an integer, or parseInt
     * throws.
     */
    static void updateTimeText(TimePickerForMinute timePickerForMinute, Calendar selectedCalendar, Calendar now, TextView tv) {
        int m = Integer.parseInt(timePickerForMinute.getmMinute().value);
        selectedCalendar.setTimeInMillis(now.getTimeInMillis() + m * 60 * 1000);
        tv.setText(DateTimeUtils.formatDate(selectedCalendar.getTime(), "MM-dd HH:mm"));
    }

    /**
     * Passes the same Calendar object the picker has been editing to the callback, with its MM-dd
     * HH:mm label, then closes the popup.
     */
    private static void confirmTime(TakeTimeEvent ev, Calendar selectedCalendar, PopupWindow window, View tvSure) {
        ev.getCallback().onTimeSelected(selectedCalendar, DateTimeUtils.formatDate(selectedCalendar.getTime(), "MM-dd HH:mm"));
        window.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedRefreshCommand(RefreshEvent ev) {
        // Nothing happens until a marker has been selected, because requestCars branches on
        // selectedMarkerType. A zero pkl id in the event falls back to lastPklId, the id sent with
        // the last outlet request. The car id and page index are taken as given, and the current
        // selection is reloaded.
        if (ev != null && !TextUtils.isEmpty(selectedMarkerType)) {
            long carId = ev.getCarId();
            long pkId = ev.getPklId();
            int pageIndex = ev.getPageIndex();
            if (pkId == 0) {
                pkId = lastPklId;
            }

            selectedCarId = carId;
            this.pageIndex = pageIndex;
            selectedPklId = pkId;

            requestCars();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_info;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    protected CarInfoPresenter newPresenter() {
        return new CarInfoPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views outside the car popup are found here by hand. initViews must run before any
        // lifecycle call that touches mMapView or aMap.
        View layout = inflater.inflate(R.layout.fragment_car_info, container, false);
        mapTopSpacer = layout.findViewById(R.id.viewForLetMapGoTop);
        homeTipsView = (RecyclerView) layout.findViewById(R.id.recyclerView);
        cityNoServiceLayout = (LinearLayout) layout.findViewById(R.id.linearForCityNoService);
        initViews(savedInstanceState, layout);

        return layout;
    }

    private void initViews(Bundle savedInstanceState, View layout) {
        mMapView = (MapView) layout.findViewById(R.id.id_map);
        topBarLayout = (LinearLayout) layout.findViewById(R.id.id_ll_top);

        layout.findViewById(R.id.linearSearchLocation).setOnClickListener(this);
        layout.findViewById(R.id.imgInstantGuide).setOnClickListener(this);
        layout.findViewById(R.id.imgLocation).setOnClickListener(this);
        // MapView needs onCreate with the saved state before setupAMap calls getMap.
        mMapView.onCreate(savedInstanceState);
        // Order matters: popup views first, then the map, then the location client, then the
        // geocoder that searchAddress uses.
        initDialogViews();
        setupAMap();
        initLocationClient();
        initGeocoder();
    }

    private void initDialogViews() {
        // The popup content is inflated once and reused by every PopupWindow built in
        // showMarkerInfo. Its texts and list keep their values from one marker to the next until
        // overwritten.
        popupContentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_for_car_info, null);
        addressNameText = (TextView) popupContentView.findViewById(R.id.id_txt_addr_name);
        distanceText = (TextView) popupContentView.findViewById(R.id.id_txt_addr_distance);
        addressDetailText = (TextView) popupContentView.findViewById(R.id.id_txt_addr_detail);
        closeImage = (ImageView) popupContentView.findViewById(R.id.id_img_close);

        closeImage.setOnClickListener(this::dismissPopup);
        carNavImage = (ImageView) popupContentView.findViewById(R.id.id_img_car_nav);
        preOrderLayout = (RelativeLayout) popupContentView.findViewById(R.id.id_rl_pre_order);
        preOrderText = (TextView) popupContentView.findViewById(R.id.id_txt_pre_order);
        preOrderText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        preOrderText.getPaint().setAntiAlias(true);// 抗锯齿

        noCarsLayout = (LinearLayout) popupContentView.findViewById(R.id.id_ll_no_cars);
        carRecyclerView = (RecyclerView) popupContentView.findViewById(R.id.id_recycler_view);
    }

    /**
     * Dismissing fires the listener set in showMarkerInfo, which restores the top bar and resets
     * requestIndex through focusOnLatLng.
     */
    private void dismissPopup(View v) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard matters because onStart runs on every return to the foreground, and EventBus
        // throws when an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.unregister(this);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        loadHomeTips();
        scheduleLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // An open car popup is closed on resume; its dismiss listener then restores the top bar.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }

        // A host set through setPendingHost with positive coordinates recentres the map once and
        // is cleared. The resulting camera-finish callback reverse-geocodes the new centre, which
        // reloads only when the city differs. Hosts with zero or negative coordinates fall through
        // to a normal scheduled load.
        if (pendingHost != null && pendingHost.getLat() > 0 && pendingHost.getLon() > 0) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(pendingHost.getLat(), pendingHost.getLon())));
            pendingHost = null;
        } else {
            scheduleLoad();
        }
        loadHomeTips();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 销毁定位
     */
    @Override
    public void onDestroy() {
        // The location client is destroyed and locatedOnce is cleared, so a new instance recenters
        // on its first fix.
        super.onDestroy();
        releaseLocation();
        locatedOnce = false;
    }

    /**
     * MapView needs onDestroy to free its resources. It runs before super unbinds the views, which
     * clears mMapView.
     */
    @Override
    public void onDestroyView() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Destroys the client and drops both references so initLocationClient can build fresh ones.
     * deactivate also destroys the client but keeps locationOption.
     */
    private void releaseLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView writes its state into the same bundle it later receives in onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    private void initGeocoder() {
        // Results arrive in onRegeocodeSearched. That one callback serves both map-centre lookups
        // and the car address lookup started in showMarkerInfo.
        geocodeSearch = new GeocodeSearch(getActivity());
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    private void setupAMap() {
        // getMap is called only while aMap is null. Below, gestures are limited to pan and zoom,
        // and pinch zoom keeps the map centre fixed under the centre marker.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // 设置定位监听
        aMap.setLocationSource(this);
        // 默认缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // 显示罗盘
        aMap.getUiSettings().setCompassEnabled(false);
        // 定位按钮的显示
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 是否开启旋转手势
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // 禁止倾斜手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        // 以地图中心为目标进行缩放
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        // 对marker标注点点击响应事件
        aMap.setOnMarkerClickListener(this);
        // 显示定位层并可触发定位,默认是false
        aMap.setMyLocationEnabled(true);

        // The last fix saved by onLocationChanged is restored, so the map opens there before a new
        // fix arrives. When nothing is stored, the camera keeps its default target.
        LatLng currentLatLng = PreferenceUtils.getObject(getRxContext(), "userLatLng", LatLng.class);
        if (currentLatLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLng(currentLatLng));
        }

        // Only touch-down times are kept; onCameraChangeFinish compares against them to tell a
        // quick tap from a drag.
        aMap.setOnMapTouchListener(this::recordTouchDown);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            //地图产生移动时，参数cameraPosition为移动后的位置
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // currentZoom stays 0 until the first fix sets it to 15, so zoom changes are
                // tracked only after that. Any later zoom difference sets zoomChanged.
                if (currentZoom != 0 && cameraPosition.zoom != currentZoom) {
                    currentZoom = cameraPosition.zoom;
                    zoomChanged = true;
                }
                // A false flag means the next camera finish comes from the fragment's own move:
                // recentring, a marker click or popup dismissal. That finish is swallowed once and
                // the flag re-armed.
                if (!skipCameraChange) {
                    skipCameraChange = true;
                    return;
                }
                // A finish within 200 ms of a touch-down, with no zoom change, counts as a tap,
                // and the map animates back to the last centre. For example, touch at t and finish
                // at t+150 recentres, while a finish at t+400 reverse-geocodes the new centre.
                if (System.currentTimeMillis() - touchDownTime < 200 && !zoomChanged) {
                    moveCameraToCenter();
                    return;
                }
                // The query point and centerLatLng both record the new centre; centerLatLng is
                // what moveCameraToCenter returns to.
                regeocodePoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                centerLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                searchAddress(regeocodePoint);
            }
        });


        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The centre marker is added once the map has loaded, at the screen position of
                // the camera target.
                addCenterMarker(false);
            }
        });
    }

    private void recordTouchDown(MotionEvent motionEvent) {
        // Only ACTION_DOWN updates the timestamp; moves and ups leave it as is.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownTime = System.currentTimeMillis();
                break;

            default:
                break;
        }
    }

    private void initLocationClient() {
        // Builds a one-shot, high-accuracy client with address lookup and a 180000 ms HTTP
        // timeout, using GlobalContext rather than the activity. It is not started here, so each
        // caller calls startLocation itself.
        locationClient = new AMapLocationClient(GlobalContext.getInstance());
        locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationOption.setHttpTimeOut(180000);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
    }

    private void loadHomeTips() {
        // Tips are requested with the user token only when logged in, and the answer comes back
        // through showHomeTips. Logged-out users get the list hidden without a request.
        if (GlobalContext.getInstance().isLoggedIn()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            ((CarInfoPresenter) presenter).getHomeTips(params);
        } else {
            homeTipsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHomeTips(ArrayList<HomeTipBean> list) {
        // The list is also kept in the public static homeTips, even when null or empty.
        homeTips = list;
        if (list != null && list.size() > 0) {
            homeTipsView.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are set on each call, replacing the previous list.
            HomeTipAdapter homeTipAdapter = new HomeTipAdapter(getActivity(), list, R.layout.layout_home_instant_tip);
            homeTipsView.setLayoutManager(new LinearLayoutManager(getActivity()));
            homeTipsView.setAdapter(homeTipAdapter);
        } else {
            homeTipsView.setVisibility(View.GONE);
        }
    }

    /**
     * 响应逆地理编码
     */
    public void searchAddress(LatLonPoint latLonPoint) {
        if (latLonPoint != null) {
            // Reverse-geocodes within a 200 metre radius in AMap coordinates. The call is
            // asynchronous and answers in onRegeocodeSearched; a null point sends nothing.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    private void addCenterMarker(boolean turnRed) {
        // The marker is anchored at its bottom centre and pinned to the screen pixels of the
        // camera target, so it stays at one screen spot while the map pans. Its title "center
        // marker" has no comma, so handleMarkerClick drops its clicks.
        LatLng centerLatLng = aMap.getCameraPosition().target;
        centerScreenPoint = aMap.getProjection().toScreenLocation(centerLatLng);
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.marker_for_map_search_layout, null);
        centerMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1f).title("center marker").icon(BitmapDescriptorFactory.fromView(markerView)));

        centerMarker.setInfoWindowEnable(false);

        centerMarker.setPositionByPixels(centerScreenPoint.x, centerScreenPoint.y);
    }

    public void animateCenterMarker() {
        if (centerMarker != null) {
            LatLng currentLatLng = centerMarker.getPosition();
            // Moves the marker's position up by 20 dp: the position is converted to pixels, y is
            // reduced, and the result is converted back to a LatLng target. The 300 ms translate
            // then uses easeInOut, which turns it into a hop.
            Point screenPoint = aMap.getProjection().toScreenLocation(currentLatLng);
            screenPoint.y -= DensityUtils.dp2px(getActivity(), 20);
            LatLng target = aMap.getProjection().fromScreenLocation(screenPoint);
            TranslateAnimation translateAnimation = new TranslateAnimation(target);
            translateAnimation.setInterpolator(input -> easeInOut(input));
            translateAnimation.setDuration(300);
            centerMarker.setAnimation(translateAnimation);
            centerMarker.startAnimation();
        }
    }

    /**
     * The curve rises and falls back. n=0 gives 0, n=0.25 gives 0.375 and n=0.5 gives 0.5. Then
     * n=0.75 gives 0.5 − √(0.25·0.75) ≈ 0.067 and n=1 gives 0. So the marker climbs halfway, 10 dp
     * of the 20 dp target, and lands where it started.
     */
    private static float easeInOut(float n) {
        if (n <= 0.5) {
            return (float) (0.5 - 2 * (0.5 - n) * (0.5 - n));
        } else {
            return (float) (0.5 - Math.sqrt((n - 0.5f) * (1.5f - n)));
        }
    }

    private void moveCameraToCenter() {
        // Does nothing when no centre is known or it is exactly (0,0). Clearing skipCameraChange
        // makes onCameraChangeFinish ignore this animation's finish, so recentring does not start
        // another lookup.
        if (centerLatLng != null && (centerLatLng.latitude != 0 || centerLatLng.longitude != 0)) {
            skipCameraChange = false;
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(centerLatLng));
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // AMap calls this through LocationSource once the my-location layer is enabled. The
        // listener is always stored, and onLocationChanged ignores fixes while it is null. A
        // client is built and started here only when none exists. That fallback uses the activity
        // context and high-accuracy mode only, without the one-shot and address options of
        // initLocationClient.
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getActivity());
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);

            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener makes onLocationChanged ignore late successful fixes. The client
        // is stopped and destroyed, but locationOption is kept.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    private void showLocationDeniedDialog() {
        // The dialog is built once and reused, and its positive action opens the app settings. It
        // is shown only when not already visible, so repeated fixes with error code 12 do not
        // stack dialogs.
        if (locationDialog == null) {
            locationDialog = new MaterialDialog.Builder(getActivity()).a((CharSequence) "提示").b(false).b("请前去设置中打开定位权限，否则无法使用云帆用车app").c("去设置").a((MaterialDialog dialog, DialogAction which) -> openLocationSettings(dialog, which)).h();
        }
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }

    }

    private void openLocationSettings(MaterialDialog dialog, DialogAction which) {
        // Request code 103 is matched in onActivityResult, which restarts location when the user
        // comes back.
        Intent intent = SettingsIntents.getAppSettingsIntent(GlobalContext.getContext());
        startActivityForResult(intent, 103);
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 12 opens the settings dialog. Other results count only with error code 0 and
        // while an activation listener is stored. Each such fix is saved for setupAMap. Only the
        // first fix after locatedOnce was cleared recentres at zoom 15, publishes coordinates and
        // city to GlobalContext, and requests rent cities, whose answer fills shopNames.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 12) {
            showLocationDeniedDialog();
        } else if (locationListener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            userLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            PreferenceUtils.putObject(getRxContext(), "userLatLng", userLatLng);
            if (!locatedOnce) {
                locatedOnce = true;

                // moveCamera sets zoom 15 at once, then the centre is animated. Setting
                // currentZoom to 15 turns on zoom tracking in onCameraChangeFinish.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                currentZoom = 15;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(userLatLng));
                city = aMapLocation.getCity();// 城市

                GlobalContext.getInstance().setLongitude(aMapLocation.getLongitude());
                GlobalContext.getInstance().setLatitude(aMapLocation.getLatitude());
                GlobalContext.getInstance().setLocationCity(city);
                ((CarInfoPresenter) presenter).getRentCities();
                // This starts no lookup; searchAddress is called from onCameraChangeFinish with
                // the centre it reports.
                regeocodePoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }

        }
    }

    /**
     * Marker点击时，回调此接口
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only titled markers are parsed, and clearing skipCameraChange swallows the next camera
        // finish. The method returns true for every marker, marking the click as handled by this
        // listener.
        if (!TextUtils.isEmpty(marker.getTitle())) {
            skipCameraChange = false;
            handleMarkerClick(marker.getTitle());
        }
        return true;
    }

    @Override
    public void showCars(List<InstantCarDetailBean> cars, boolean hasMore) {
        // hasMore is read by the load-more listener before it asks for another page.
        this.hasMore = hasMore;

        // A requestIndex of 0 or 1 means a first page. Car-marker requests never advance it, so it
        // stays 0 for them; the first outlet request leaves it at 1. A first page replaces the
        // layout manager, adapter and load-more helper and resets the insurance and unit-pay
        // choices. Later pages append to the existing adapter.
        if (requestIndex == 0 || requestIndex == 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            carRecyclerView.setLayoutManager(linearLayoutManager);
            carAdapter = new CarAdapter();
            loadMoreAdapter = new LoadMoreAdapter(getActivity(), carRecyclerView);
            loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    if (CarInfoFragment.this.hasMore) {
                        // While hasMore holds, the helper is set to state 2 and another page is
                        // requested; otherwise it is set to state 5.
                        loadMoreAdapter.setState(2);
                        requestCars();
                    } else {
                        loadMoreAdapter.setState(5);
                    }
                }
            });
            selectInsurance = true;
            selectUnitPay = false;

            // Only outlet markers whose first page has more than one car get the load-more footer.
            // hasFooter is what CarAdapter.getItemCount counts, so a single car or a car marker
            // shows no footer.
            if (selectedMarkerType != null && !selectedMarkerType.equals(MARKER_CAR_TYPE) && cars.size() > 1) {
                hasFooter = true;
                carAdapter.setFooterView(loadMoreAdapter.getFooterView());
            } else {
                hasFooter = false;
            }
            carRecyclerView.setAdapter(carAdapter);
        }

        // Each car takes the current insurance and unit-pay flags so its card opens with them. The
        // popup title becomes the first car's name.
        if (cars != null && cars.size() > 0) {
            addressNameText.setText(cars.get(0).getName());
            List<InstantCarDetailBean> availableCars = new ArrayList<>();
            for (int i = 0; i < cars.size(); i++) {
                InstantCarDetailBean car = cars.get(i);
                car.setSelectUnitPay(selectUnitPay);
                car.setSelectInsurance(selectInsurance);
                availableCars.add(car);
            }
            carAdapter.addCars(availableCars);
            carAdapter.notifyDataSetChanged();
        } else if (requestIndex == 0 || requestIndex == 1) {
            carRecyclerView.setAdapter(null);
            showNoCars();
        } else {
            hideNoCars();
        }
    }

    /**
     * Type tokens written as the first comma field of marker titles. They are compared in
     * showMarkerInfo, requestCars, hideTopBar and onRegeocodeSearched, and requestCars treats any
     * type other than the car type as an outlet.
     */
    private final static String MARKER_CAR_TYPE = "MARKER_CAR";
    private final static String MARKER_OUTLETS_EMPTY_TYPE = "MARKER_OUTLETS_EMPTY";
    private final static String MARKER_OUTLETS_SOCIETY_TYPE = "MARKER_OUTLETS_SOCIETY";
    private final static String MARKER_OUTLETS_UNIT_TYPE = "MARKER_OUTLETS_UNIT";

    private void handleMarkerClick(String title) {
        // A title splits into type, lat, lon, car id, pkl id, name and space, plus an optional
        // eighth EmptyUnitMarker. Fewer than seven fields is ignored. Empty names and spaces are
        // written as a single space because split drops trailing empty strings: "A,1,2,3,4,,"
        // would give five fields and be ignored.
        String[] info = title.split(",");
        if (info.length < 7) {
            return;
        }
        LatLng targetLatLng = new LatLng(Double.parseDouble(info[1]), Double.parseDouble(info[2]));
        moveToLatLng(targetLatLng, 100);
        moveToDefault(100);
        showMarkerInfo(info);
    }

    private void moveToLatLng(LatLng targetLatLng, float offset) {
        Point targetPoint = aMap.getProjection().toScreenLocation(targetLatLng);
    }

    private void moveToDefault(float offset) {
        Point targetPoint = aMap.getProjection().toScreenLocation(new LatLng(defaultLat, defaultLng));
    }

    /**
     * 地理编码回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * Requests markers around the point for the category selected on HomeActivity; the answer
     * arrives in showMapData. The fragment must be attached to a HomeActivity, or the cast fails.
     */
    private void loadCarsAt(double lat, double lng) {
        ((CarInfoPresenter) presenter).beforeMapDataRequest();
        ((CarInfoPresenter) presenter).getMapData(lat, lng, ((HomeActivity) getActivity()).getCategory());
    }

    /**
     * 逆地理编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // One callback serves two kinds of lookup. With the popup open on a car marker, the
        // formatted address replaces the detail line. With no popup, the result is a new map
        // centre. With the popup open on an outlet, the result is dropped.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (null != regeocodeResult && null != regeocodeResult.getRegeocodeAddress() && null != regeocodeResult.getRegeocodeAddress().getFormatAddress()) {
                if (popupWindow != null && popupWindow.isShowing() && selectedMarkerType.equals(MARKER_CAR_TYPE)) {
                    addressDetailText.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());//点击了车辆之后地址信息
                } else if (popupWindow == null || !popupWindow.isShowing()) {
                    String province = regeocodeResult.getRegeocodeAddress().getProvince();
                    // The city goes to HomeActivity and the centre marker hops. The query point
                    // becomes defaultLat/defaultLng, which the next load and the marker distance
                    // use.
                    String city = regeocodeResult.getRegeocodeAddress().getCity();
                    ((HomeActivity) getActivity()).setCity(city);
                    animateCenterMarker();

                    double lat = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
                    double lon = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
                    defaultLat = lat;
                    defaultLng = lon;
                    // Map data reloads only when the city changes. Panning within one city updates
                    // defaultLat/defaultLng but schedules no load here. The first such result
                    // loads because lastCity starts null.
                    if (TextUtils.isEmpty(lastCity) || !lastCity.equals(city)) {
                        System.out.println("loadPalking();---》加载数据");

                        scheduleLoad();

                        lastCity = city;
                        // shopNames is a comma-led list such as ",A,B", so searching for "," +
                        // city finds a name at its start; a city not found shows the no-service
                        // banner. Before rent cities arrive, shopNames is null and the banner
                        // keeps its state.
                        if (!TextUtils.isEmpty(shopNames)) {
                            if (shopNames.indexOf("," + lastCity) != -1) {
                                cityNoServiceLayout.setVisibility(View.GONE);
                            } else {
                                cityNoServiceLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            } else {
                Log.e("locationChange", "获取地址失败");
            }
        } else {
            Log.e("locationChange", "获取地址失败");
        }

    }

    private void scheduleLoad() {
        // Skipped while the car popup is showing. Otherwise any pending task is removed and a new
        // one is posted 100 ms later, so calls within 100 ms collapse into one load.
        if (popupWindow == null || !popupWindow.isShowing()) {
            if (locationTask != null) {
                handler.removeCallbacks(locationTask);
            }
            // The task captures defaultLat/defaultLng at posting time; changes made before it runs
            // are not seen.
            handler.postDelayed(locationTask = new LocationTask(defaultLat, defaultLng), 100);
        }
    }

    private class LocationTask implements Runnable {
        private double lat;
        private double lng;

        public LocationTask(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void run() {
            loadCarsAt(this.lat, this.lng);
        }
    }


    /**
     * The popup background changes with the no-cars layout, so the two are always switched
     * together here and in hideNoCars.
     */
    private void showNoCars() {
        noCarsLayout.setVisibility(View.VISIBLE);
        popupContentView.setBackgroundResource(R.mipmap.icon_car_info_dialog_bg);
    }

    private void hideNoCars() {
        noCarsLayout.setVisibility(View.GONE);
        popupContentView.setBackgroundResource(R.mipmap.bg_for_car_info_dialog);
    }

    private void showMarkerInfo(final String[] info) {
        // selectedMarkerType must be set before hideTopBar, which sizes the spacer from it. In
        // outlet titles, field 3 holds the pkl id, so selectedCarId then carries that id into
        // getOutletCars.
        selectedMarkerType = info[0];
        selectedCarId = Long.valueOf(info[3]);
        pageIndex = 1;
        selectedPklId = Long.valueOf(info[4]);
        hideTopBar();
        final LatLng currentPosition = new LatLng(Double.parseDouble(info[1]), Double.parseDouble(info[2]));
        // Distance is measured from the last reverse-geocoded map centre, not the user's fix, and
        // rounded: 123.6 m shows as 124m.
        float distance = AMapUtils.calculateLineDistance(new LatLng(defaultLat, defaultLng), currentPosition);
        distanceText.setText(Math.round(distance) + "m");
        carNavImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts from userLatLng, which stays null until a successful fix.
                NavigationHelper.navigate(getActivity(), userLatLng, currentPosition);
            }
        });

        // Each click wraps the shared content view in a new PopupWindow. Its dismiss listener
        // restores the map state through focusOnLatLng.
        popupWindow = new PopupWindow(popupContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(() -> focusOnLatLng(currentPosition));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_car_info, null);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        // Only car markers reverse-geocode their spot. The answer arrives after the detail text
        // set below and overwrites it with the formatted address.
        if (selectedMarkerType.equals(MARKER_CAR_TYPE)) {
            searchAddress(new LatLonPoint(currentPosition.latitude, currentPosition.longitude));
        }
        addressNameText.setText(info[5] + " ");
        addressDetailText.setText(info[6] + " ");
        // Loads the first page for this marker; pageIndex was reset to 1 above.
        requestCars();

        // Pre-order shows only for unit users on a unit outlet, or on an empty unit outlet tagged
        // EmptyUnitMarker. Its click checks login and verification, then opens
        // InstantCarAskForActivity in mode 3 for the selected pkl id.
        if (HomeActivity.isUnitUser() && (info[0].equals("MARKER_OUTLETS_UNIT") || info[info.length - 1].equals("EmptyUnitMarker"))) {
            preOrderLayout.setVisibility(View.VISIBLE);
            preOrderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PermissionChecker.checkLogin(getActivity()) || !PermissionChecker.checkVerified(getActivity())) {
                        return;
                    }
                    String stationName = TextUtils.isEmpty(info[6]) ? info[5] : info[6];
                    startActivity(InstantCarAskForActivity.newIntent(3, selectedPklId, stationName));
                }
            });
        } else {
            preOrderLayout.setVisibility(View.GONE);
        }

    }

    private void focusOnLatLng(LatLng latLng) {
        // Runs on popup dismiss. It shows the top bar, resets requestIndex so the next list builds
        // a fresh adapter, and clears skipCameraChange so the next camera finish is ignored.
        showTopBar();
        requestIndex = 0;
        skipCameraChange = false;
        moveToLatLng(latLng, -100);
        moveToDefault(-100);
    }

    private void requestCars() {
        // hideNoCars runs first so an earlier empty state does not linger while loading, and
        // selectedMarkerType must be non-null. Car markers fetch one car's detail by id at
        // pageIndex. Other types fetch the outlet's cars, store the pkl id in lastPklId, and send
        // requestIndex before incrementing it, so outlet requests send 0, 1, 2 and so on.
        hideNoCars();
        if (selectedMarkerType.equals(MARKER_CAR_TYPE)) {
            ((CarInfoPresenter) presenter).beforeCarDetailRequest();
            ((CarInfoPresenter) presenter).getCarDetail(Long.valueOf(selectedCarId), pageIndex);
        } else {
            ((CarInfoPresenter) presenter).beforeOutletCarsRequest();
            lastPklId = selectedPklId;
            ((CarInfoPresenter) presenter).getOutletCars(selectedCarId, requestIndex++, pageIndex, selectedPklId);
        }
    }


    private void showTopBar() {
        // Shows the top bar, tells HomeActivity the car info is hidden, and shrinks the spacer
        // view to a near-zero height.
        topBarLayout.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).onCarInfoHidden();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), 0.0001f));
        mapTopSpacer.setLayoutParams(params);
    }

    private void hideTopBar() {
        ((HomeActivity) getActivity()).onCarInfoShown();
        topBarLayout.setVisibility(View.GONE);
        float offsetY = 0f;
        if (!TextUtils.isEmpty(selectedMarkerType) && selectedMarkerType.equals(MARKER_OUTLETS_EMPTY_TYPE)) {
            offsetY = 100f;
        } else {
            offsetY = 300f;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getActivity(), offsetY));
        mapTopSpacer.setLayoutParams(params);
    }

    @Override
    public void showMapData(InstantDotsCarParkingBean carParkingBean) {
        // A null bean changes nothing. When all three lists are empty, the map is cleared and only
        // the centre marker is added back. Otherwise everything is cleared and redrawn as outlets,
        // then parking polygons, then cars. Overlap is settled by z-index: society outlets 3, unit
        // outlets 2, cars 1, empty outlets 0.
        if (carParkingBean != null) {
            List<InstantCarDetailBean> carList = carParkingBean.getCarList();
            List<InstantOutLetsBean> outlets = carParkingBean.getOutlets();
            List<InstantParkingLets> parking = carParkingBean.getParking();

            Log.e("JP", "车辆列表:" + carList.toString());
            Log.e("JP", "网店列表:" + outlets.toString());

            if (!isNotEmpty(carList) && !isNotEmpty(outlets) && !isNotEmpty(parking)) {
                clearMap(true);
            } else {
                // One MarkerOptions is shared by all markers; each create method sets position,
                // icon and z-index before addMarker.
                if (markerOptions == null) {
                    markerOptions = new MarkerOptions();
                }
                clearMap(false);
                addOutletMarkers(outlets);
                addParkingAreas(parking);
                addCarMarkers(carList);
            }
        }
    }

    private boolean isNotEmpty(List list) {
        // A null list counts as empty.
        return list != null && list.size() != 0;
    }

    private void addCarMarkers(List<InstantCarDetailBean> carList) {
        // 车辆坐标
        for (InstantCarDetailBean carItem : carList) {
            startBounce(createCarMarker(carItem));
        }
    }

    private void addOutletMarkers(List<InstantOutLetsBean> outlets) {
        //添加坐标
        for (InstantOutLetsBean outLetItem : outlets) {
            startBounce(createOutletMarker(outLetItem));
        }
    }

    private void addParkingAreas(List<InstantParkingLets> parking) {
        // Areas with a null or empty point list are skipped; drawPolygon then skips those with
        // fewer than three points.
        for (InstantParkingLets lets : parking) {
            List<LatLonBean> area = lets.getArea();
            if (isNotEmpty(area)) {
                drawPolygon(area);
            }
        }
    }

    private void drawPolygon(List<LatLonBean> area) {
        // One or two points draw nothing. The fill uses alpha 20 and the 1 dp stroke uses alpha
        // 100 of the same colour.
        if (area.size() < 3) {
            return;
        }
        List latLngList = new ArrayList();
        for (LatLonBean latLon : area) {
            latLngList.add(new LatLng(latLon.getLat(), latLon.getLon()));
        }

        PolygonOptions polygonOption = new PolygonOptions();
        for (Object point : latLngList) {
            polygonOption.add((LatLng) point);
        }
        polygonOption.strokeWidth(DensityUtils.dp2pxFloat(getActivity(), 1)) // 多边形的边框
                .fillColor(Color.argb(20, 41, 189, 195))// 多边形的填充色
                .strokeColor(Color.argb(100, 41, 189, 195));// 边框颜色
        aMap.addPolygon(polygonOption);
    }

    private void clearMap(boolean addCenterMarker) {
        // Clearing removes the centre marker too, so addCenterMarker always runs afterwards.
        aMap.clear(true);
        addCenterMarker(addCenterMarker);
    }


    private Marker createCarMarker(@NonNull InstantCarDetailBean item) {
        // A coordinate of exactly 0 on either axis skips the car and returns null, which
        // startBounce tolerates. The title packs type, lat, lon, car id, pkl id, name and space
        // for handleMarkerClick.
        Marker carMarker = null;
        double lon = item.getLon();
        double lat = item.getLat();
        if (lon != 0 && lat != 0) {
            final LatLng carLatLng = new LatLng(lat, lon);
            markerOptions.position(carLatLng);
            View carView = LayoutInflater.from(CarInfoFragment.this.getActivity()).inflate(R.layout.icon_map_marker_car_normal, null);
            markerOptions.icon(BitmapDescriptorFactory.fromView(carView));
            markerOptions.zIndex(1.0f);
            carMarker = aMap.addMarker(markerOptions);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(MARKER_CAR_TYPE)
                    .append(",").append(lat)
                    .append(",").append(lon)
                    .append(",").append(item.getCarId())
                    .append(",").append(item.getPklId())
                    .append(",").append(TextUtils.isEmpty(item.getName()) ? " " : item.getName())
                    .append(",").append(TextUtils.isEmpty(item.getSpace()) ? " " : item.getSpace());

            carMarker.setTitle(stringBuilder.toString());
            carMarker.setInfoWindowEnable(false);
        }
        return carMarker;
    }


    private Marker createOutletMarker(@NonNull InstantOutLetsBean item) {
        // An outlet with no cars is typed empty whatever its kind. With cars, type 0 gives a
        // society marker and type 1 a unit marker, each showing the car count. The title's car-id
        // slot repeats the pkl id. Zero coordinates are skipped, as for cars.
        Marker outletMarker = null;
        double lon = item.getLon();
        double lat = item.getLat();
        if (lon != 0 && lat != 0) {
            final LatLng AreaLatLng = new LatLng(lat, lon);
            markerOptions.position(AreaLatLng);
            View emptyMarkerView = LayoutInflater.from(CarInfoFragment.this.getActivity()).inflate(R.layout.icon_map_marker_outlets_empty_normal, null);
            View societyMarkerView = LayoutInflater.from(CarInfoFragment.this.getActivity()).inflate(R.layout.icon_map_marker_outlet_society_normal, null);
            View carUnitMarkerView = LayoutInflater.from(CarInfoFragment.this.getActivity()).inflate(R.layout.icon_map_marker_outlet_unit_normal, null);

            StringBuilder stringBuilder = new StringBuilder();
            if (item.getCarCount() == 0) {//为空的网点
                stringBuilder.append(MARKER_OUTLETS_EMPTY_TYPE).append(",");
                markerOptions.icon(BitmapDescriptorFactory.fromView(emptyMarkerView));
                markerOptions.zIndex(0.0f);
            } else if (item.getType() == 0) {//有车的社会网点
                stringBuilder.append(MARKER_OUTLETS_SOCIETY_TYPE).append(",");
                TextView txtCarAmount = (TextView) societyMarkerView.findViewById(R.id.id_txt_society_car_amount);
                txtCarAmount.setText("" + (item.getCarCount()));
                markerOptions.icon(BitmapDescriptorFactory.fromView(societyMarkerView));
                markerOptions.zIndex(3.0f);
            } else if (item.getType() == 1) {//有车的单位网点
                stringBuilder.append(MARKER_OUTLETS_UNIT_TYPE).append(",");
                TextView txtCarAmount = (TextView) carUnitMarkerView.findViewById(R.id.id_txt_unit_car_amount);
                txtCarAmount.setText("" + item.getCarCount());
                markerOptions.icon(BitmapDescriptorFactory.fromView(carUnitMarkerView));
                markerOptions.zIndex(2.0f);
            }

            stringBuilder.append(lat)
                    .append(",").append(lon)
                    .append(",").append(item.getPklId())
                    .append(",").append(item.getPklId())
                    .append(",").append(TextUtils.isEmpty(item.getName()) ? " " : item.getName())
                    .append(",").append(TextUtils.isEmpty(item.getSpace()) ? " " : item.getSpace());
            //单位网店车辆空的
            if (item.getCarCount() == 0 && item.getType() == 1) {
                // Empty unit outlets are typed empty but get an eighth field, so showMarkerInfo
                // can still offer pre-order.
                stringBuilder.append(",").append("EmptyUnitMarker");
            }

            outletMarker = aMap.addMarker(markerOptions);
            outletMarker.setTitle(stringBuilder.toString());
            outletMarker.setInfoWindowEnable(false);

        }
        return outletMarker;
    }

    private void startBounce(@NonNull Marker marker) {
        // Null markers from the create methods are skipped. One scale animation from 0.5 to 1.0
        // over 300 ms is built lazily and shared by every marker.
        if (marker != null) {
            if (bounceAnimation == null) {
                bounceAnimation = MarkerAnimations.createScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, 300, new LinearInterpolator());
            }
            marker.setAnimation(bounceAnimation);
            marker.startAnimation();
        }
    }

    @Override
    public void showRentCities(LongShortRentCityBean myCities) {
        // The user's own shop id is stored only when isMyAble is true, and the bean goes into the
        // static rentCityInfo. shopNames is rebuilt from every shop in every group, each name
        // prefixed by a comma: shops A and B give ",A,B". Null or empty groups add nothing.
        if (myCities.isMyAble()) {
            myShopId = myCities.getMy().getShId();
        }
        this.rentCityInfo = myCities;
        shopNames = "";
        for (Map.Entry<String, List<LongOrShortHostBean>> entry : myCities.getAll().entrySet()) {
            List<LongOrShortHostBean> list = entry.getValue();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    LongOrShortHostBean data = list.get(i);
                    shopNames += "," + data.getShName();
                }
            }
        }
    }

    /**
     * Static, so every instance and other screens see the same value.
     */
    public static long getMyShopId() {
        return myShopId;
    }

    public static void setMyShopId(long myShopId) {
        CarInfoFragment.myShopId = myShopId;
    }

    public static LongOrShortHostBean getPendingHost() {
        return pendingHost;
    }

    /**
     * The next onResume consumes and clears it, but only when both coordinates are positive.
     */
    public static void setPendingHost(LongOrShortHostBean longRentHost) {
        pendingHost = longRentHost;
    }

    @Override
    public void onClick(View v) {
        // Search opens AddressSearchActivity for REQUEST_CODE_ADDRESS. The guide requests service
        // content 8 from the presenter. The location button rebuilds the client.
        switch (v.getId()) {
            case R.id.linearSearchLocation://搜索地址
                startActivityForResult(AddressSearchActivity.newIntent("", ""), REQUEST_CODE_ADDRESS);
                break;
            case R.id.imgInstantGuide://使用指南
                ((CarInfoPresenter) presenter).getServiceContent(8);
                break;
            case R.id.imgLocation://回到用户定位点
                getRxContext().toastS("正在为您定位");
                // Clearing locatedOnce lets the next fix recentre the map. The client is rebuilt
                // with one-shot options and started.
                locatedOnce = false;
                releaseLocation();
                initLocationClient();
                locationClient.startLocation();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request from openLocationSettings; location restarts with a fresh client
        // whatever the result code. locatedOnce is not cleared here, so the map recentres only if
        // no fix has been taken yet.
        if (requestCode == 103) {
            releaseLocation();
            initLocationClient();
            locationClient.startLocation();
        }
        if (data != null) {
            switch (requestCode) {
                //搜索地址
                case REQUEST_CODE_ADDRESS:
                    // The search result carries a LatLonPoint under "poi". Moving the camera there
                    // lets onCameraChangeFinish reverse-geocode the point, which reloads on a city
                    // change.
                    regeocodePoint = data.getParcelableExtra("poi");
                    if (regeocodePoint != null) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(regeocodePoint.getLatitude(), regeocodePoint.getLongitude())));
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAdapter(String command) {
        // Receives plain String events; only REFRESH_CAR_UNIT_INSURE_DATA acts.
        if (command.equals(REFRESH_CAR_UNIT_INSURE_DATA)) {
            refreshInsureData();
        }
    }

    private void refreshInsureData() {
        // Copies the fragment-wide choices into every car and redraws, so toggling a box on one
        // card updates all cards. For example, unchecking insurance on one card sets
        // selectInsurance false, the event arrives, and every card rebinds unchecked. carAdapter
        // must exist, so showCars must have run.
        List<InstantCarDetailBean> cars = carAdapter.getCars();
        for (InstantCarDetailBean car : cars) {
            car.setSelectInsurance(selectInsurance);
            car.setSelectUnitPay(selectUnitPay);
        }
        carAdapter.notifyDataSetChanged();
    }


    /**
     * Holds the cars of the open marker plus an optional trailing footer from LoadMoreAdapter. The
     * footer is counted when the fragment's hasFooter is set and typed when footerView is set;
     * showCars sets both together on a fresh adapter.
     */
    public class CarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final static int TYPE_CAR = 1;
        final static int TYPE_FOOTER = 3;
        private View footerView = null;

        public List<InstantCarDetailBean> cars = new ArrayList<>();

        public void addCars(List<InstantCarDetailBean> cars) {
            // Appends only; a fresh list comes from the new adapter built in showCars.
            this.cars.addAll(cars);
        }

        public void addCar(InstantCarDetailBean carDetailBean) {
            this.cars.add(carDetailBean);
        }

        public List<InstantCarDetailBean> getCars() {
            return cars;
        }

        public void setFooterView(View footerView) {
            this.footerView = footerView;
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;
            // With a footer, the last position is the footer: three cars plus the footer give a
            // count of 4, and position 3 is TYPE_FOOTER.
            if (footerView != null && position == getItemCount() - 1) {
                viewType = TYPE_FOOTER;
            } else {
                viewType = TYPE_CAR;
            }
            return viewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int orientation) {
            RecyclerView.ViewHolder holder = null;
            // The second argument is the view type from getItemViewType. Any other value returns
            // null, but getItemViewType produces only TYPE_CAR and TYPE_FOOTER.
            if (orientation == TYPE_CAR) {
                View layout = LayoutInflater.from(getActivity()).inflate(R.layout.item_for_car_info_view_pager, null);
                holder = new CarViewHolder(layout);
            } else if (orientation == TYPE_FOOTER) {
                holder = new FooterViewHolder(footerView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            // The footer has nothing to bind; only car rows are filled.
            if (viewType == TYPE_CAR) {
                final CarViewHolder vh = (CarViewHolder) holder;
                final InstantCarDetailBean car = cars.get(position);

                vh.carNumText.setText(car.getCarno());
                // The image loads only when a URL is present; otherwise the image view is not
                // touched here.
                if (!TextUtils.isEmpty(car.getImage())) {
                    com.h.a.v.a(GlobalContext.getInstance()).a(car.getImage()).b().a(R.mipmap.icon_car_for_car_info_item).b(R.mipmap.icon_car_for_car_info_item).a(vh.carImage);
                }
                // Missing battery or range values show 0% and 0km. The charging label shows only
                // for the string "1".
                if (!TextUtils.isEmpty(car.getPower())) {
                    vh.batteryText.setText(car.getPower() + "%");
                } else {
                    vh.batteryText.setText("0%");
                }
                vh.chargingText.setVisibility(car.getIscharging() != null && car.getIscharging().equals("1") ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(car.getEndurance())) {
                    vh.enduranceText.setText(car.getEndurance() + "km");
                } else {
                    vh.enduranceText.setText("0km");
                }
                vh.modelText.setText(car.getModelName());

                vh.priceAskIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openServiceWebPage();
                    }
                });

                vh.startRentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks login and verification first. A checked pay-type box takes the
                        // unit-pay path through InstantCarAskForActivity in mode 1 with the
                        // insurance choice. Otherwise a personal order is posted at once. The
                        // station name prefers the space over the outlet name.
                        if (!PermissionChecker.checkLogin(getActivity()) || !PermissionChecker.checkVerified(getActivity())) {
                            return;
                        }
                        if (vh.payTypeCheck.isChecked()) {//单位支付
                            String stationName = TextUtils.isEmpty(car.getSpace()) ? car.getName() : car.getSpace();
                            getActivity().startActivity(InstantCarAskForActivity.newIntent(1, car.getPklId(), stationName,
                                    car.getCarno(), car.getModelName(), vh.noDutyCheck.isChecked(), car.getCarId()));
                        } else {//个人支付
                            submitRentOrder(car.getCarId(), car.getPklId(), vh.noDutyCheck.isChecked());
                        }
                    }
                });

                // The insurance box mirrors the flag copied from the fragment. Its listener writes
                // back to the fragment flag and posts the refresh string, so every card follows.
                if (car.isSelectInsurance()) {
                    vh.noDutyCheck.setChecked(true);
                } else {
                    vh.noDutyCheck.setChecked(false);
                }
                vh.noDutyCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            selectInsurance = true;
                        } else {
                            selectInsurance = false;
                        }
                        EventBusHelper.post(REFRESH_CAR_UNIT_INSURE_DATA);
                    }
                });

                // The pay-type box is shown and wired only for unit users. For others it stays
                // hidden, though its checked state is still set below.
                if (HomeActivity.isUnitUser()) {
                    vh.payTypeCheck.setVisibility(View.VISIBLE);
                    vh.payTypeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                selectUnitPay = true;
                            } else {
                                selectUnitPay = false;
                            }
                            EventBusHelper.post(REFRESH_CAR_UNIT_INSURE_DATA);
                        }
                    });
                } else {
                    vh.payTypeCheck.setVisibility(View.GONE);
                }

                InstantCarDetailBean.InstantCarPrice carPrice;

                // The price block follows the unit-pay flag: unit price when set, social price
                // otherwise, with the box checked to match. car.getCarPrice() must be non-null.
                if (car.isSelectUnitPay()) {
                    carPrice = car.getCarPrice().getUnitPrice();
                    vh.payTypeCheck.setChecked(true);
                } else {
                    carPrice = car.getCarPrice().getSocialPrice();
                    vh.payTypeCheck.setChecked(false);
                }

                if (carPrice != null) {
                    try {
                        vh.bookPriceText.setText("¥ " + carPrice.getBookPrice());
                        vh.mileagePriceText.setText("¥" + carPrice.getMileagePrice());
                        vh.minPriceText.setText("¥" + carPrice.getMinutePrice());
                        vh.noDutyPriceText.setText("¥ " + carPrice.getPremiumPrice());
                        List<InstantCarDetailBean.InstantTimeDurCarPrice> activityList = carPrice.getActivityList();
                        // At most two time-window prices are shown. The first entry fills the
                        // first row and a second entry fills the second row; a single entry hides
                        // the second row. An empty or null list hides the first row and leaves the
                        // second as it was.
                        if (activityList != null && activityList.size() != 0) {
                            InstantCarDetailBean.InstantTimeDurCarPrice countDwon = activityList.get(0);
                            if (countDwon != null) {
                                vh.activityLayout.setVisibility(View.VISIBLE);
                                vh.amTimeText.setText(countDwon.getStartTime() + "-" + countDwon.getEndTime());
                                vh.amPriceText.setText("¥ " + countDwon.getMinutePrice());
                            }
                            if (activityList.size() == 1) {
                                vh.secondActivityLayout.setVisibility(View.GONE);
                            } else {
                                InstantCarDetailBean.InstantTimeDurCarPrice countDwon2 = activityList.get(1);
                                if (countDwon2 != null) {
                                    vh.secondActivityLayout.setVisibility(View.VISIBLE);
                                    vh.pmTimeText.setText(countDwon2.getStartTime() + "-" + countDwon2.getEndTime());
                                    vh.pmPriceText.setText("¥ " + countDwon2.getMinutePrice());
                                }
                            }
                        } else {
                            vh.activityLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.e("JP", "adapter exeption:" + e);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Adds one position for the footer when the fragment's hasFooter is set.
            return hasFooter ? cars.size() + 1 : cars.size();
        }


        public class CarViewHolder extends RecyclerView.ViewHolder {

            public ImageView carImage;
            public TextView carNumText;
            public TextView chargingText;
            public TextView batteryText;
            public TextView enduranceText;
            public TextView modelText;
            public TextView bookPriceText;
            public TextView mileagePriceText;
            public TextView minPriceText;
            public ImageView priceAskIcon;
            public LinearLayout activityLayout;
            public TextView amTimeText;
            public TextView amPriceText;
            public LinearLayout secondActivityLayout;
            public TextView pmTimeText;
            public TextView pmPriceText;
            public CheckBox noDutyCheck;
            public TextView noDutyPriceText;
            public CheckBox payTypeCheck;
            public Button startRentButton;


            public CarViewHolder(View itemView) {
                super(itemView);
                carImage = (ImageView) itemView.findViewById(R.id.id_img_car);
                carNumText = (TextView) itemView.findViewById(R.id.id_txt_car_num);
                chargingText = (TextView) itemView.findViewById(R.id.id_txt_battery_charging);
                batteryText = (TextView) itemView.findViewById(R.id.id_txt_battery_electricity);
                enduranceText = (TextView) itemView.findViewById(R.id.id_txt_endurance);
                modelText = (TextView) itemView.findViewById(R.id.id_txt_car_model);
                bookPriceText = (TextView) itemView.findViewById(R.id.id_txt_book_price);
                mileagePriceText = (TextView) itemView.findViewById(R.id.id_txt_mileage_price);
                minPriceText = (TextView) itemView.findViewById(R.id.id_txt_mim_price);
                priceAskIcon = (ImageView) itemView.findViewById(R.id.id_img_car_price_ask);
                activityLayout = (LinearLayout) itemView.findViewById(R.id.linearForActivity);
                amTimeText = (TextView) itemView.findViewById(R.id.id_txt_time_am);
                amPriceText = (TextView) itemView.findViewById(R.id.id_txt_price_am);
                secondActivityLayout = (LinearLayout) itemView.findViewById(R.id.linearForSecondActivity);
                pmTimeText = (TextView) itemView.findViewById(R.id.id_txt_time_pm);
                pmPriceText = (TextView) itemView.findViewById(R.id.id_txt_price_pm);
                noDutyCheck = (CheckBox) itemView.findViewById(R.id.cbInstantNotResponsibility);
                noDutyPriceText = (TextView) itemView.findViewById(R.id.id_txt_no_duty_price);
                payTypeCheck = (CheckBox) itemView.findViewById(R.id.cbPayType);
                startRentButton = (Button) itemView.findViewById(R.id.id_btn_start_rent_car);
            }
        }

        public class FooterViewHolder extends RecyclerView.ViewHolder {

            public FooterViewHolder(View itemView) {
                super(itemView);
            }
        }

        private void openServiceWebPage() {
            // Shows a modal loader and fetches service content of type 5 with the user token.
            // Success opens a web page with the returned title and content; failure shows the
            // server text. The loader closes on completion or error.
            showModalLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("type", 5);
            ManagerFactory.getFactory().getManager(ServiceApi.class).getServiceContent((Map) params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    handleResult((CommonResultBean) o);
                }

                @Override
                public void onCompleted() {
                    closeModalLoading();
                }

                @Override
                public void onError(Throwable e) {
                    closeModalLoading();
                }

                public void handleResult(CommonResultBean result) {
                    if (result.getSuccess()) {
                        getActivity().startActivity(BaseWebActivity.newIntent(result.getData().get("title").toString(), null, result.getData().get("content").toString()));
                    } else {
                        Toast.makeText(getActivity(), result.getText(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        private void submitRentOrder(long carId, long pklId, boolean insurance) {
            // Sends the car, the insurance flag and the pkl id as the take address, under a modal
            // loader closed on completion or error.
            showModalLoading();
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("car", carId);
            params.put("isInsure", insurance);
            params.put("takeAddr", pklId);
            ManagerFactory.getFactory().getManager(OrderApi.class).createInstantOrder(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    handleResult((CommonResultBean) o);
                }

                @Override
                public void onCompleted() {
                    closeModalLoading();
                }

                @Override
                public void onError(Throwable e) {
                    closeModalLoading();
                }

                public void handleResult(CommonResultBean result) {
                    if (result.getSuccess()) {
                        String stateString = result.getData().get("state").toString();

                        // state and target arrive as generic values whose string form may be
                        // decimal, such as "2.0", so they go through parseDouble and a cast: "2.0"
                        // gives 2, and an empty string counts as 0. State 0 is a failed order.
                        // State 1 opens the car-in-use screen and 2 the deposit-freeze screen,
                        // both with target as the id; other states do nothing.
                        int state = (int) Double.parseDouble(TextUtils.isEmpty(stateString) ? "0" : stateString);
                        if (state == 0) {
                            Toast.makeText(getActivity(), "下单失败，请重新下单", Toast.LENGTH_LONG).show();
                        } else {
                            String targetString = result.getData().get("target").toString();
                            long target = (long) Double.parseDouble(TextUtils.isEmpty(targetString) ? "0" : targetString);
                            if (state == 1) {
                                getActivity().startActivity(InstantCarUsingActivity.newIntent(target));
                            } else if (state == 2) {
                                getActivity().startActivity(InstantOrderFreezeFreezeDepositionActivity.newIntent(target));
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), result.getText(), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }


    }

    /**
     * Obtained once from mMapView in setupAMap and used by every map callback.
     */
    private AMap aMap;
    private MarkerOptions markerOptions;
    private OnLocationChangedListener locationListener;
    private List<InstantCarDetailBean> carList;
    /**
     * Type token of the last clicked marker; null until the first click, which
     * receivedRefreshCommand checks for.
     */
    private String selectedMarkerType;
    /**
     * For outlet markers this holds the pkl id copied from the title's car-id field.
     */
    private long selectedCarId;
    private long selectedPklId;
    private String city;

    private final static int REQUEST_CODE_ADDRESS = 101;

    LoadMoreAdapter loadMoreAdapter;
    /**
     * Set by hand in initViews and by the generated binder; the binder's unbind sets it to null.
     */
    @Bind(R.id.id_map)
    MapView mMapView;

    private View mapTopSpacer;


    private PageAdapter pageAdapter;
    /**
     * Time of the last map touch-down, compared in onCameraChangeFinish against the 200 ms tap
     * window.
     */
    private long touchDownTime;
    /**
     * Zero until the first fix sets 15; afterwards it tracks the camera zoom.
     */
    private float currentZoom;


    private RecyclerView homeTipsView;
    private LinearLayout noCarsLayout;
    private RecyclerView carRecyclerView;
    CarAdapter carAdapter;
    private View popupContentView;
    /**
     * The popup from the last marker click, null before the first. Several map callbacks test
     * isShowing to decide whether a result belongs to the popup or to the map centre.
     */
    private PopupWindow popupWindow;
    private TextView addressNameText;
    private TextView distanceText;
    private TextView addressDetailText;
    private ImageView closeImage;
    private ImageView carNavImage;
    private RelativeLayout preOrderLayout;
    private TextView preOrderText;

    private LinearLayout topBarLayout;

    private LatLonPoint regeocodePoint;
    private Point centerScreenPoint;
    /**
     * Last reverse-geocoded camera centre, the target moveCameraToCenter returns to.
     */
    private LatLng centerLatLng;
    private Marker centerMarker;
    private GeocodeSearch geocodeSearch;
    /**
     * City of the last map-centre lookup; a different city triggers a reload.
     */
    private String lastCity;
    private Animation bounceAnimation;
    private static long myShopId = 0L;
    public static LongShortRentCityBean rentCityInfo;
    private static LongOrShortHostBean longRentHost;
    /**
     * Static hand-off from other screens, read and cleared in onResume.
     */
    private static LongOrShortHostBean pendingHost;

    public static ArrayList<HomeTipBean> homeTips;
    private LinearLayout cityNoServiceLayout;
    private LocationTask locationTask;
    /**
     * Static, so it is created once when the class loads and uses the looper of that thread; every
     * LocationTask is posted on it.
     */
    private static Handler handler = new Handler();


    private LatLng userLatLng = null;

    private MaterialDialog locationDialog;
    //初始化客户端LocationClient类
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Centre used for loads and marker distances until the first map-centre lookup replaces it.
     */
    private double defaultLat = 29.56471;
    private double defaultLng = 106.55073;
    private int pageIndex = 1;
    private boolean loadingFlag = false;

    /**
     * Counter sent with outlet requests. It is reset to 0 on popup dismiss, and values 0 or 1 make
     * showCars treat a result as a first page.
     */
    private int requestIndex = 0;
    private int maxRetryCount = 3;
    boolean hasMore = false;
    /**
     * Whether CarAdapter counts a trailing footer; set on each first page in showCars.
     */
    private boolean hasFooter = false;
    /**
     * Fragment-wide card choices shared by all cars. They are reset to true and false on each
     * first page and changed by any card's checkbox.
     */
    private boolean selectInsurance = true;
    private boolean selectUnitPay = false;
    private boolean zoomChanged = false;
    /**
     * When false, the next onCameraChangeFinish is ignored and the flag set back to true.
     */
    private boolean skipCameraChange = true;


    public static final String REFRESH_PARKING_LETS = "REFRESH_PALKING_LETS";
    /**
     * String event posted by the card checkboxes and handled by updateAdapter.
     */
    public static final String REFRESH_CAR_UNIT_INSURE_DATA = "REFRESH_CAR_UNIT_INSURE_DATA";
    /**
     * pkl id of the last outlet request, used when a RefreshEvent carries a zero id.
     */
    private long lastPklId = 0;
    /**
     * Cleared to let the next successful fix recentre the map and republish the location.
     */
    private boolean locatedOnce = false;
    /**
     * Comma-led list of all rent-city shop names, built in showRentCities and searched in
     * onRegeocodeSearched.
     */
    public String shopNames;
}
