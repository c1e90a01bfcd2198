/*
 * Runs the in-use screen of a time-share car order where the car may be returned inside marked
 * zones. It shows the car on an AMap map, draws the return zones, and lets the user lock, open or
 * sound the car over Bluetooth LE, or through presenter requests when no BLE link is ready. init
 * reads the launch data from the intent built by newIntent and starts a one-shot location fix.
 * Each successful fix rebinds the order views when an order is present and restarts a 30 s polling
 * subscription. The ArbitraryPkView callbacks set carLatLng, the zone map and the fee, and they
 * drive the return flow from the price dialog to the publish or pay screens. onPause unchecks the
 * BLE box, clears the cached random value and releases the shared static BleManager, so BLE setup
 * starts over on each visit.
 */
package com.fendatix.changan.ui.activity.instant;

import android.Manifest;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.ArbitraryPKBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.bean.LatLonBean;
import com.fendatix.changan.instant.InstantOrderDetailPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.TransferCommandUtil;
import com.fendatix.changan.support.Logger;
import com.fendatix.changan.ui.dialog.UsingCostDetailsDialog;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.view.instant.ArbitraryPkView;
import com.fendatix.common.cache.ACache;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.android.StyleText;
import com.github.ble.blelibrary.BleConnectListener;
import com.github.ble.blelibrary.BleManager;
import com.github.ble.blelibrary.callback.base.BleCallback;
import com.github.ble.blelibrary.scan.BleScanCallback;
import com.github.ble.blelibrary.service.BleService;
import com.github.ble.blelibrary.utils.HexUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.squareup.picasso.Picasso;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import widget.dialog.alert.AlertDialogBuilder;

/**
 * 分时租车任意还车页面
 */
public class InstantArbitrarilyActivity extends DkBaseActivity<ArbitraryPkView, InstantOrderDetailPresenter> implements ArbitraryPkView, AMapLocationListener, View.OnClickListener, AMap.OnMyLocationChangeListener {

    static final String TAG = InstantArbitrarilyActivity.class.getSimpleName();

    /**
     * Event string matched by finishThisActivity. Posting it on the event bus closes this screen.
     */
    public static final String FINISH_EVENT = "finishInstantArbitarliyActivity";

    /**
     * Request code for the enable-Bluetooth prompt in initBle. onActivityResult checks the BLE box
     * only for this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_BLE = 1;

    private static final int REQUEST_CODE_PERMISSION = 1;

    /**
     * Scan time limit in milliseconds, handed to the scan callback when the field initializer
     * creates it.
     */
    private static int SCAN_TIMEOUT = 15000;

    private static final long LOCATION_INTERVAL = 20000L;

    /**
     * These codes serve both as pendingOperation values and as the message what of the 20 s
     * timeouts posted to mHandler. ACTION_SEARCH is the code authenticateBle uses for its timeout.
     */
    public static final int ACTION_SEARCH = 1;
    public static final int ACTION_AUTH = 2;
    public static final int ACTION_OPEN_DOOR = 3;
    public static final int ACTION_LOCK_CAR = 4;
    public static final int ACTION_WHISTLE = 5;
    public static final int ACTION_ALARM = 6;

    /**
     * Static, so a manager created by one instance is seen by any other. releaseBleClient
     * disconnects, closes and nulls it on every onPause.
     */
    public static BleManager bleManager;

    BluetoothDevice bleDevice;

    /**
     * Discovered GATT services. sendBleCommand needs at least three and uses the first
     * characteristic of the one at index 2.
     */
    List<BluetoothGattService> gattServices;

    /**
     * True from scanDevices(true) until scanDevices(false). releaseBleClient and onStop read it to
     * stop a running scan.
     */
    private boolean scanning;

    private int bleStep;

    /**
     * Must be non-empty before authenticateBle runs; otherwise that method closes the scan dialog
     * and reports the failure.
     */
    String randomKey;

    /**
     * bleMacAddress, bleName, bleKey, orderIdText and authCode are copied from orderDetail by
     * prepareBleAuth and feed the command builders.
     */
    String bleMacAddress;

    String bleName;

    private String bleKey;

    private String orderIdText;

    private String authCode;
    private int subType;

    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.imgLocation)
    ImageView imgLocation;
    @Bind(R.id.tvOrderCurrentFee)
    TextView tvOrderCurrentFee;
    @Bind(R.id.imgInstantCarPowerType)
    ImageView imgInstantCarPowerType;
    @Bind(R.id.carLinearLeftBattery)
    LinearLayout carLinearLeftBattery;
    @Bind(R.id.imgCarImageHide)
    ImageView imgCarImageHide;
    @Bind(R.id.tvInstantOrderCarNo)
    TextView tvInstantOrderCarNo;
    @Bind(R.id.tvCarModelName)
    TextView tvCarModelName;
    @Bind(R.id.imgReturnCar)
    ImageView imgReturnCar;
    @Bind(R.id.tvOperateCloseCar)
    TextView tvOperateCloseCar;
    @Bind(R.id.tvOperateOpenCar)
    TextView tvOperateOpenCar;
    @Bind(R.id.tvOperateWhistle)
    TextView tvOperateWhistle;
    @Bind(R.id.cbOperateBle)
    CheckBox cbOperateBle;
    @Bind(R.id.linearForBle)
    LinearLayout linearForBle;
    @Bind(R.id.linear_bottom_car)
    LinearLayout linerBottomCar;

    private AMap aMap;

    private AMapLocationClient locationClient = null;

    private LatLng markerPosition;

    private MarkerOptions markerOptions;

    private Marker carMarker;

    /**
     * Maps each drawn zone to its parking-lot bean. An item whose area has under three points is
     * stored under a null key, which collectPklIds skips.
     */
    private Map<Polygon, ArbitraryPKBean> polygonBeanMap = new HashMap<>();
    /**
     * Car position from the latest showUsingMessage, used to find the containing zones and sent
     * with the unit-price query.
     */
    private LatLng carLatLng;

    /**
     * Phone position from the latest successful location fix. The return-confirm and return-check
     * requests send it, so they need a fix first.
     */
    LatLng currentLatLng;

    /**
     * orderType and publishId come from the launch intent, defaulting to 0. They are forwarded
     * unchanged in presenter requests and in the screens started from here.
     */
    int orderType;

    private long publishId;

    private AMapLocationClientOption locationOption = null;

    private UsingCostDetailsDialog costDialog;
    private MaterialDialog.Builder dialogBuilder;
    private MaterialDialog loadingDialog;
    MaterialDialog scanDialog;

    private InstantUsingCarMessageBean usingCarMessage;

    InstantOrderDetailBean orderDetail;

    /**
     * Only one polling subscription exists at a time, because startPolling cancels the previous
     * one before subscribing.
     */
    private Subscription pollingSubscription;

    Timer timer;

    /**
     * Set to the ACTION_ code of the last BLE button pressed, and passed along with its command to
     * sendBleCommand.
     */
    int pendingOperation = 0;

    private boolean bltValid = false;

    private boolean bleSupported = false;

    boolean resumed = false;

    /**
     * Must be true, together with a connected manager, before isBleReady allows a BLE command.
     */
    boolean bleAuthorized = false;

    boolean extraFlag = false;

    /**
     * doorOpenPending, lockPending and whistlePending are each reset to false by sendBleCommand
     * when their command is sent.
     */
    boolean doorOpenPending = false;

    boolean lockPending = false;

    boolean whistlePending = false;

    /**
     * Set by showPkList, even for a null list. Until then each showUsingMessage asks the presenter
     * for the pickup point again.
     */
    private boolean parkingLotsLoaded;

    /**
     * Fetched lazily from bleManager by authenticateBle or sendBleCommand and kept after that.
     */
    private BleService bleClient;

    BleCallback bleCallback;
    public String lockServiceUuid = "0000abcd-1212-efde-1523-785fef13d123";
    /**
     * serviceUuid together with writeCharUuid selects the characteristic writer in sendBleCommand.
     */
    public String serviceUuid = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    public String dataServiceUuid = "0000beef-1212-efde-1523-785fef13d123";
    public String authServiceUuid = "0000bedd-1212-efde-1523-785fef13d123";
    public String notifyCharUuid = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    public String writeCharUuid = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";

    /**
     * Carries both the delayed BLE writes and the timeout messages whose what is an ACTION_ code.
     */
    Handler mHandler = new InstantArbitrarilyBleTimeoutHandler(this);
    /**
     * Both listeners are built with this activity at field initialization, so they exist before
     * any BLE call.
     */
    private BleScanCallback bleScanCallback = new InstantArbitrarilyScanCallback(this, SCAN_TIMEOUT);
    BleConnectListener bleConnectListener = new InstantArbitrarilyGattCallback(this);

    /**
     * Returns null for fewer than three points, since no area can be formed. Otherwise the point
     * list is closed by repeating the first point, e.g. three corners A, B, C become the four
     * points A, B, C, A. The same list feeds both the filled polygon and its outline.
     */
    private Polygon buildPolygon(List<LatLonBean> area) {
        if (area.size() < 3) {
            return null;
        }
        List<LatLng> latLngList = new ArrayList<>();
        for (LatLonBean latLonBean : area) {
            latLngList.add(new LatLng(latLonBean.getLat(), latLonBean.getLon()));
        }
        //闭合多边形
        latLngList.add(new LatLng(area.get(0).getLat(), area.get(0).getLon()));
        PolygonOptions polygonOptions = new PolygonOptions();
        for (LatLng latLng : latLngList) {
            polygonOptions.add(latLng);
        }
        // The polygon has a zero-width stroke and a fill with alpha 50 of 255. Its visible border
        // is the separate textured polyline below, drawn at z-index 2 so the car marker at 4 sits
        // above it.
        polygonOptions.strokeWidth(DensityUtils.dp2px(this, 0f))
                .fillColor(Color.argb(50, 177, 197, 230));
        //边框线
        aMap.addPolyline(new PolylineOptions().
                addAll(latLngList).width(DimensUtils.dip(8)).setUseTexture(true).zIndex(2)
                .setCustomTexture(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_map_lot_route)));
        // Only the polygon is returned and stored. The polyline stays on the map with no reference
        // kept.
        return aMap.addPolygon(polygonOptions);
    }

    /**
     * 创建一个intent
     */
    public static Intent newIntent() {
        // Carries no extras, so init reads a null orderDetail and defaults for the other values.
        // The overload below supplies them.
        return new Intent(GlobalContext.getInstance(), InstantArbitrarilyActivity.class);
    }

    //==============================================================================================
    //============================================辅助方法================================================
    //==============================================================================================

    private boolean isBleReady() {
        //判断蓝牙是否连接以及是否可用
        if (bleManager == null || !bleManager.isConnected() || !bleAuthorized) {
            // A missing manager, a dropped connection or a missing authorization each count as not
            // ready. The debug logs run only when a manager exists to query.
            if (bleManager != null) {
                Logger.debug(TAG, "蓝牙是否连接且授权mCbBle:" + bleManager.isConnected());
                Logger.debug(TAG, "蓝牙是否可用mIsBleAuthorized:" + bleAuthorized);
            }
            return false;
        } else return true;
    }

    private boolean isOrderMissing() {
        // Shows a long toast and reports the order as missing, so each BLE button handler returns
        // before touching orderDetail.
        if (orderDetail == null) {
            Toast.makeText(getApplicationContext(), "订单信息获取失败,无法进行操作", Toast.LENGTH_LONG).show();
            return true;
        }
        return false;
    }

    final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private List<Long> collectPklIds() {
        // Collects the parking-lot id of every zone whose polygon contains carLatLng. Zones can
        // overlap, so the list may hold several ids. An empty list means the car is outside every
        // zone.
        List<Long> pklIds = new ArrayList<>();
        for (Polygon polygon : polygonBeanMap.keySet()) {
            // 少于三个点的区域没有多边形
            if (polygon != null && polygon.contains(carLatLng)) {
                pklIds.add(polygonBeanMap.get(polygon).getPklId());
            }
        }
        return pklIds;
    }

    private void setupBleCheckbox() {
        // For a BLE-capable order on a BLE-capable phone, the unsupported notice is hidden and
        // toggling the box runs the toggle listener. Otherwise the box is disabled and tapping the
        // notice runs the other listener.
        if (checkBltOrder() && checkBleSupport()) {
            linearForBle.setVisibility(View.GONE);
            cbOperateBle.setEnabled(true);
            cbOperateBle.setOnCheckedChangeListener(new InstantArbitrarilyBleToggleListener(this));
        } else {
            cbOperateBle.setEnabled(false);
            linearForBle.setVisibility(View.VISIBLE);
            linearForBle.setOnClickListener(new InstantArbitrarilyBleUnsupportedListener(this));
        }
    }

    private void refreshOrderAndLocation() {
        // Order views are rebound before polling restarts. startPolling cancels any previous
        // subscription, so repeated fixes never stack timers.
        bindOrderInfo();
        startPolling();
    }

    /**
     * Requires orderDetail to be non-null, which callers check first. An empty photo URL leaves
     * the current image, and Picasso shows the placeholder image on a load error.
     */
    private void bindOrderInfo() {
        // 加载车辆照片
        if (!TextUtils.isEmpty(orderDetail.getPreviewImg())) {
            Picasso.with(GlobalContext.getInstance()).load(orderDetail.getPreviewImg()).fit().placeholder(R.mipmap.icon_car_for_car_info_item)
                    .error(R.mipmap.icon_car_for_car_info_item)
                    .into(imgCarImageHide);
        }
        // 加载车牌
        tvInstantOrderCarNo.setText(orderDetail.getCarNo());
        // 加载车型
        tvCarModelName.setText(orderDetail.getCarModelName());
        // 加载车辆动力标（燃油或者电力）
        if (orderDetail.getPowerType() == 1) {
            // 燃油
            imgInstantCarPowerType.setImageResource(R.mipmap.icon_oil_for_car_info);
        } else {
            // 电力
            imgInstantCarPowerType.setImageResource(R.mipmap.icon_battery_for_car_info);
        }
    }

    private void startLocation() {
        // Each call builds a fresh client and options. Results reach onLocationChanged because
        // this activity is the registered listener.
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        // Requests a one-shot, high-accuracy fix with address lookup and a 15 s HTTP timeout. The
        // imgLocation button calls startLocation again to get another fix.
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(LOCATION_INTERVAL);
        locationOption.setHttpTimeOut(15000L);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }


    final boolean isBleOperationEnabled() {
        // BLE is used only when the link is ready and the user has checked the BLE box. Otherwise
        // the buttons fall back to presenter requests.
        return isBleReady() && cbOperateBle.isChecked();
    }
    //==============================================================================================
    //==============================================初始化操作================================================
    //==============================================================================================

    private boolean checkBleSupport() {
        // BLE needs API 18 (JELLY_BEAN_MR2) and the FEATURE_BLUETOOTH_LE system feature. The
        // result is also stored in bleSupported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bleSupported = false;
        } else {
            if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                bleSupported = false;
            } else {
                bleSupported = true;
            }
        }
        return bleSupported;
    }

    /**
     * Requires orderDetail to be present, its BLE flag to equal 1, and authCode, BLE name, MAC
     * address and key all to be non-empty. bltValid records a pass and is cleared for a null
     * order.
     */
    private boolean checkBltOrder() {
        if (orderDetail == null) {
            bltValid = false;
            return false;
        }
        //订单需支持蓝牙且蓝牙参数齐全
        if (orderDetail.getBltable() == 1 && !TextUtils.isEmpty(orderDetail.getAuthCode())
                && !TextUtils.isEmpty(orderDetail.getBltName())
                && !TextUtils.isEmpty(orderDetail.getBltMacAddr()) && !TextUtils.isEmpty(orderDetail.getBltKey())) {
            bltValid = true;
            return true;
        }
        bleSupported = false;
        return false;
    }

    //==============================================================================================
    //=============================================定时器==============================================
    //==============================================================================================

    private void startPolling() {
        cancelPolling();
        // interval(0, 30 s) emits 0 at once and then once every 30 s. Ticks are delivered on the
        // main thread so the subscriber can touch views.
        pollingSubscription = Observable.interval(0L,
                30L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstantArbitrarilyLocationSubscriber(this));
    }

    private void submitArbitraryRequest() {
        // Sends the same fields as the confirm button in showPriceDetail but calls queryReturnFee.
        // currentLatLng must already hold a fix.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("access_token", GlobalContext.getInstance().getAccessToken());
        paramsMap.put("orderId", orderDetail.getOrderId());
        paramsMap.put("orderCode", orderDetail.getOrderNo());
        paramsMap.put("latitude", currentLatLng.latitude);
        paramsMap.put("longitude", currentLatLng.longitude);
        paramsMap.put("orderType", orderType);
        paramsMap.put("arbitrary", 1);
        paramsMap.put("publishId", publishId);
        presenter.queryReturnFee(paramsMap);
    }
    //==============================================================================================
    //=============================================蓝牙交互==============================================
    //==============================================================================================

    /**
     * 关闭蓝牙
     */
    final void releaseBleClient() {
        if (bleManager != null) {
            // A scan still running is stopped first, while the manager is there to stop it, and its
            // dialog is closed. Disconnect comes before close, and the static reference is cleared
            // even when it was already null.
            if (scanning) {
                scanDevices(false);
                scanDialog.dismiss();
            }
            bleManager.disconnect();
            bleManager.close();
        }
        bleManager = null;
    }

    final void clearBleRandom() {
        // Removes the cached random value stored under key ble_random, so it is no longer found in
        // the cache afterwards.
        ACache.get(this).remove("ble_random");
    }

    //==============================================================================================
    //=============================================初始化==============================================
    //==============================================================================================

    /**
     * 开关蓝牙以及是否可用判断
     */
    private void initBle() {
        // A new Timer and BleCallback are created on each call. The static manager is reused when
        // another path has already created it.
        timer = new Timer();
        bleCallback = new BleCallback(this);
        if (bleManager == null) {
            bleManager = new BleManager(this);
        }
        // When Bluetooth is off, the system prompt is shown and onActivityResult sets the BLE box
        // from its result. No scan starts on that path.
        if (!bleManager.isBleEnabled()) {
            bleManager.enableBluetooth(this, REQUEST_CODE_BLE);
        } else {
            scanDevices(true);
        }
    }

    private void initMap() {
        // The map is fetched once from mapView. init calls this before startLocation so that aMap
        // exists when the first fix arrives.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // 隐藏地图自带的按钮事件
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 隐藏地图自带的缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 地图放大缩小手势，以屏幕中心缩放
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        //禁止地图自带的定位按钮
        aMap.setMyLocationEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // 地图放大缩小手势，以屏幕中心缩放
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        // 禁止了旋转按钮
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        // 禁止倾斜
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMapCustomEnable(true);
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
    }


    //==============================================================================================
    //==============================================事件监听================================================
    //==============================================================================================

    private void showLocationPermissionDialog() {
        // Shown only when the system says a rationale is due. Pressing the button requests fine
        // location with REQUEST_CODE_PERMISSION.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("快捷用车需要获取您的位置信息，以确保车辆蓝牙设备可以被正常发现。")
                .positiveText("确定")
                .onPositive((dialog, which) -> ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_PERMISSION))
                .build().show();
    }

    //==============================================================================================
    //==============================================Lifecycle辅助方法================================================
    //==============================================================================================

    private void stopLocation() {
        if (locationClient != null) {
            // The client is released and both fields are nulled, so a second stopLocation call
            // does nothing.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    private void cancelPolling() {
        // Does nothing when there is no subscription or when it has already ended.
        if (pollingSubscription != null && !pollingSubscription.isUnsubscribed()) {
            pollingSubscription.unsubscribe();
        }
    }
    //==============================================================================================
    //==============================================子回调方法================================================
    //==============================================================================================

    /**
     * 请求蓝牙连接
     */
    public void prepareBleAuth() {
        // Both checks run once for these logs and again below. Repeating them gives the same
        // result for the same order and device.
        Logger.debug(TAG, "订单是否合法:" + checkBltOrder() + "," + bltValid);
        Logger.debug(TAG, "是否支持蓝牙:" + checkBleSupport() + "," + bleSupported);
        if (!checkBltOrder() || !checkBleSupport()) {
            return;
        }
        // Order BLE data is copied into fields here because the command builders in onClick and
        // authenticateBle read the fields, not orderDetail.
        bleMacAddress = orderDetail.getBltMacAddr();

        bleName = orderDetail.getBltName();

        authCode = orderDetail.getAuthCode();

        bleKey = orderDetail.getBltKey();

        orderIdText = "" + orderDetail.getOrderId();

        Logger.debug(TAG, "mac地址:" + bleMacAddress);
        Logger.debug(TAG, "蓝牙名称:" + bleName);
        Logger.debug(TAG, "订单号:" + orderIdText);
        if (bleManager == null) {
            bleManager = new BleManager(this);
        }
        // A null adapter means the phone has no Bluetooth, so the user is told to use the network
        // path instead.
        if (bleManager.getBluetoothAdapter() == null) {
            showConfirmDialog("蓝牙不可用", "您的手机不支持蓝牙操作,请在网络良好的环境进行操作！");
            return;
        }
        // Scanning needs fine location permission. Without it, a rationale dialog or a direct
        // request is shown, and initBle is not called here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                showLocationPermissionDialog();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_PERMISSION);
            }
        } else {
            initBle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String finishEvent) {
        // Any other string posted on the bus is ignored, including the
        // finishInstantCarUsingActivity event this class posts.
        if (!TextUtils.isEmpty(finishEvent) && finishEvent.equals(FINISH_EVENT)) {
            finish();
        }
    }

    //==============================================================================================
    //==============================================Lifecycle可重写方法================================================
    //==============================================================================================

    @Override
    protected void init(Bundle savedInstanceState) {
        // The map is set up before location starts, and the intent extras are read after that.
        // onLocationChanged skips the order refresh while orderDetail is null.
        super.init(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).transparentStatusBar().init();
        initMap();
        startLocation();
        orderDetail = getIntent().getParcelableExtra("instantOrderDetailBean");
        orderType = getIntent().getIntExtra("orderType", 0);
        LogUtils.e("orderType", "orderType : " + orderType);
        publishId = getIntent().getLongExtra("publishId", 0L);
        subType = getIntent().getIntExtra("subType", 0);
        // Needs orderDetail from the intent. When it is missing, checkBltOrder fails and the box
        // is disabled.
        setupBleCheckbox();
        linerBottomCar.setOnTouchListener(new InstantArbitrarilyTouchBlocker(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled prompt, leaves the box unchecked.
        if (requestCode == REQUEST_CODE_BLE && resultCode == RESULT_OK) {
            cbOperateBle.setChecked(true);
        } else {
            cbOperateBle.setChecked(false);
        }
    }

    @OnClick({R.id.imgLocation, R.id.imgReturnCar,
            R.id.tvHelping, R.id.tvOperateCloseCar, R.id.tvOperateOpenCar,
            R.id.tvOperateWhistle, R.id.tvGoBack, R.id.tvOrderCurrentFee})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关车
            case R.id.tvOperateCloseCar:
                if (isOrderMissing()) return;
                // Lock sends the bind command over BLE. Without BLE, the presenter gets operation
                // 3 with the order status.
                if (isBleOperationEnabled()) {
                    pendingOperation = ACTION_LOCK_CAR;
                    sendBleCommand(TransferCommandUtil.buildBindCommand(orderIdText, authCode), pendingOperation);
                } else {
                    presenter.updateOrderType(orderDetail.getOrderId(), 3, orderDetail.getStatus(), orderType);
                }
                break;
            //开门
            case R.id.tvOperateOpenCar:
                if (isOrderMissing()) return;
                // Open door sends the login command over BLE. Without BLE, the presenter gets
                // operation 2.
                if (isBleOperationEnabled()) {
                    pendingOperation = ACTION_OPEN_DOOR;
                    sendBleCommand(TransferCommandUtil.buildLoginCommand(orderIdText, authCode), pendingOperation);
                } else {
                    presenter.updateOrderType(orderDetail.getOrderId(), 2, orderDetail.getStatus(), orderType);
                }
                break;
            //鸣笛
            case R.id.tvOperateWhistle:
                if (isOrderMissing()) return;
                // Whistle sends the setup command over BLE. Without BLE, the presenter gets
                // operation 6.
                if (isBleOperationEnabled()) {
                    pendingOperation = ACTION_WHISTLE;
                    sendBleCommand(TransferCommandUtil.buildSetupCommand(orderIdText, authCode), pendingOperation);
                } else {
                    presenter.updateOrderType(orderDetail.getOrderId(), 6, orderDetail.getStatus(), orderType);
                }
                break;
            case R.id.imgLocation:
                startLocation();
                break;
            //还车
            case R.id.imgReturnCar:
                // Polling restarts first with an immediate tick, even when the zone test below
                // then fails.
                startPolling();
                List<Long> pklIds = collectPklIds();
                // An empty list means carLatLng lies in no drawn zone, so nothing is sent.
                if (pklIds.size() == 0) {
                    Toast.makeText(getApplicationContext(), "未在任意还区域内", Toast.LENGTH_LONG).show();
                    return;
                }
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("access_token", GlobalContext.getInstance().getAccessToken());
                // The zone ids and the car position, not the phone position, go to queryUnitPrice.
                paramsMap.put("parkinglotList", pklIds);
                paramsMap.put("payType", orderDetail.getType());
                paramsMap.put("latitude", carLatLng.latitude);
                paramsMap.put("longitude", carLatLng.longitude);
                paramsMap.put("orderId", orderDetail.getOrderId());
                paramsMap.put("orderType", orderType);
                presenter.queryUnitPrice(paramsMap);
                break;
            //详细流程
            case R.id.tvHelping:
                presenter.queryPayList(13);
                break;
            case R.id.tvGoBack:
                finish();
                break;
            case R.id.tvOrderCurrentFee:
                // usingCarMessage stays null until the first showUsingMessage and is passed on as
                // is.
                showCostDetails(usingCarMessage);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView must already be bound when super.onCreate returns, since its lifecycle calls
        // follow the activity's.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Runs before super, whose view binder's unbind sets mapView to null.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        // The location client and the polling subscription are torn down after super. Both calls
        // accept state that has already been cleared.
        stopLocation();
        cancelPolling();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
                // Each successful fix rebinds the order views and restarts polling, when there is
                // an order.
                if (orderDetail != null) {
                    refreshOrderAndLocation();
                }
            }
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        aMap.setMyLocationStyle(aMap.getMyLocationStyle().myLocationType(5));
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        resumed = false;
        // Unchecking the box, clearing the random value and releasing the manager mean BLE must be
        // set up again after every resume.
        cbOperateBle.setChecked(false);
        clearBleRandom();
        releaseBleClient();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops a scan that is still running when the screen leaves view. The scan dialog is left
        // as it is here.
        if (scanning) {
            scanDevices(false);
        }
    }

    final void scanDevices(boolean scanPeriod) {
        Logger.debug(TAG, "scanDevicesPeriod------>" + scanPeriod);
        // Starting a scan needs a non-null bleManager. It shows a progress dialog that cannot be
        // cancelled and stays until it is dismissed.
        if (scanPeriod) {
            scanDialog = new MaterialDialog.Builder(this)
                    .content("正在扫描蓝牙...")
                    .progress(true, 0)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();
            scanning = true;
            bleManager.startScan(bleScanCallback);
        } else {
            scanning = false;
            bleManager.stopScan(bleScanCallback);
        }
    }

    final void showMessage(String info) {
        // Closes any loading dialog first, so a pending progress dialog does not stay over the
        // result toast.
        dismissLoadingDialog();
        Toast.makeText(getApplicationContext(), info, Toast.LENGTH_LONG).show();
    }

    private void showLoadingDialog(String content) {
        // The builder is created once and reused. Each call sets new content and builds a new
        // dialog into loadingDialog.
        if (dialogBuilder == null) {
            dialogBuilder = new MaterialDialog.Builder(this);
            dialogBuilder.progress(true, 0).cancelable(false).canceledOnTouchOutside(false);
        }
        dialogBuilder.content(content);
        loadingDialog = dialogBuilder.build();
        // An exception from show is printed and swallowed, so callers carry on without a visible
        // dialog.
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAlertDialog(String content) {
        DialogHelper.showSingleButtonAlertDialog(this, "提示", content,
                "我知道了", new InstantArbitrarilyDismissClickListener(this));
    }

    @Override
    protected InstantOrderDetailPresenter createPresenter() {
        return new InstantOrderDetailPresenter();
    }

    private void showConfirmDialog(String title, String content) {
        DialogHelper.showSingleButtonAlertDialog(this, title, content, "确认",
                v -> DialogHelper.dismissCurrentDialog());
    }

    /*
        开启一个特殊步骤超时定时器，并在20秒后执行超时操作
     */
    private void scheduleTimeout(int pendingOperation) {
        // The message what is the action code, so each operation's timeout can be told apart. The
        // delay is fixed at 20 s.
        mHandler.sendEmptyMessageDelayed(pendingOperation, 20000L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_arbitrarily;
    }

    @Override
    public void showDeleteResult(CommonResultBean commonResultBean) {
        //处理未交付的情况
        Object payStatus = commonResultBean.getData().get("paySta");
        if (payStatus == null) {
            finish();
            return;
        }
        // Parsed through Double so a value such as 2.0 becomes 2. Values 0 and 1 open order
        // detail, 2 opens payment, and 3 opens order detail in modeSix. Any other value opens
        // nothing but still posts the event and closes this screen.
        int status = (int) Double.parseDouble(payStatus.toString());
        switch (status) {
            case 0:
            case 1:
                startActivity(InstantOrderDetailActivity.createIntent(orderDetail.getOrderId(), orderType));
                break;
            case 2:
                //支付
                startActivity(InstantOrderPayActivity.newIntent(orderDetail.getOrderId(), orderType));
                break;
            case 3:
                startActivity(InstantOrderDetailActivity.createIntent(orderDetail.getOrderId(), AppConstants.modeSix));
                break;
            default:
                break;
        }
        EventBusHelper.post("finishInstantCarUsingActivity");
        finish();
    }

    private void showCostDetails(InstantUsingCarMessageBean usingCarMessage) {
        // The dialog is built once with subType and reused for every later showing.
        if (costDialog == null) {
            costDialog = new UsingCostDetailsDialog(this, subType);
        }
        costDialog.showCostDetails(usingCarMessage);
    }

    @Override
    public void showPkList(List<ArbitraryPKBean> list) {
        // Set before the null check, so even a null list stops the pickup-point requests in
        // showUsingMessage.
        parkingLotsLoaded = true;
        if (list == null) {
            return;
        }
        //画区域
        for (ArbitraryPKBean item : list) {
            // Each item is drawn and stored with its polygon. Repeated calls add more polygons
            // without removing earlier ones.
            Polygon polygon = buildPolygon(item.getArea());
            polygonBeanMap.put(polygon, item);
        }
    }

    String parseDeviceCode(byte[] scanRecord) {
        // Turns the scan record into a hex string, keeps the text before the first "0000", and
        // returns characters 14 to 21 of it in upper case: eight hex digits, or four bytes. For
        // example, if "0000" first starts at index 30, characters 14 to 21 of that 30-character
        // prefix are returned. The record must contain "0000" after at least 22 hex characters, or
        // substring throws.
        String srcStr = HexUtils.bytesToHex(scanRecord);
        String deviceCode = srcStr.substring(0, srcStr.indexOf("0000")).substring(14, 22);
        return deviceCode.toUpperCase();
    }

    /**
     * 创建一个intent
     */
    public static Intent newIntent(InstantOrderDetailBean orderDetailBean, int currentMode, long publishId, int subType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantArbitrarilyActivity.class);
        intent.putExtra("instantOrderDetailBean", orderDetailBean);
        intent.putExtra("orderType", currentMode);
        intent.putExtra("publishId", publishId);
        intent.putExtra("subType", subType);
        return intent;
    }

    @Override
    public void onPkFinished() {
        finish();
    }

    void authenticateBle(BluetoothGattCharacteristic gattCharacteristic) {
        // Without a random value the command cannot be built, so the scan dialog closes and a
        // toast reports it.
        if (TextUtils.isEmpty(randomKey)) {
            scanDialog.dismiss();
            Toast.makeText(this, "蓝牙认证失败，随机数为空!", Toast.LENGTH_LONG).show();
            return;
        }
        byte[] encryptedCommand = TransferCommandUtil.buildEncryptedCommand(bleMacAddress, randomKey, bleKey);
        // A null command leaves everything as it is: no loading dialog, no timeout and no write.
        if (encryptedCommand != null) {
            showLoadingDialog("正在认证...");
            bleClient = bleManager.getBleService();
            // The 20 s timeout is tagged ACTION_SEARCH and is posted before the write.
            scheduleTimeout(ACTION_SEARCH);
            // Both steps are posted with the same 200 ms delay, so the handler runs the write
            // first and enables notification after it.
            mHandler.postDelayed(() -> {
                bleClient.writeCharacteristic(gattCharacteristic, encryptedCommand,
                        new InstantArbitrarilyBleCallback2(InstantArbitrarilyActivity.this));
            }, 200);

            mHandler.postDelayed(() -> bleClient.setCharacteristicNotification(bleClient.getBluetoothGatt(),
                    gattCharacteristic, true), 200);
        }
    }

    @Override
    public void showOrderSummary(InstantOrderDetailBean bean) {
        orderDetail = bean;
        // issueStatus 1 checks the BLE box, which fires the toggle listener set in
        // setupBleCheckbox when one was set. Other values only show a toast.
        if (bean.getIssueStatus() == 1) {
            cbOperateBle.setChecked(true);
        } else {
            Toast.makeText(this, "车机初始化指令暂未成功，请稍后再使用蓝牙", Toast.LENGTH_LONG).show();
        }
    }

    private void showCarMarker(double lat, double lon) {
        // The previous marker is removed so only one car marker is on the map.
        if (carMarker != null) {
            carMarker.remove();
        }
        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
        }
        markerPosition = new LatLng(lat, lon);
        markerOptions.position(markerPosition);
        // When HolidayIconCache has an icon, the marker image comes from
        // ImageFiles.loadIcon("car.png"); otherwise the bundled car marker is used. Both branches
        // inflate the same layout.
        if (HolidayIconCache.getInstance().getIcon() != null) {
            View layoutView = LayoutInflater.from(this).inflate(R.layout.view_home_let_marker, null);
            ImageView imgLetIconForSociety = (ImageView) layoutView.findViewById(R.id.imgLetIconForSociety);
            imgLetIconForSociety.setImageBitmap(ImageFiles.loadIcon("car.png"));
            markerOptions.icon(BitmapDescriptorFactory.fromView(layoutView));
        } else {
            //初始化marker添加到地图
            View layoutView = LayoutInflater.from(this).inflate(R.layout.view_home_let_marker, null);
            ImageView imgLetIconForSociety = (ImageView) layoutView.findViewById(R.id.imgLetIconForSociety);
            imgLetIconForSociety.setImageResource(R.mipmap.icon_map_marker_car_normal);
            markerOptions.icon(BitmapDescriptorFactory.fromView(layoutView));
        }
        // z-index 4 keeps the marker above the zone outlines drawn at 2.
        markerOptions.zIndex(4);
        carMarker = aMap.addMarker(markerOptions);
        aMap.getProjection().toScreenLocation(markerPosition);
        // The camera recentres on the car, so each showUsingMessage moves the view away from the
        // phone position.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(markerPosition));
    }

    /**
     * 发送开门、锁车或鸣笛写命令
     */
    @TargetApi(18)
    private void sendBleCommand(byte[] command, int action) {
        // The service is fetched from bleManager on first use, so bleManager must be non-null
        // here.
        if (bleClient == null) {
            bleClient = bleManager.getBleService();
        }
        // Each guard returns quietly. With no GATT connection, fewer than three services, or no
        // usable characteristic in the third service, nothing is sent and no dialog is shown.
        if (bleClient.getBluetoothGatt() == null) {
            return;
        }
        if (gattServices == null || gattServices.size() < 3) {
            return;
        }
        if (gattServices.get(2).getCharacteristics().size() == 0) {
            return;
        }
        if (gattServices.get(2).getCharacteristics().get(0) == null) {
            return;
        }
        // Open, lock and whistle each show a loading dialog, reset their pending flag and start a
        // 20 s timeout tagged with the action. ACTION_AUTH and any other code send without a
        // dialog or timeout.
        switch (action) {
            case ACTION_AUTH:
                break;
            case ACTION_OPEN_DOOR:
                showLoadingDialog("正在开门...");
                doorOpenPending = false;
                scheduleTimeout(ACTION_OPEN_DOOR);
                break;
            case ACTION_LOCK_CAR:
                showLoadingDialog("正在锁车...");
                lockPending = false;
                scheduleTimeout(ACTION_LOCK_CAR);
                break;
            case ACTION_WHISTLE:
                showLoadingDialog("正在鸣笛...");
                whistlePending = false;
                scheduleTimeout(ACTION_WHISTLE);
                break;
            default:
                break;
        }

        // Notification is enabled on the third service's first characteristic before the write.
        // The write follows 500 ms later through the writer found by serviceUuid and
        // writeCharUuid.
        bleClient.setCharacteristicNotification(bleClient.getBluetoothGatt(), gattServices.get(2).getCharacteristics().get(0), true);
        mHandler.postDelayed(() -> bleClient.getCharacteristicWriter(serviceUuid, writeCharUuid, null)
                .write(command, new InstantArbitrarilyBleCallback(this)), 500);
    }

    @Override
    public void showUsingMessage(InstantUsingCarMessageBean usingCarMessageBean) {
        this.usingCarMessage = usingCarMessageBean;
        // carLatLng changes only here, and the zone test in onClick uses this value.
        carLatLng = new LatLng(usingCarMessageBean.getLat(), usingCarMessageBean.getLon());
        if (!parkingLotsLoaded) {
            // Reads orderDetail.getTakePklId, so orderDetail must be set by the time car messages
            // arrive.
            presenter.updatePickupPoint(orderDetail.getTakePklId(), carLatLng);
        }
        showCarMarker(usingCarMessageBean.getLat(), usingCarMessageBean.getLon());

        // A positive charging flag overrides the power icon that bindOrderInfo chose.
        if (usingCarMessageBean.getIscharging() > 0) {
            imgInstantCarPowerType.setImageResource(R.mipmap.icon_battery_for_car_info_is_charging);
        } else {
            imgInstantCarPowerType.setImageResource(R.mipmap.icon_battery_for_car_info);
        }
        // An empty power string is shown as "0" bars instead of being passed on.
        if (!TextUtils.isEmpty(usingCarMessageBean.getPower())) {
            AppUtils.setPowerBars(this, carLinearLeftBattery, usingCarMessageBean.getPower());
        } else {
            AppUtils.setPowerBars(this, carLinearLeftBattery, "0");
        }
        // The total is shown as given with a 元 suffix, e.g. 12.5 becomes 12.5元.
        tvOrderCurrentFee.setText(usingCarMessageBean.getTotal() + "元");
    }

    @Override
    public void showTimeLeft(long timeLeft) {
        // Forwards timeLeft, together with the order id and type, to queryRemoteOrder.
        presenter.queryRemoteOrder(orderDetail.getOrderId(), timeLeft, orderType);
    }

    /**
     * opResult must be present in data, since toString is called on it before any null check. It
     * is parsed through Double, so 2.0 counts as failure code 2.
     */
    @Override
    public void showCommonResult(CommonResultBean commonResultBean, long timeLeft) {
        // 判断任意还车是否成功，失败，弹框提示，并继续用车
        if (!TextUtils.isEmpty(commonResultBean.getData().get("opResult").toString())
                && (int) Double.parseDouble(commonResultBean.getData().get("opResult").toString()) == 2) {
            // 弹窗展示
            // 还车信息
            if (commonResultBean.getData().get("failReason") == null || commonResultBean.getData().get("failReason").equals("")) {
                // An absent or empty failReason falls back to a generic message. In either case
                // the user stays on this screen.
                showAlertDialog("还车失败，请重新尝试");
                return;
            } else {
                // 有数据
                showAlertDialog(commonResultBean.getData().get("failReason").toString());
                return;
            }
        }
        // Any opResult other than 2 counts as success. The publish screen opens with timeLeft, and
        // this screen and the using screen close.
        startActivity(RelayCarReturnPublishActivity.createIntent(orderDetail.getOrderId(), orderDetail.getOrderNo(), orderType, timeLeft));
        EventBusHelper.post("finishInstantCarUsingActivity");
        finish();
    }

    @Override
    public void showPriceDetail(final InstantCarServicePriceBean carServicePriceBean) {
        final StyleText content = new StyleText();
        // The dispatch fee line appears only for a parsable fee above 0. For example, "5" adds a
        // red 5元 line, while "0" adds nothing.
        if (carServicePriceBean != null && !TextUtils.isEmpty(carServicePriceBean.getSpanFee())
                && Double.parseDouble(carServicePriceBean.getSpanFee()) > 0) {
            content.append("因跨区还车收取调度费").append(carServicePriceBean.getSpanFee() + "元", new ForegroundColorSpan(Color.RED)).append("\n");
        }
        // Without a price the service fee sentence is left out, as the dispatch fee line is.
        content.append("请将车辆停放在正规的停车场地，并完成拍照，便于后面用户寻找车辆。");
        if (carServicePriceBean != null) {
            content.append("该区域收取").append(String.valueOf(carServicePriceBean.getPrice() + "元"), new ForegroundColorSpan(Color.RED)).append("的任意还车服务费用");
        }
        // Continue only closes the dialog. Confirm sends the phone position, not carLatLng, with
        // arbitrary 1 to queryDepositInfo, so currentLatLng must hold a fix.
        new AlertDialogBuilder(this)
                .setTitle("赠人玫瑰 手有余香")
                .setMessage(content)
                .setNegativeButton("继续使用", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton("确认还车", (dialog, which) -> {
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("access_token", GlobalContext.getInstance().getAccessToken());
                    paramsMap.put("orderId", orderDetail.getOrderId());
                    paramsMap.put("orderCode", orderDetail.getOrderNo());
                    paramsMap.put("latitude", currentLatLng.latitude);
                    paramsMap.put("longitude", currentLatLng.longitude);
                    paramsMap.put("orderType", orderType);
                    paramsMap.put("arbitrary", 1);
                    paramsMap.put("publishId", publishId);
                    presenter.queryDepositInfo(paramsMap);
                    dialog.dismiss();
                })
                .show();

    }

    @Override
    public void showReturnCheck(InstantCheckReturnCar instantCheckReturnCar) {
        // A null check result leaves the user on this screen with no message.
        if (instantCheckReturnCar == null) {
            return;
        }
        // The publish screen gets the returned parking lot, the phone position, publishId and
        // true. This screen stays open.
        startActivity(RelayCarReturnPublishActivity.createIntentWithLocation(orderDetail.getOrderId(), orderDetail.getOrderNo(),
                orderType, instantCheckReturnCar.getRetParkingLot(), currentLatLng.latitude,
                currentLatLng.longitude, publishId, true));
    }
}
