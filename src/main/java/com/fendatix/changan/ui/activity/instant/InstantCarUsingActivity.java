/*
 * Drives the screen for a rental car that is in use. It loads the order and live usage data
 * through InstantOrderPresenter, shows the car, return outlets and parking areas on an AMap map,
 * and lets the user operate the car or start a return. Presenter results come back through the
 * InstantOrderView callbacks, and many of them start the next request, so a return passes from
 * fetchOrderStatus through showReturnCarDetail and the price callbacks to showCommonOutcome. Car
 * commands go over Bluetooth LE when isBleReady holds, and as network requests otherwise. A
 * 30-second polling subscription, the loaded order detail, the user's live and order-reported
 * coordinates and the chosen return outlet id are state shared by most methods.
 */
package com.fendatix.changan.ui.activity.instant;

import widget.dialog.alert.AlertDialogBuilder;

import com.bumptech.glide.Glide;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BannerImageBean;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.bean.InstantDotsCarParkingBean;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantOutLetsBean;
import com.fendatix.changan.bean.InstantParkingLets;
import com.fendatix.changan.bean.InstantSpanOperateFeeInfo;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.bean.LatLonBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.RelayCarPublishResultBean;
import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.bean.ReturnCarBean;
import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.instant.InstantOrderPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.Logger;
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.support.MarkerAnimations;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.support.TransferCommandUtil;
import com.fendatix.changan.support.overlay.OverlayFormatter;
import com.fendatix.changan.support.overlay.RouteOverlay;
import com.fendatix.changan.support.overlay.WalkRouteOverlay;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.dialog.InstantAutoReturnCarDialog;
import com.fendatix.changan.ui.dialog.InstantCarNotInParkDialog;
import com.fendatix.changan.ui.dialog.InstantConfirmAutoReturnCarDialog;
import com.fendatix.changan.ui.dialog.InstantReturnCarDialog;
import com.fendatix.changan.ui.dialog.InstantReturnCarDifferentDialog;
import com.fendatix.changan.ui.dialog.InstantReturnCarNoLocationDialog;
import com.fendatix.changan.ui.dialog.ParkingDotDetailDialog;
import com.fendatix.changan.ui.dialog.UsingCarForReceiveRedPacketsDialog;
import com.fendatix.changan.ui.dialog.UsingCostDetailsDialog;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.view.instant.InstantOrderView;
import com.fendatix.changan.widget.BottomShareDialog;
import com.fendatix.common.cache.ACache;
import com.fendatix.common.netstate.NetworkUtils;
import com.fendatix.common.support.EventBusHelper;
import com.fendatix.common.upload.RxUploadHelper;
import com.fendatix.common.utils.android.DimensUtils;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.DateTimeUtils;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.github.ble.blelibrary.service.BleService;
import com.github.ble.blelibrary.callback.base.BleCallback;
import com.github.ble.blelibrary.scan.TimeoutScanCallback;
import com.github.ble.blelibrary.utils.HexUtils;
import com.github.ble.blelibrary.BleManager;
import com.gyf.barlibrary.ImmersionBar;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as listener for clicks, location fixes, marker taps, info
 * windows, route searches and share choices. Most handlers read orderDetail, which stays null
 * until showOrderState runs, so the click handlers that use it call isOrderMissing first.
 */
public class InstantCarUsingActivity extends DkBaseActivity<InstantOrderView, InstantOrderPresenter> implements InstantOrderView, View.OnClickListener, AMapLocationListener, BottomShareDialog.ShareListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener {

    /**
     * Tag for Log and Logger output from this screen.
     */
    static final String TAG = "InstantCarUsingActivity";
    /**
     * EventBus payload: when this exact string is posted, finishThisActivity closes the screen.
     */
    public static final String ACTION_FINISH_ACTIVITY = "finishInstantCarUsingActivity";
    /**
     * Posted on EventBus every time showUsingInfo receives fresh usage data.
     */
    public static final String ACTION_CHECK_ARBITRARY_RETURN = "checkArbitrarilyReturnInstantCarUsingActivity";

    /**
     * When a result with RESULT_OK comes back for this code, onActivityResult uploads the user's
     * position for the order.
     */
    private static final int REQUEST_CODE_LOCATION_UPDATE = 101;
    /**
     * Result of the charge-scan screen. It carries isCharging and hasStartCharge and is read
     * whatever the result code is.
     */
    private static final int REQUEST_CODE_CHARGE_SCAN = 102;
    private static final int REQUEST_CODE_RESERVED = 105;
    /**
     * For a RESULT_OK result with this code, the TakeInfo parcel under "data" gives the photo path
     * that goes to autoReturnCarDialog.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 2000;

    /**
     * Views are looked up by id in bindViews. Those given this activity as click listener are
     * dispatched by id in onClick.
     */
    private TextView titleText;
    private TextView titleRightText;
    MapView mapView;
    private TextView returnCarAddressText;
    private TextView carNumText;
    private TextView carModelNameText;
    private TextView runTimeText;
    private TextView durationText;
    private TextView runDistanceText;
    private TextView payNowText;
    private TextView dailyReturnTimeText;
    private TextView returnCarStatusText;
    private TextView checkPkDetailText;
    private ImageView leftBackButton;
    private ImageView locateCarImage;
    private ImageView locateImage;
    private ImageView naviImage;
    private ImageView carImage;
    private ImageView payDetailsImage;
    private LinearLayout carUseLayout;
    private LinearLayout addressChangeLayout;
    private LinearLayout minuteCostLayout;
    private LinearLayout dailyReturnLayout;
    private LinearLayout spareLayout;
    private Button returnCarButton;

    //-----------------------------------地图变量--------------------------------------------------
    public AMapLocationClient locationClient;
    /**
     * Taken from mapView in initMap. Every marker, camera and overlay call depends on it.
     */
    AMap aMap;
    public AMapLocationClientOption locationOption = null;
    /**
     * Collects outlet markers and parking polygons and polylines. setupMapOverlays replaces it
     * after aMap.clear, and the draw methods create it if it is still null.
     */
    private MapOverlayManager overlayManager;
    /**
     * A single MarkerOptions reused for every outlet marker. addOutletMarker overwrites its
     * position and icon each time, and showDotsParking creates it before drawOutlets runs.
     */
    private MarkerOptions markerOptions;

    /**
     * Latest live position. init seeds it from GlobalContext and onLocationChanged overwrites it
     * on each successful fix.
     */
    double userLon;
    double userLat;
    /**
     * Each marker title starts with one of these prefixes followed by comma-separated fields.
     * onMarkerClick splits the title on commas and compares field 0 with these values.
     */
    private String outletMarkerTitle = "outLetsMarkerTitle";
    private String carMarkerTitle = "usingCarMarkerTitle";
    String longClickMarkerTitle = "longClickMarkerTitle";
    private String publishMarkerTitle = "publishPositionMarker";
    /**
     * Rebuilt on every draw, and the previous marker is removed first so only one car marker stays
     * on the map.
     */
    private Marker carMarker;
    /**
     * The outlet marker whose info window was last opened. hideMarkerInfoWindow closes it and
     * restores its icon.
     */
    Marker selectedOutletMarker;
    private Marker removableMarker;
    Marker destMarker;
    /**
     * Built lazily by startMarkerAnimation and then shared by every marker it animates.
     */
    private Animation bounceAnimation;
    private LatLng markerLatLng;
    /**
     * Once the locate button sets this flag, each later successful fix moves the camera to the
     * user and stores the position in GlobalContext.
     */
    boolean isLocateRequested = false;
    /**
     * Set true in onResume and false in onPause.
     */
    boolean isResumed = false;

    //-----------------------------------定位/导航/路径变量----------------------------------------
    private String destinationTitle = "目的地";
    private LatLonPoint startLatLonPoint;
    private GeocodeSearch geocodeSearch;
    private RouteSearch routeSearch;
    private WalkRouteOverlay walkRouteOverlay;
    private MaterialDialog progressDialog;
    private double carLat;
    private double carLon;

    /**
     * Coordinates taken from the order detail in showOrderState. Request builders prefer them and
     * fall back to userLat/userLon only when both are exactly 0.
     */
    double userLatFixed;
    double userLonFixed;

    /**
     * Display height in pixels, stored by computeMapHeight.
     */
    private int screenHeight;
    /**
     * Coordinates of the selected return outlet. They are set by addOutletMarker for the outlet
     * whose id equals returnCarPkId, and by showParkingDetail.
     */
    double outletLat;
    double outletLon;

    //----------------------------------蓝牙操作变量-----------------------------------------------
    BluetoothDevice bleDevice;
    /**
     * Receives the delayed timeout messages posted by delayBleTimeout (1 for authentication, 3 to
     * 5 for commands) and runs the delayed Bluetooth writes.
     */
    Handler mHandler = new UsingTimeoutHandler(this);
    private BleService bleGattClient;
    /**
     * Built while instance fields are initialised. Because BLE_CONNECT_TIMEOUT is static it
     * already holds 15000 at that point.
     */
    private TimeoutScanCallback bleScanCallback = new InstantCarBleScanCallback(this, InstantCarUsingActivity.BLE_CONNECT_TIMEOUT);
    com.github.ble.blelibrary.BleConnectListener bleGattCallback = new InstantCarBleCallback(this);
    BleCallback bleCallback;
    /**
     * Static, so it is shared by every instance of this activity. disconnectBle closes it and sets
     * it to null on each pause.
     */
    public static BleManager bleManager;
    Timer bleTimer;
    private boolean isBleScanning;
    /**
     * Discovered GATT services. sendBleCommand needs at least three of them and uses the first
     * characteristic of the third one.
     */
    List<BluetoothGattService> bleServices;
    private static final int BLE_STATE_SEARCH = 1;
    private static final int BLE_STATE_CONNECT = 2;
    private static final int BLE_STATE_AUTH = 3;

    private static final int BLE_CMD_OPEN_DOOR_TYPE = 4;
    private static final int BLE_CMD_WHISTLE_TYPE = 5;
    private static final int BLE_CMD_LOCK_TYPE = 6;
    private static final int BLE_CMD_UNLOCK_TYPE = 7;
    private static final int BLE_CMD_FLASH_TYPE = 8;

    /**
     * Operation codes passed as the type argument of presenter.queryOrderByType when a command
     * goes over the network.
     */
    public static final int OP_CLOSE_CAR = 1;
    public static final int OP_OPEN_CAR = 2;
    public static final int OP_WHISTLE = 3;
    public static final int OP_START_CAR = 4;
    public static final int OP_SCAN_CHARGE = 5;
    public static final int OP_LOCK_CAR = 6;
    public static final int RETURN_TYPE_NET = 1;
    private static final int RETURN_TYPE_SELF = 1;

    private boolean isBleOrderValid = false;
    private boolean isBleSupported = false;
    boolean isBleAuthorized = false;
    boolean isBleConnected = false;
    /**
     * Set by onClick to 3, 4 or 5 before sendBleCommand. These values select the loading text and
     * the timeout message code there.
     */
    int pendingOpCode = 0;

    /**
     * sendBleCommand clears the matching flag before it sends each command.
     */
    boolean isDoorOpenPending = false;
    boolean isLockPending = false;
    boolean isWhistlePending = false;
    /**
     * Copied from orderDetail in checkBlePermissionAndScan. bleOrderNo is instantOrderId as
     * decimal text, for example 1024 becomes "1024".
     */
    String bleMacAddr;
    String bleName;
    private String bleAuthCode;
    private String bleKey;
    private String bleOrderNo;
    /**
     * Must be non-empty before authenticateBle runs, because that method aborts with a toast
     * otherwise.
     */
    String bleRandomCode;

    /**
     * Timeout in milliseconds given to bleScanCallback when the scan callback is created.
     */
    private static int BLE_CONNECT_TIMEOUT = 15000;
    // 每条蓝牙指令的超时时间
    private static final long BLE_OP_DELAY_MS = 20000L;

    /**
     * The write and read UUIDs select the characteristic writer in sendBleCommand.
     */
    public String bleServiceUuid = "0000abcd-1212-efde-1523-785fef13d123";
    public String bleWriteCharUuid = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    public String bleAuthServiceUuid = "0000beef-1212-efde-1523-785fef13d123";
    public String bleAuthCharUuid = "0000bedd-1212-efde-1523-785fef13d123";
    public String bleNotifyCharUuid = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";
    public String bleReadCharUuid = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";

    //--------------------------------------订单信息-----------------------------------------------
    long instantOrderId;
    /**
     * Null until showOrderState runs. isOrderMissing turns that case into a toast for the click
     * handlers.
     */
    InstantOrderDetailBean orderDetail;
    /**
     * Taken from usage data in showUsingInfo and sent with return and payment requests.
     */
    long publishId;
    /**
     * Holds the single polling subscription. startPolling and refreshOrder each cancel the
     * previous one before they replace it, so at most one poller runs.
     */
    private Subscription pollingSubscription;
    /**
     * Set through setSubmitEnabled. When the user comes back from the charge scan and this is
     * true, the order activity is queried again.
     */
    private boolean isChargingFlag;
    /**
     * Read from the intent, defaulting to AppConstants.modeOne, and passed with almost every
     * presenter request.
     */
    int orderType;
    private InstantUsingCarMessageBean usingCarMessage;
    private Boolean isReturnLetPending = false;
    /**
     * Set by the parking-detail text so that the next showParkingDetail opens the detail dialog.
     * That call clears it again.
     */
    private boolean checkPkDetailPending = false;
    /**
     * True while the car charges, taken from usage data or from the charge-scan result. While it
     * is true, the scan button only shows a toast.
     */
    private boolean isCharging = false;
    private LinearLayout openCarLayout;
    private LinearLayout whistleLayout;
    private UMShareListener shareListener = new InstantShareListener(this);
    /**
     * Set before the hint dialog opens, so showBleEnableHint shows that dialog at most once per
     * activity instance.
     */
    private boolean hasShownBlePrompt = false;
    /**
     * Set by showRelayResult before the share dialog opens. onShare reads its URL, title,
     * description and image.
     */
    private RelayCarPublishResultBean relayPublishResult;

    /**
     * When this list is non-null, submitReturnCarParams sends its first element, so it must then
     * hold at least one floor.
     */
    private List<String> parkFloorList;
    private String parkSpaceNo;

    /**
     * Id of the chosen return outlet. It is updated from outlet marker titles, from the selection
     * screen's "returnLetId" result and from showParkingDetail.
     */
    long returnCarPkId;
    private boolean hasStartCharge = false;

    private boolean isFirstLoad = true;

    private LinearLayout closeCarLayout;
    /**
     * Set by showParkingDetail. The navigation button does nothing while it is null.
     */
    private ParkingDotDetailBean parkingDotDetail;
    private UsingCostDetailsDialog usingCostDialog;

    /**
     * True when publishStatus equals 2.
     */
    private boolean isPublishing = false;
    /**
     * Straight-line distance in metres from the user to the car, computed in drawCarMarker.
     */
    private float walkDistance;

    private InstantAutoReturnCarDialog autoReturnCarDialog;
    private Dialog depositDialog;

    MaterialDialog loadingDialog;
    private LinearLayout startCarLayout;
    private InstantReturnCarDialog returnCarDialog;
    InstantConfirmAutoReturnCarDialog confirmAutoReturnDialog;
    private LinearLayout scanChargeLayout;
    private InstantCarNotInParkDialog carNotInParkDialog;

    private BottomShareDialog shareDialog;
    private InstantReturnCarDifferentDialog differentReturnDialog;
    private InstantReturnCarNoLocationDialog noLocationReturnDialog;

    /**
     * Relay publish status from usage data. It is handed to RelayCarPublishActivity and decides
     * isPublishing.
     */
    private int publishStatus = 0;
    /**
     * The last outlet id from showParkingDetail. onActivityResult fetches it again for every
     * result that is not a successful outlet selection.
     */
    private long returnCspId;
    /**
     * Return parking id from showReturnCarDetail, passed on to ArbitraryReturnCarActivity in
     * showCheckInfo.
     */
    private int returnPkId;
    /**
     * Oil fee from showBalance, clamped so it is never negative.
     */
    private double oilFee;

    /**
     * Created once and reused. Each showBleLoading call builds a new dialog from it.
     */
    private MaterialDialog.Builder loadingBuilder;
    private RxUploadHelper uploadHelper;
    private int subType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_car_using2;
    }

    @Override
    protected InstantOrderPresenter createPresenter() {
        return new InstantOrderPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ButterKnife after super.onCreate. The fields used in this class are still looked
        // up by hand in bindViews.
        ButterKnife.bind(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Must run first, because every later load uses instantOrderId and orderType.
        readIntentExtras();
        bindViews();
        // mapView is only found by bindViews, and it must receive onCreate with the saved state
        // before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(false).transparentStatusBar().init();
        // Seeds the live position from the last global fix so that requests made before the first
        // callback have coordinates.
        userLat = GlobalContext.getInstance().getLatitude();
        userLon = GlobalContext.getInstance().getLongitude();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 0, 0);
        initMap();
        startLocation();
        // Requests the full order detail, whose callback showOrderState builds the map overlays
        // and starts polling.
        loadUsingCarMessage();
        loadUsingCar();
        computeMapHeight();

        carUseLayout.setOnTouchListener(new MapTouchBlocker(this));
    }

    private void initMap() {
        // Keeps an existing map instance, so repeated calls only reapply the settings.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setGestureScaleByMapCenter(true);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        // The location layer is switched on, but the style below hides the location icon and makes
        // its stroke and fill fully transparent (alpha 0).
        aMap.setMyLocationEnabled(true);

        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
        aMap.getUiSettings().setGestureScaleByMapCenter(true);// 设置以屏幕中心进行缩放
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
        aMap.getUiSettings().setTiltGesturesEnabled(false); //禁止倾斜

        aMap.setOnMarkerClickListener(this);//地图上标注点击事件
        aMap.setInfoWindowAdapter(this);

        aMap.setMapCustomEnable(true);

        MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();
        myLocationStyle = myLocationStyle.myLocationType(5)
                .strokeColor(Color.argb(0, 0, 0, 0))
                .radiusFillColor(Color.argb(0, 0, 0, 0))
                .showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);

        // Loads a custom base-map style from a file under AppConstants.sdCardPath.
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");//自定义底图

        // Camera moves are reported to InstantCarUsingCameraListener.
        aMap.setOnCameraChangeListener(new InstantCarUsingCameraListener(this));
    }

    private void showLocationPermissionDialog() {
        // Explains why location access is needed, then asks for it with request code 1, the same
        // code used in checkBlePermissionAndScan.
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("悠途需要获取您的位置信息，以确保车辆蓝牙设备可以被正常发现。")
                .positiveText("确定")
                .onPositive((dialog, which) ->
                        ActivityCompat.requestPermissions(InstantCarUsingActivity.this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1))
                .build().show();
    }

    private void showShareDialog() {
        // Built only once. Later calls show the same dialog with the same share types and
        // listener.
        if (shareDialog == null) {
            shareDialog = new BottomShareDialog(this);
            shareDialog.setShareTypes(Arrays.asList(1, 2, 4, 5, 0));
            shareDialog.setOnShareListener(this);
        }
        shareDialog.show();
    }

    private void releaseLocationClient() {
        // Destroys the client and clears both fields, so the next startLocation builds a new
        // client with fresh options.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    private void cancelPolling() {
        // Does nothing when no subscription exists or it has already ended, so callers can use it
        // before every restart.
        if (pollingSubscription != null && !pollingSubscription.isUnsubscribed()) {
            pollingSubscription.unsubscribe();
        }
    }

    private void drawCarMarker() {

        // Distance in metres between the user and the car. For example, 50 m draws the marker at
        // once, while 300 m first asks for a walking route.
        walkDistance = CoordinateConverter.calculateLineDistance(new DPoint(userLat, userLon), new DPoint(carLat, carLon));
        // The marker is drawn here only when the car has no positive coordinates or is closer than
        // 100 m. Otherwise onWalkRouteSearched draws it once the route search completes.
        if (carLat > 0 && carLon > 0 && walkDistance >= 100) {
            searchWalkRoute(new LatLonPoint(userLat, userLon), new LatLonPoint(carLat, carLon));
        } else {
            if (carMarker != null) {
                carMarker.remove();
            }
            View view = LayoutInflater.from(this).inflate(R.layout.layout_marker_for_using_car, null);
            // With a holiday icon set, the marker's car image is replaced by the cached file or by
            // a download from the icon URL.
            if (HolidayIconCache.getInstance().getIcon() != null) {
                AppCompatImageView carIcon = (AppCompatImageView) view.findViewById(R.id.ivUseCar);
                loadImageView("car.png", HolidayIconCache.getInstance().getIcon().getCar(), carIcon);
            }
            // The title "usingCarMarkerTitle,lat,lon" lets onMarkerClick recognise the car marker.
            carMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1f)
                    .position(new LatLng(carLat, carLon))
                    .infoWindowEnable(false)
                    .title(carMarkerTitle + "," + carLat + "," + carLon)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromView(view)));
            carMarker.setInfoWindowEnable(false);
            // The z-index 3 draws the car above the parking outlines, which use z-index 2.
            carMarker.setZIndex(3);
        }
    }

    private void clearOverlays() {
        // Only calls overlayManager.showAll(). Nothing is removed from the map here.
        if (overlayManager != null) {
            overlayManager.showAll();
        }
        overlayManager.showAll();
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Both info-window callbacks return the view from buildMarkerInfo, which is null for
        // markers without an InstantCarMarkerBean object.
        return buildMarkerInfo(marker);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return buildMarkerInfo(marker);
    }

    /**
     * True only when a manager exists, bleManager.isConnected() returns true and isBleAuthorized is set. If
     * it fails while a manager exists, both parts are logged.
     */
    private boolean isBleReady() {
        boolean bleReady = (bleManager != null && bleManager.isConnected() && isBleAuthorized);
        if (!bleReady && bleManager != null) {
            Logger.debug(TAG, "蓝牙是否连接且授权mCbBle:" + bleManager.isConnected());
            Logger.debug(TAG, "蓝牙是否可用mIsBleAuthorized:" + isBleAuthorized);
        }

        return bleReady;
    }

    private boolean isOrderMissing() {
        if (orderDetail == null) {
            toastS("订单信息获取失败,无法进行操作");
            return true;
        }

        return false;
    }

    final void loadOrderPrice() {
        // Asks the presenter to check the order with its id and type. Both setBusy and showStep
        // end up here.
        presenter.checkOrder(instantOrderId, orderType);
    }

    final void dismissLoading() {
        // Any exception from dismiss is swallowed, so a dialog whose window is already gone does
        // not crash the screen.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    private void startRelayCarPublish() {
        // Orders with a type above 2 get a toast instead of the relay screen. Types 1 and 2 open
        // RelayCarPublishActivity with the order, car, pickup lot and current publish state.
        if (orderDetail.getType() > 2) {
            toastL("项目类订单不支持接力用车");
        } else {
            startActivity(
                    RelayCarPublishActivity.newIntent(
                            this,
                            orderDetail.getOrderId(),
                            orderDetail.getOrderNo(),
                            publishId,
                            orderDetail.getCarId(),
                            orderDetail.getTakePklId(),
                            publishStatus,
                            orderType
                    )
            );
        }
    }

    final void hideMarkerInfoWindow() {
        // Acts only while the selected outlet's info window is shown.
        if (selectedOutletMarker != null && selectedOutletMarker.isInfoWindowShown()) {
            selectedOutletMarker.hideInfoWindow();
            // The small default icon is restored only when no holiday icon is active, because with
            // a holiday icon the marker keeps the loaded image.
            if (HolidayIconCache.getInstance().getIcon() == null) {
                InstantCarMarkerBean markerObject = (InstantCarMarkerBean) selectedOutletMarker.getObject();
                updateMarkerIcon(markerObject, selectedOutletMarker, false);
            }
        }
    }

    private void showCarInfo() {
        // Power type 1 gets the blue plate background and every other value the green one.
        if (orderDetail.getPowerType() == 1) {
            carNumText.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
        } else {
            carNumText.setBackgroundResource(R.mipmap.icon_home_carlist_green);
        }
        carModelNameText.setText(orderDetail.getCarModelName());
        carNumText.setText(orderDetail.getCarNo());
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // A missing id reads as 0. newIntent never adds "subType", so that extra stays 0 unless
        // another caller sets it.
        instantOrderId = intent.getLongExtra("instantOrderId", 0L);
        orderType = intent.getIntExtra("orderType", AppConstants.modeOne);
        subType = getIntent().getIntExtra("subType", 0);
    }

    private void startLocation() {

        // The client is built once and then reused. It asks for a single, high-accuracy fix with
        // an address and a 15-second HTTP timeout.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationOption.setOnceLocation(true);
            locationOption.setNeedAddress(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setHttpTimeOut(15000L); //定位请求的最长时间
            locationClient.setLocationOption(locationOption);
            locationClient.setLocationListener(this);
        }

        // Each call requests one more fix, which arrives in onLocationChanged.
        locationClient.startLocation(); //启动定位
    }

    private void computeMapHeight() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Stores the display height. Half of it is computed next, for example 1920 gives 960.
        screenHeight = wm.getDefaultDisplay().getHeight();
        int half = screenHeight * 1 / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, half);
    }

    private void setupMapOverlays() {

        // Without a network connection, the Bluetooth hint may appear, subject to the checks in
        // showBleEnableHint.
        if (!NetworkUtils.isConnectedByState(this)) {
            showBleEnableHint();
        }

        // Clears everything on the map and stops polling before a fresh overlay manager and a new
        // poller are set up.
        aMap.clear();
        cancelPolling();
        overlayManager = new MapOverlayManager();
        refreshOrder();
        // Long presses on the map go to MapLongClickMarkerListener.
        aMap.setOnMapLongClickListener(new MapLongClickMarkerListener(this));
    }

    private void bindViews() {
        titleText = (TextView) findViewById(R.id.title_text);
        titleRightText = (TextView) findViewById(R.id.tv_title_right);
        mapView = (MapView) findViewById(R.id.mapView);
        returnCarAddressText = (TextView) findViewById(R.id.tv_return_car_address);
        carNumText = (TextView) findViewById(R.id.tv_instant_order_car_num);
        carModelNameText = (TextView) findViewById(R.id.tv_car_model_name);
        runTimeText = (TextView) findViewById(R.id.tv_car_run_time);
        durationText = (TextView) findViewById(R.id.tv_duration);
        runDistanceText = (TextView) findViewById(R.id.tv_car_run_distance);
        payNowText = (TextView) findViewById(R.id.tv_pay_now);
        dailyReturnTimeText = (TextView) findViewById(R.id.tv_daily_return_time);
        returnCarStatusText = (TextView) findViewById(R.id.tv_return_car_status);
        checkPkDetailText = (TextView) findViewById(R.id.tv_check_pk_detail);
        leftBackButton = (ImageView) findViewById(R.id.left_btn);
        locateCarImage = (ImageView) findViewById(R.id.iv_location_car);
        locateImage = (ImageView) findViewById(R.id.iv_location);
        addressChangeLayout = (LinearLayout) findViewById(R.id.ll_address_change);
        naviImage = (ImageView) findViewById(R.id.iv_navi);
        carImage = (ImageView) findViewById(R.id.iv_img_car);
        payDetailsImage = (ImageView) findViewById(R.id.iv_pay_details);
        carUseLayout = (LinearLayout) findViewById(R.id.ll_car_use);
        minuteCostLayout = (LinearLayout) findViewById(R.id.ll_minute_cost_now);
        dailyReturnLayout = (LinearLayout) findViewById(R.id.ll_daily_return_time);
        startCarLayout = (LinearLayout) findViewById(R.id.ll_start_car);
        closeCarLayout = (LinearLayout) findViewById(R.id.ll_operate_close_car);
        openCarLayout = (LinearLayout) findViewById(R.id.ll_operate_open_car);
        scanChargeLayout = (LinearLayout) findViewById(R.id.ll_operate_scan_charge);
        whistleLayout = (LinearLayout) findViewById(R.id.ll_operate_whistle);
        returnCarButton = (Button) findViewById(R.id.btn_return_car);

        // Every view in this list uses onClick below, which tells them apart by view id.
        leftBackButton.setOnClickListener(this);
        titleRightText.setOnClickListener(this);
        locateCarImage.setOnClickListener(this);
        locateImage.setOnClickListener(this);
        addressChangeLayout.setOnClickListener(this);
        naviImage.setOnClickListener(this);
        startCarLayout.setOnClickListener(this);
        closeCarLayout.setOnClickListener(this);
        openCarLayout.setOnClickListener(this);
        scanChargeLayout.setOnClickListener(this);
        whistleLayout.setOnClickListener(this);
        returnCarButton.setOnClickListener(this);
        payDetailsImage.setOnClickListener(this);
        checkPkDetailText.setOnClickListener(this);
        minuteCostLayout.setOnClickListener(this);
    }

    /**
     * 判断是否使用蓝牙操作车辆
     */
    private boolean shouldUseBle() {
        if (isBleReady()) {
            return true;
        }

        return false;
    }

    private boolean isBleSupportedDevice() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isBleSupported = false;
            return false;
        }

        if (!this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            isBleSupported = false;
            return false;
        }

        isBleSupported = true;
        return true;
    }

    /**
     * 订单是否有蓝牙权限
     */
    private boolean isOrderBleAvailable() {
        // With no order loaded, it clears isBleOrderValid and returns false.
        if (orderDetail == null) {
            isBleOrderValid = false;
            return false;
        }

        // The order must have getBltable() equal to 1 and non-empty auth code, device name, MAC
        // address and key. Failing either rule clears isBleSupported, and isBleOrderValid becomes
        // true only on success.
        if (orderDetail.getBltable() != 1) {
            isBleSupported = false;
            return false;
        }

        if (TextUtils.isEmpty(orderDetail.getAuthCode()) ||
                TextUtils.isEmpty(orderDetail.getBltName()) ||
                TextUtils.isEmpty(orderDetail.getBltMacAddr()) ||
                TextUtils.isEmpty(orderDetail.getBltKey())) {
            isBleSupported = false;
            return false;
        }

        isBleOrderValid = true;
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String action) {

        // Any String posted on EventBus arrives here, so only the exact finish action closes the
        // screen.
        if (!TextUtils.isEmpty(action) && action.equals(ACTION_FINISH_ACTIVITY)) {
            finish();
        }
    }

    private void loadUsingCar() {
        // Fetches the parking compensation info for this order.
        presenter.fetchParkingCompensationInfo(instantOrderId, orderType);
    }

    private void loadUsingCarMessage() {
        // The third argument true asks for the full load, so showOrderState runs its complete
        // path.
        presenter.loadOrderDetail(instantOrderId, orderType, true);
    }

    private void startPolling() {
        // Emits at once and then every 30 seconds. Results are moved to the main thread before
        // CarUsingTimerObserver receives them.
        cancelPolling();
        pollingSubscription = Observable.interval(0L, 30L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CarUsingTimerObserver(this));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix. Failed fixes leave the stored position unchanged.
        if (null != aMapLocation && null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                userLat = aMapLocation.getLatitude();
                userLon = aMapLocation.getLongitude();
                // Only a fix requested through the locate button moves the camera at zoom 17 and
                // updates the global position.
                if (isLocateRequested) {
                    aMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(userLat, userLon), 17F));
                    GlobalContext.getInstance().setLongitude(userLon);
                    GlobalContext.getInstance().setLatitude(userLat);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results are forwarded to the share SDK first, whatever the request code is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "  resultCode[" + resultCode + "]" + "  [" + requestCode);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOCATION_UPDATE) {
                if (presenter != null) {
                    // Uses the order-reported position unless both of its parts are exactly 0, in
                    // which case the live fix is sent.
                    if (userLonFixed == 0 && userLatFixed == 0) {
                        presenter.updateOrderLocation(instantOrderId, userLat, userLon, 1, orderType);
                    } else {
                        presenter.updateOrderLocation(instantOrderId, userLatFixed, userLonFixed, 1, orderType);
                    }
                }
            } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && data != null) {
                TakeInfo info = data.getParcelableExtra("data");
                // autoReturnCarDialog must already exist, because showAutoReturnDialog creates it
                // before a photo can be taken.
                autoReturnCarDialog.setReturnPhoto(info.imageUri.getPath());
            }
        }
        // Read whatever the result code is: the extras update the charging flags, and when
        // setSubmitEnabled(true) was called earlier the order activity is queried again.
        if (requestCode == REQUEST_CODE_CHARGE_SCAN) {
            if (data != null) {
                isCharging = data.getBooleanExtra("isCharging", false);
                hasStartCharge = data.getBooleanExtra("hasStartCharge", false);
            }
            if (isChargingFlag) {
                presenter.queryOrderActivity(instantOrderId, orderType);
            }
        }

        // Only a successful outlet selection uses the returned id. Every other result, including
        // the charge scan and photo requests, re-fetches the last known outlet returnCspId
        // instead.
        if (requestCode == 107 && resultCode == RESULT_OK) {
            Log.e(TAG, "  data" + (data == null));
            hideMarkerInfoWindow();
            if (data != null) {
                returnCarPkId = data.getLongExtra("returnLetId", 0L);
            }
            isReturnLetPending = false;
            Log.e(TAG, "  returnCarPkId[" + returnCarPkId);
            // The long id is cast to int for this presenter call, so ids above Integer.MAX_VALUE
            // would wrap.
            presenter.fetchParkingDotById((int) returnCarPkId);
        } else {
            Log.e(TAG, "  returnCarPkId[" + returnCarPkId);
            isReturnLetPending = false;
            presenter.fetchParkingDotById((int) returnCspId);
        }
    }

    final void submitReturnCarParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", instantOrderId);
        params.put("orderCode", orderDetail.getOrderNo());
        // Position rule: if userLatFixed and userLonFixed are both 0 the live fix is sent,
        // otherwise the order-reported position is sent.
        if (userLonFixed == 0 && userLatFixed == 0) {
            params.put("latitude", userLat);
            params.put("longitude", userLon);
        } else {
            params.put("latitude", userLatFixed);
            params.put("longitude", userLonFixed);
        }
        params.put("orderType", orderType);
        params.put("publishId", publishId);
        if (parkFloorList != null) {
            // Only the first floor is sent, next to the stored space number.
            params.put("parkFloor", parkFloorList.get(0));
            params.put("parkSpace", parkSpaceNo);
        }
        presenter.submitOrderData(params);
    }

    @Override
    public void showNoCar() {
        // When the presenter reports no car, the order activity is fetched instead.
        presenter.fetchActivityOrder(instantOrderId, orderType);
    }

    @Override
    public void showLocked() {
        // Polling stops once the presenter reports the car as locked.
        cancelPolling();
    }

    private void removeDestinationMarker() {
        if (removableMarker != null) {
            removableMarker.remove();
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter is cleared and polling stops before the screen closes.
        presenter = null;
        cancelPolling();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:

                startActivity(MyCustomerServiceActivity.createIntent());
                break;
            case R.id.left_btn:
                finish();
                break;
            case R.id.iv_location_car:
                toastS("正在定位...");
                // Moves the camera to the car's last reported position at zoom 17 without a new
                // fix.
                LatLng latLng = new LatLng(carLat, carLon);
                aMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(latLng, 17F));
                break;
            case R.id.iv_location:
                toastS("正在定位...");
                // Sets the flag so that the one-shot fix started next also recentres the camera.
                isLocateRequested = true;
                startLocation();
                break;
            case R.id.ll_address_change:
                // Opens the outlet picker for the current return outlet with dot type 2. Its
                // result arrives with request code 107.
                startActivityForResult(SelectReturnCarLetFromMapActivity.createIntentForDotType(returnCarPkId, 2), 107);
                break;
            case R.id.iv_navi:
                if (parkingDotDetail == null) {
                    return;
                }
                // Offers navigation apps from the order-reported position to the selected outlet's
                // coordinates.
                MapAppNavigator.showBottomSheetWithLabel(this,
                        new LatLng(userLatFixed, userLonFixed),
                        new LatLng(parkingDotDetail.getParkinglot().getCspLatitude(), parkingDotDetail.getParkinglot().getCspLongitude()),
                        "navigationForDrive");
                break;
            case R.id.ll_minute_cost_now:
                showCostDetails(usingCarMessage);
                break;
            case R.id.ll_start_car:
                if (isOrderMissing()) {
                    return;
                }
                // Starting the car always goes over the network.
                presenter.queryOrderByType(instantOrderId, OP_START_CAR, orderType);
                break;
            case R.id.ll_operate_scan_charge:
                if (isOrderMissing()) {
                    return;
                }
                // While charging is in progress a toast replaces the scan screen.
                if (!isCharging) {
                    startActivityForResult(CarScanChargeActivity.newIntent(instantOrderId, orderType), REQUEST_CODE_CHARGE_SCAN);
                } else if (isCharging) {
                    toastS("车辆正在充电中...");
                }
                break;
            case R.id.ll_operate_open_car:
                if (isOrderMissing()) {
                    return;
                }

                // Over Bluetooth, the op code 3 picks the "opening" loading text and timeout code
                // in sendBleCommand. Without Bluetooth the presenter request is used.
                if (shouldUseBle()) {
                    pendingOpCode = 3;
                    sendBleCommand(TransferCommandUtil.buildBindCommand(bleOrderNo, bleAuthCode), pendingOpCode);
                } else {
                    presenter.queryOrderByType(instantOrderId, OP_OPEN_CAR, orderType);
                }
                break;
            case R.id.ll_operate_close_car:
                if (isOrderMissing()) {
                    return;
                }

                if (shouldUseBle()) {
                    // Op code 4 picks the locking text and timeout. The network fallback sends
                    // type 3.
                    pendingOpCode = 4;
                    sendBleCommand(TransferCommandUtil.buildLoginCommand(bleOrderNo, bleAuthCode), pendingOpCode);
                } else {
                    presenter.queryOrderByType(instantOrderId, 3, orderType);
                }
                break;
            case R.id.ll_operate_whistle:
                if (isOrderMissing()) {
                    return;
                }

                if (shouldUseBle()) {
                    // Op code 5 picks the whistle text and timeout. The network fallback sends
                    // type 6.
                    pendingOpCode = 5;
                    sendBleCommand(TransferCommandUtil.buildSetupCommand(bleOrderNo, bleAuthCode), pendingOpCode);
                } else {
                    presenter.queryOrderByType(instantOrderId, 6, orderType);
                }
                break;
            case R.id.btn_return_car:
                if (isOrderMissing()) {
                    return;
                }
                // Starts the return flow. The order status result leads on to showReturnCarDetail.
                presenter.fetchOrderStatus(instantOrderId);
                break;
            case R.id.tv_check_pk_detail:
                Log.e(TAG, " = " + checkPkDetailPending + ">>>><<>>   returnCarPkId = " + returnCarPkId);
                // Marks the next parking-detail result to be shown in a dialog.
                checkPkDetailPending = true;
                presenter.fetchParkingDotById((int) returnCarPkId);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSubmitEnabled(boolean needSubmit) {
        // Remembered for the charge-scan result in onActivityResult.
        isChargingFlag = needSubmit;

    }

    void authenticateBle(final BluetoothGattCharacteristic characteristic) {
        // Authentication cannot start without the random code from the device. loadingDialog must
        // exist here, and scanBleDevices creates it.
        if (TextUtils.isEmpty(bleRandomCode)) {
            loadingDialog.dismiss();
            toastS("蓝牙认证失败，随机数为空!");
            return;
        }
        // 加密认证口令
        byte[] command = TransferCommandUtil.buildEncryptedCommand(bleMacAddr, bleRandomCode, bleKey);
        // A null command stops authentication silently, and no timeout is armed in that case.
        if (command == null) return;
        showBleLoading("正在认证...");

        bleGattClient = bleManager.getBleService();

        //启动认证处理超时机制
        delayBleTimeout(1);

        //请等待200ms时间后调用
        mHandler.postDelayed(() -> bleGattClient.writeCharacteristic(characteristic, command, new InstantCarBleWriteListener(this)), 200L);
        //并监听认证授权特征的变化
        mHandler.postDelayed(() -> bleGattClient.setCharacteristicNotification(bleGattClient.getBluetoothGatt(), characteristic, true), 200L);
    }

    /**
     * 从设备返回的数据中截取认证用的随机数
     */
    String parseBleRandom(byte[] data) {
        // Takes the text that HexUtils.bytesToHex builds from data, keeps only what comes before the first
        // "0000", and returns characters 14 to 21 of it (eight characters) in upper case. For a
        // 30-character prefix, the result is the slice that starts at index 14 and ends before
        // index 22. If "0000" is missing, indexOf gives -1 and substring(0, -1) throws. A prefix
        // shorter than 22 characters also throws, so the device reply passed in must be complete.
        return HexUtils.bytesToHex(data).substring(0, HexUtils.bytesToHex(data).indexOf("0000")).substring(14, 22).toUpperCase();
    }

    @Override
    public void setBusy(boolean isNeedRecharge) {
        if (isNeedRecharge) {
            DialogHelper.showCustomViewTwoButtonDialog(this,
                    "充电送优惠券",
                    LayoutInflater.from(this).inflate(R.layout.layout_dialog_renturn_car_for_receive_red_packets, null),
                    "去充电",
                    "不要优惠券",
                    new InstantCarUsingScanChargeClickListener(this),
                    new InstantCarUsingFinishClickListener(this));
        } else {
            loadOrderPrice();
        }
    }

    private void showCostDetails(InstantUsingCarMessageBean usingCarBean) {
        Log.e(">>>", "" + usingCarBean);
        // The dialog keeps the subType it was created with. A subType that changes later does not
        // reach an existing dialog.
        if (usingCostDialog == null) {
            usingCostDialog = new UsingCostDetailsDialog(this, subType);
        }
        usingCostDialog.showCostDetails(usingCarBean);
    }

    /**
     * 发送蓝牙指令
     *
     * @param command
     * @param opCode
     */
    @TargetApi(18)
    private void sendBleCommand(byte[] command, final int opCode) {
        // Takes the GATT service from the manager on first use, so bleManager must not be null
        // here.
        if (bleGattClient == null) {
            bleGattClient = bleManager.getBleService();
        }
        // The command is dropped silently when there is no GATT connection, fewer than three
        // services, or no first characteristic on the third service.
        if (bleGattClient.getBluetoothGatt() == null) {
            return;
        }
        if (bleServices != null && bleServices.size() >= 3) {
            if (bleServices.get(2).getCharacteristics().size() == 0 || bleServices.get(2).getCharacteristics().get(0) == null) {
                return;
            }
            // Codes 3, 4 and 5 show their loading text, clear their pending flag and arm a
            // 20-second timeout under the same code. Any other code sends without a dialog or
            // timeout.
            switch (opCode) {
                case 3:
                    showBleLoading("正在开门...");
                    isDoorOpenPending = false;
                    delayBleTimeout(3);
                    break;
                case 4:
                    showBleLoading("正在锁车...");
                    isLockPending = false;
                    delayBleTimeout(4);
                    break;
                case 5:
                    showBleLoading("正在鸣笛...");
                    isWhistlePending = false;
                    delayBleTimeout(5);
                    break;
                default:
                    break;
            }
            //在发送指令之前，开启通知特征变化监听
            bleGattClient.setCharacteristicNotification(bleGattClient.getBluetoothGatt(), bleServices.get(2).getCharacteristics().get(0), true);

            // 等待500ms后再发送蓝牙指令
            mHandler.postDelayed(() -> bleGattClient.getCharacteristicWriter(bleWriteCharUuid, bleReadCharUuid, null).write(command, new InstantCarUsingBleWriteCallback(this)), 500L);

        }
    }

    private void delayBleTimeout(int what) {
        // The code is the message's what value, for example 4 for a lock command. It is delivered
        // after BLE_OP_DELAY_MS, 20 seconds.
        mHandler.sendEmptyMessageDelayed(what, BLE_OP_DELAY_MS);
    }

    private void showBleLoading(String message) {
        // The builder is configured once as a non-cancelable, indeterminate progress dialog. Only
        // the text changes between calls.
        if (loadingBuilder == null) {
            loadingBuilder = new MaterialDialog.Builder(this);
            loadingBuilder.progress(true, 0).cancelable(false).canceledOnTouchOutside(false);
        }
        loadingBuilder.content(message);
        // Each call builds a new dialog and stores it in progressDialog, which dismissLoading
        // later closes. A dialog shown before is not dismissed here.
        progressDialog = loadingBuilder.build();
        try {
            // Errors from show are caught and logged, so a missing window does not crash the
            // screen.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTipDialog(String message) {
        // A single-button notice whose button only closes the current dialog.
        DialogHelper.showSingleButtonAlertDialog(this, "提示", message, "我知道了", view -> DialogHelper.dismissCurrentDialog());
    }

    public static Intent newIntent(long orderId, int orderType) {
        // Uses the application context and the same extra keys that readIntentExtras reads.
        Intent intent = new Intent(GlobalContext.getInstance(), InstantCarUsingActivity.class);
        intent.putExtra("instantOrderId", orderId);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    @Override
    public void showStep(int step) {
        // A positive step checks the order. Zero or below reports the order-reported position,
        // without the fallback to the live fix.
        if (step > 0) {
            loadOrderPrice();
        } else {
            presenter.reportOrderLocation(instantOrderId, userLatFixed, userLonFixed, orderType);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    public void loadImageUrl(String name, String url) {
        // The image is loaded as a centre-cropped bitmap and handed to ImageSaveTarget together
        // with the file name.
        Glide.with(this).load(url).asBitmap().centerCrop().into(new ImageSaveTarget(this, name));
    }

    private void showDepositDialog(InstantUsingCarMessageBean usingCarBean) {
        // Without a required deposit, an open deposit dialog is closed. A getCsqStrength() of 1
        // then offers the Bluetooth hint.
        if (!usingCarBean.isNeedDeposit()) {
            if (depositDialog != null && depositDialog.isShowing()) {
                depositDialog.dismiss();
            }

            if (usingCarBean.getCsqStrength() == 1) {
                showBleEnableHint();
            }

            return;
        }
        // A new content view is inflated on every call. The dialog itself is created once and
        // reused, and it cannot be cancelled by the user.
        View depositView = LayoutInflater.from(GlobalContext.getInstance()).inflate(R.layout.layout_using_car_for_recharge_deposition_dialog, null);
        if (depositDialog != null) {
            bindDepositView(depositView, usingCarBean);
            depositDialog.setContentView(depositView);
            depositDialog.setCancelable(false);
            if (!depositDialog.isShowing()) {
                depositDialog.show();
            }
        } else {
            depositDialog = new Dialog(this, R.style.DialogStyleBottom);
            bindDepositView(depositView, usingCarBean);
            depositDialog.setContentView(depositView);
            depositDialog.setCancelable(false);
            depositDialog.show();
        }
    }

    public View buildMarkerInfo(Marker marker) {
        // Only markers carrying an InstantCarMarkerBean get an info window, which shows the outlet
        // name.
        InstantCarMarkerBean markerBean = (InstantCarMarkerBean) marker.getObject();
        if (markerBean == null) {
            return null;
        }
        View infoContent = LayoutInflater.from(InstantCarUsingActivity.this).inflate(R.layout.icon_map_marker_using_outlet_for_return_discount, null);
        TextView walkText = (TextView) infoContent.findViewById(R.id.tvWalkDistance);
        walkText.setText("" + markerBean.getName());
        // Taps on the info view go to CarMarkerNavigationClickListener with this outlet's data.
        infoContent.setOnClickListener(new CarMarkerNavigationClickListener(this, markerBean));
        return infoContent;
    }

    @Override
    public void showDotsParking(InstantDotsCarParkingBean bean) {
        if (bean == null) return;
        // Clears the whole map, including an earlier walking route, and then redraws the car, the
        // outlets and the parking areas in that order.
        aMap.clear();
        List<InstantOutLetsBean> outLets = bean.getOutlets();
        List<InstantParkingLets> parkLets = bean.getParking();
        if (markerOptions == null) {
            markerOptions = new MarkerOptions();
        }
        drawCarMarker();
        drawOutlets(outLets);
        drawParkingLets(parkLets);
    }

    private void searchWalkRoute(LatLonPoint from, LatLonPoint to) {
        // A new route search is built for every request. The result arrives asynchronously in
        // onWalkRouteSearched.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                from, to);
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
        routeSearch.calculateWalkRouteAsyn(query);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Success needs the success code and at least one path. Only the first path is used.
        if (result != null && errorCode == AMapException.CODE_AMAP_SUCCESS
                && result.getPaths() != null && result.getPaths().size() > 0) {
            WalkPath walkPath = result.getPaths().get(0);
            float distance = walkPath.getDistance();
            long duration = walkPath.getDuration();
            RouteOverlay previousOverlay = walkRouteOverlay;
            // Any earlier route overlay is cleared before the new one replaces it.
            if (previousOverlay != null) {
                previousOverlay.clear();
            }
            walkRouteOverlay = new WalkRouteOverlay(
                    InstantCarUsingActivity.this, aMap, walkPath,
                    result.getStartPos(),
                    result.getTargetPos());
            walkRouteOverlay.recycleBitmaps();
            OverlayFormatter.formatDuration((int) duration);
            OverlayFormatter.formatDistance((int) distance);
            // On both success and failure the car marker is rebuilt at the car's position, like in
            // drawCarMarker.
            if (carMarker != null) {
                carMarker.remove();
            }
            View view = LayoutInflater.from(this).inflate(R.layout.layout_marker_for_using_car, null);
            if (HolidayIconCache.getInstance().getIcon() != null) {
                AppCompatImageView carIcon = (AppCompatImageView) view.findViewById(R.id.ivUseCar);
                loadImageView("car.png", HolidayIconCache.getInstance().getIcon().getCar(), carIcon);
            }
            carMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1f)
                    .position(new LatLng(carLat, carLon))
                    .infoWindowEnable(false)
                    .title(carMarkerTitle + "," + carLat + "," + carLon)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromView(view)));
            carMarker.setInfoWindowEnable(false);
        } else {
            Log.e(">>>>>", "fail");
            if (carMarker != null) {
                carMarker.remove();
            }
            View view = LayoutInflater.from(this).inflate(R.layout.layout_marker_for_using_car, null);
            if (HolidayIconCache.getInstance().getIcon() != null) {
                AppCompatImageView carIcon = (AppCompatImageView) view.findViewById(R.id.ivUseCar);
                loadImageView("car.png", HolidayIconCache.getInstance().getIcon().getCar(), carIcon);
            }
            // This branch reads orderDetail, so the order must be loaded before a route search
            // fails.
            Log.e("result", "getCarNo==> " + orderDetail.getCarNo());
            carMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1f)
                    .position(new LatLng(carLat, carLon))
                    .infoWindowEnable(false)
                    .title(carMarkerTitle + "," + carLat + "," + carLon)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromView(view)));
            carMarker.setInfoWindowEnable(false);
            carMarker.setZIndex(3);
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    }

    @Override
    public void showTip(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(String updateTag) {

    }

    private boolean isNotEmpty(List<?> list) {
        // False for null or empty lists.
        if (list == null || list.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    private void drawParkingArea(List<LatLonBean> area) {
        if (overlayManager == null) {
            overlayManager = new MapOverlayManager();
        }
        // At least three points are needed. The ring is closed by repeating the first point, so
        // four corners give five LatLngs.
        if (area.size() < 3) return;
        List<LatLng> latLngList = new ArrayList<>();
        for (LatLonBean latLonBean : area) {
            latLngList.add(new LatLng(latLonBean.getLat(), latLonBean.getLon()));
        }
        latLngList.add(new LatLng(area.get(0).getLat(), area.get(0).getLon()));
        PolygonOptions polygonOptions = new PolygonOptions();

        for (LatLng latLng : latLngList) {
            polygonOptions.add(latLng);
        }

        // The polygon has no stroke and a translucent fill with alpha 50. The outline is drawn as
        // a textured polyline 8 dp wide at z-index 2.
        polygonOptions.strokeWidth(DensityUtils.dp2px(this, 0))
                .fillColor(Color.argb(50, 177, 197, 230));

        PolylineOptions polylineOptions = new PolylineOptions().addAll(latLngList)
                .width(DimensUtils.dip(8))
                .setUseTexture(true)
                .zIndex(2)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_lot_route));
        Polygon polygon = aMap.addPolygon(polygonOptions);
        Polyline polyline = aMap.addPolyline(polylineOptions);
        // Both shapes are registered with the overlay manager.
        overlayManager.addPolygon(polygon);
        overlayManager.addPolyline(polyline);
    }

    private void drawOutlets(List<InstantOutLetsBean> outLets) {
        if (overlayManager == null) {
            overlayManager = new MapOverlayManager();
        }
        for (InstantOutLetsBean outLetsBean : outLets) {
            // Adds one marker per outlet to the overlay manager.
            Marker marker = addOutletMarker(outLetsBean);
            overlayManager.addMarker(marker);
        }
    }

    private void drawParkingLets(List<InstantParkingLets> parkLets) {
        for (InstantParkingLets instantParkingLets : parkLets) {
            List<LatLonBean> area = instantParkingLets.getArea();
            // Parking lots with a null or empty area are skipped.
            if (!isNotEmpty(area)) {
                continue;
            }
            drawParkingArea(area);
        }
    }

    private Marker addOutletMarker(@NonNull InstantOutLetsBean outLetsBean) {
        double lon = outLetsBean.getLon();
        double lat = outLetsBean.getLat();
        // An outlet with either coordinate exactly 0 gets no marker, and null is returned.
        if (lon == 0 || lat == 0)
            return null;
        LatLng latLng = new LatLng(lat, lon);
        markerOptions.position(latLng);
        StringBuilder titleStringBuilder = new StringBuilder();
        // The title holds prefix, lat, lon, discount type, discount message, outlet id, name and
        // space, so field 5 is the id that onMarkerClick reads. The discount message must contain
        // no comma, or field 5 holds other text.
        titleStringBuilder.append(outletMarkerTitle)
                .append(",")
                .append(outLetsBean.getLat())
                .append(",")
                .append(outLetsBean.getLon())
                .append(",")
                .append(outLetsBean.getDiscountType())
                .append(",")
                .append(outLetsBean.getDiscountMessage())
                .append(",")
                .append(outLetsBean.getPklId())
                .append(",")
                .append(outLetsBean.getName())
                .append(",")
                .append(outLetsBean.getSpace())
        ;

        View view = LayoutInflater.from(InstantCarUsingActivity.this).inflate(R.layout.icon_map_marker_outlet_society_normal, null);
        AppCompatImageView markIcon = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
        TextView carAmountText = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
        carAmountText.setVisibility(View.GONE);

        // A holiday icon replaces the default image. Without one, an outlet with zero parking
        // spots gets the empty-outlet icon.
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadImageView("retoutlets.png", HolidayIconCache.getInstance().getIcon().getRetOutlets(), markIcon);
        } else {
            markIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_normal_new);
            if (outLetsBean.getParkingNum() == 0) {
                markIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_null_new);
            }
        }
        // An empty name or space is stored as a single space.
        InstantCarMarkerBean markerBean = new InstantCarMarkerBean(
                outletMarkerTitle,
                lat,
                lon,
                0L,
                outLetsBean.getPklId(),
                TextUtils.isEmpty(outLetsBean.getName()) ? " " : outLetsBean.getName(),
                TextUtils.isEmpty(outLetsBean.getSpace()) ? " " : outLetsBean.getSpace(),
                outLetsBean.getIsOnline(),
                outLetsBean.getDiscountType(),
                outLetsBean.getDiscountMessage()
        );
        markerBean.setType(outLetsBean.getType());
        markerBean.setParkingCompensation(outLetsBean.getParkingCompensation());
        markerBean.setParkingNum(outLetsBean.getParkingNum());
        // The shared options get this outlet's icon just before the marker is added.
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        Marker outletMarker = aMap.addMarker(markerOptions);
        outletMarker.setTitle(titleStringBuilder.toString());
        outletMarker.setObject(markerBean);
        outletMarker.setInfoWindowEnable(true);
        // The outlet matching the chosen return id becomes the selected marker, opens its info
        // window and stores its coordinates.
        if (returnCarPkId == outLetsBean.getPklId()) {
            selectedOutletMarker = outletMarker;
            selectedOutletMarker.showInfoWindow();
            outletLat = outLetsBean.getLat();
            outletLon = outLetsBean.getLon();
        }
        return outletMarker;
    }

    void updateMarkerIcon(InstantCarMarkerBean markerBean, Marker outletMarker, boolean hasRpValue) {
        // Beans without a marker type are ignored.
        if (markerBean == null || TextUtils.isEmpty(markerBean.getMarkerType())) return;
        String markerType = markerBean.getMarkerType();
        View view = LayoutInflater.from(InstantCarUsingActivity.this).inflate(R.layout.icon_map_marker_outlet_society_normal_big, null);
        AppCompatImageView markIcon = (AppCompatImageView) view.findViewById(R.id.imgLetIconForSociety);
        TextView carAmountText = (TextView) view.findViewById(R.id.txtSocietyCarAmount);
        carAmountText.setVisibility(View.GONE);


        // Only outlet markers get an image. For other types the icon is set from a layout with no
        // image chosen.
        if (markerType.equals(outletMarkerTitle)) {
            carAmountText.setVisibility(View.GONE);
            // A true hasRpValue selects the large outlet icon. False gives the normal icon, or the
            // empty one when the outlet has zero parking spots.
            if (hasRpValue) {
                markIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_normal_new_big);
            } else {
                markIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_normal_new);
                if (markerBean.getParkingNum() == 0) {
                    markIcon.setImageResource(R.mipmap.icon_map_marker_return_outlet_unit_null_new);
                }
            }
        }
        outletMarker.setIcon(BitmapDescriptorFactory.fromView(view));
    }

    private void startMarkerAnimation(@NonNull Marker marker) {
        if (marker != null) {
            if (bounceAnimation == null) {
                // Scales from half size to full size over 300 ms at a constant rate.
                bounceAnimation = MarkerAnimations.scaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 300L, new LinearInterpolator());
            }
            marker.setAnimation(bounceAnimation);
            marker.startAnimation();
        }
    }

    @Override
    public void showOrderState(InstantOrderDetailBean bean, boolean isFullLoad) {
        // The bean is always stored. A partial load only warns when getIssueStatus() is not 1 and
        // then stops.
        orderDetail = bean;
        if (!isFullLoad) {
            if (bean.getIssueStatus() != 1) {
                Toast.makeText(this, "车机初始化指令暂未成功，请稍后再使用蓝牙", Toast.LENGTH_LONG).show();
            }
            return;
        }
        subType = bean.getSubType();
        showCarInfo();
        // Redraws the map and restarts polling before the order-reported position is stored.
        setupMapOverlays();
        userLatFixed = bean.getLat();
        userLonFixed = bean.getLon();
        presenter.fetchOrderInfo(instantOrderId, orderType);
        isReturnLetPending = false;
        // A non-zero estimated return address is looked up as the current return outlet.
        if (bean.getEstiRetAddr() != 0) {
            presenter.fetchParkingDotById(bean.getEstiRetAddr());
        }
    }

    @Override
    public void showUsingInfo(InstantUsingCarMessageBean usingCarBean) {
        usingCarMessage = usingCarBean;
        publishId = usingCarBean.getPublishId();
        publishStatus = usingCarBean.getPublishStatus();
        // A publish status of 2 marks the car as being published for relay.
        isPublishing = publishStatus == 2;
        EventBusHelper.post(ACTION_CHECK_ARBITRARY_RETURN);
        removeDestinationMarker();
        // Reads orderDetail, so the order detail must arrive before the usage data.
        Picasso.with(GlobalContext.getInstance())
                .load(orderDetail.getPreviewImg())
                .placeholder(R.mipmap.icon_car_for_car_info_item)
                .error(R.mipmap.icon_car_for_car_info_item)
                .into(carImage);
        isCharging = usingCarBean.getIscharging() > 0;
        runDistanceText.setText(FormatUtils.doubleToString(usingCarBean.getMileage()));
        if (usingCarBean.isOver()) {
            returnCarStatusText.setText("还车时间已超时");
        } else {
            returnCarStatusText.setText("还车时间");
        }
        // Sub type 0 shows minutes, the running total and the cost row. Other sub types show a
        // formatted duration and the due return time.
        if (orderDetail.getSubType() == 0) {
            String minStr = FormatUtils.doubleToString(usingCarBean.getTimeLen());
            runTimeText.setText(minStr + "分钟");
            durationText.setText("时长（分钟）");
            runTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            runTimeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            runDistanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            payNowText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            payNowText.setText(FormatUtils.doubleToString(usingCarBean.getTotal()));
            minuteCostLayout.setVisibility(View.VISIBLE);
            dailyReturnLayout.setVisibility(View.GONE);
        } else {
            runTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            runDistanceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dailyReturnTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            runTimeText.setText(FormatUtils.formatDurationSpanned(usingCarBean.getTimeLen(), 1.8f));
            durationText.setText("时长");
            // The return time is parsed with the pattern "MM月dd日HH:mm". Calendar months start at
            // 0, hence the +1.
            Date returnDate = DateTimeUtils.StrToDate(orderDetail.getRettime(), "MM月dd日HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(returnDate);
            // Minutes below 10 get a leading zero, so 5 becomes "05" while 45 stays "45".
            String min = calendar.get(Calendar.MINUTE) < 10 ? "0" + calendar.get(Calendar.MINUTE) : String.valueOf(calendar.get(Calendar.MINUTE));
            dailyReturnTimeText.setText(
                    FormatUtils.htmlNumberSequence(
                            calendar.get(Calendar.MONTH) + 1,
                            "月",
                            calendar.get(Calendar.DAY_OF_MONTH),
                            "日",
                            calendar.get(Calendar.HOUR_OF_DAY),
                            ":",
                            min
                    )
            );
            minuteCostLayout.setVisibility(View.GONE);
            dailyReturnLayout.setVisibility(View.VISIBLE);
        }
        carLat = usingCarBean.getLat();
        carLon = usingCarBean.getLon();
        // Centres the camera on the car's reported position at zoom 17.
        aMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(carLat, carLon), 17F));
        showDepositDialog(usingCarBean);
    }

    private void bindDepositView(View depositView, InstantUsingCarMessageBean usingCarBean) {
        if (depositView == null) return;
        // The dialog shows the server's tip text. One button leads to recharging and the other
        // goes on to returning the car.
        TextView tvNeedDepositionDialogContentValue = (TextView) depositView.findViewById(R.id.tvNeedDepositionDialogContentValue);
        TextView tvGoPay = (TextView) depositView.findViewById(R.id.tvGoPay);
        TextView tvGoReturnCar = (TextView) depositView.findViewById(R.id.tvGoReturnCar);
        tvNeedDepositionDialogContentValue.setText(usingCarBean.getTips());
        tvGoPay.setOnClickListener(new InstantCarUsingRechargeClickListener(this, usingCarBean));
        tvGoReturnCar.setOnClickListener(new InstantCarUsingFirstStatusClickListener(this));
    }

    /**
     * The fee section shows only when the three parts add up to more than 0: amount "5.5" plus
     * return fee 3 plus dispatch fee 2 gives 10.5. Each row appears only when its own part is
     * above 0. With a non-null fee, an empty or missing getAmount() counts as 0 in the sum.
     */
    @Override
    public void showSpanFee(InstantSpanOperateFeeInfo fee) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_renturn_car_for_fee_detail, null);
        LinearLayout feeLayout = (LinearLayout) view.findViewById(R.id.feeLayout);
        double amount = 0;
        if (fee != null) {
            amount = (TextUtils.isEmpty(fee.getAmount()) ? 0 : Double.parseDouble(fee.getAmount())) + fee.getReturnCarFee() + fee.getDispatchFee();
        }
        if (amount > 0) {
            feeLayout.setVisibility(View.VISIBLE);
        } else {
            feeLayout.setVisibility(View.GONE);
        }
        RelativeLayout mountLayout = (RelativeLayout) view.findViewById(R.id.acrossMountLayout);
        TextView tvAcrossMount = (TextView) view.findViewById(R.id.tvAcrossMount);
        if (fee != null && !TextUtils.isEmpty(fee.getAmount()) && Double.parseDouble(fee.getAmount()) > 0) {
            mountLayout.setVisibility(View.VISIBLE);
            tvAcrossMount.setText(fee.getAmount() + "元");
        } else {
            mountLayout.setVisibility(View.GONE);
        }
        RelativeLayout returnFeeLayout = (RelativeLayout) view.findViewById(R.id.returnFeeLayout);
        TextView tvReturnFee = (TextView) view.findViewById(R.id.tvReturnFee);
        if (fee != null && fee.getReturnCarFee() > 0) {
            returnFeeLayout.setVisibility(View.VISIBLE);
            tvReturnFee.setText(fee.getReturnCarFee() + "元");
        } else {
            returnFeeLayout.setVisibility(View.GONE);
        }
        RelativeLayout dispatchFeeLayout = (RelativeLayout) view.findViewById(R.id.dispatchFeeLayout);
        TextView tvDispatchFee = (TextView) view.findViewById(R.id.tvDispatchFee);
        if (fee != null && fee.getDispatchFee() > 0) {
            dispatchFeeLayout.setVisibility(View.VISIBLE);
            tvDispatchFee.setText(fee.getDispatchFee() + "元");
        } else {
            dispatchFeeLayout.setVisibility(View.GONE);
        }
        // Confirming goes on with the return through InstantCarUsingReturnCarClickListener.
        // Cancelling goes to InstantCarUsingTrackClickListener.
        DialogHelper.showCustomViewTwoButtonDialog(this, "提示", view, "确认还车", "取消",
                new InstantCarUsingReturnCarClickListener(this),
                new InstantCarUsingTrackClickListener(this));
    }

    @Override
    public void showParkLots(ArrayList<InstantAutoParkLotBean> parkLotBeen, String carPortPhoto, boolean hasLocation) {

        // The no-location dialog is built once and reused, and an open different-return dialog is
        // closed first.
        if (noLocationReturnDialog == null) {
            noLocationReturnDialog = new InstantReturnCarNoLocationDialog(this);
        }

        if (differentReturnDialog != null && differentReturnDialog.isShowing()) {
            differentReturnDialog.dismiss();
        }

        if (!hasLocation) {
            // Without a location, the dialog offers customer service, which opens only after
            // RentalGuard.checkLogin passes.
            noLocationReturnDialog.setCallback(() -> {
                if (RentalGuard.checkLogin(this)) {
                    startActivity(MyCustomerServiceActivity.createIntent());
                }
            });
            noLocationReturnDialog.showDialog();
            return;
        }

        // With a location, the self-return screen gets the parking lots and the order, and this
        // screen closes.
        startActivity(SelfReturnCarActivity.newIntent(instantOrderId, orderType, 1, parkLotBeen, orderDetail));
        finish();
    }

    private void showAutoReturnDialog(ArrayList<InstantAutoParkLotBean> parkLotBeen, String carPortPhoto) {
        if (autoReturnCarDialog == null) {
            autoReturnCarDialog = new InstantAutoReturnCarDialog(this);
        }
        // The selected lot comes back to InstantCarUsingParkListener.
        autoReturnCarDialog.showParkLots(parkLotBeen, new InstantCarUsingParkListener(this));
    }

    void uploadParkPhoto(InstantAutoParkLotBean parkLot, String carPortPhoto) {
        if (uploadHelper == null) {
            // The upload helper is created on first use and released in onDestroy.
            uploadHelper = UploadHelperFactory.createUploadHelper();
        }
        showModalLoading();
        // Uploads the single photo path. CarUsingParkPhotoUploadListener receives the result
        // together with the chosen lot.
        uploadHelper.uploadByPath(Collections.singletonList(carPortPhoto), new CarUsingParkPhotoUploadListener(this, parkLot));
    }

    private void showRedPacketDialog(String redPacketValues) {
        new UsingCarForReceiveRedPacketsDialog(this).showWithMoney(redPacketValues, new RedPacketDialogListener(this));
    }

    @Override
    public void onSaveResult(boolean isSuccess, String message) {
        // On success, the message text is shown as the red-packet amount.
        if (isSuccess) {
            showRedPacketDialog(message);
        }
    }

    @Override
    public void showCountdownMillis(long countdownMillis) {
        // Closes an open confirmation dialog before the presenter binds the order with the
        // countdown.
        if (confirmAutoReturnDialog != null && confirmAutoReturnDialog.isShowing()) {
            confirmAutoReturnDialog.dismiss();
        }
        presenter.bindRemoteOrder(instantOrderId, countdownMillis, orderType);
    }

    /**
     * opResult and paySta must both be present, because toString is called on them. Numbers may
     * come as text such as "2.0", so they are parsed as double and truncated to int. opResult 2
     * means failure: if a reason is given, it is shown and handling stops. Without a reason, a
     * generic message appears and handling stops as well.
     */
    @Override
    public void showCommonOutcome(CommonResultBean commonResultBean, long price) {

        if (!TextUtils.isEmpty(commonResultBean.getData().get("opResult").toString())) {
            if ((int) Double.parseDouble(commonResultBean.getData().get("opResult").toString()) == 2) {
                if (commonResultBean.getData().get("failReason") != null && !commonResultBean.getData().get("failReason").equals("")) {
                    showTipDialog(commonResultBean.getData().get("failReason").toString());
                    return;
                } else {
                    showTipDialog("还车失败，请重新尝试");
                    return;
                }
            }
        }
        // For paySta, 0, 1 and 3 open the order detail and close this screen. For 2, order type 1
        // opens payment and other types open the detail. Other values leave the screen open.
        if (!TextUtils.isEmpty(commonResultBean.getData().get("paySta").toString())
                && (int) Double.parseDouble(commonResultBean.getData().get("paySta").toString()) == 0) {
            startActivity(InstantOrderDetailActivity.createIntent(instantOrderId, orderType));
            finish();
        } else if (!TextUtils.isEmpty(commonResultBean.getData().get("paySta").toString())
                && (int) Double.parseDouble(commonResultBean.getData().get("paySta").toString()) == 1) {
            startActivity(InstantOrderDetailActivity.createIntent(instantOrderId, orderType));
            finish();
        } else if (!TextUtils.isEmpty(commonResultBean.getData().get("paySta").toString())
                && (int) Double.parseDouble(commonResultBean.getData().get("paySta").toString()) == 2) {
            if (orderDetail.getType() == 1) {
                startActivity(InstantOrderPayActivity.newIntent(instantOrderId, orderType));
            } else {
                startActivity(InstantOrderDetailActivity.createIntent(orderDetail.getOrderId(), orderType));
            }
            finish();
        } else if (!TextUtils.isEmpty(commonResultBean.getData().get("paySta").toString())
                && (int) Double.parseDouble(commonResultBean.getData().get("paySta").toString()) == 3) {
            startActivity(InstantOrderDetailActivity.createIntent(orderDetail.getOrderId(), orderType));
            finish();
        }
    }

    @Override
    public void onShare(Dialog dialog, View view, int position, SHARE_MEDIA type) {
        // A null platform means it is not supported, and a toast appears instead.
        if (type == null) {
            Toast.makeText(this, "暂时不支持分享到该平台", Toast.LENGTH_SHORT).show();
            return;
        }
        // relayPublishResult must be set by showRelayResult before any share starts.
        UMWeb web = new UMWeb(relayPublishResult.getShareUrl());
        web.setTitle(relayPublishResult.getTitle());//标题
        web.setDescription(relayPublishResult.getDescribe());//描述
        web.setThumb(new UMImage(this, relayPublishResult.getImage()));  //缩略图
        new ShareAction(this).withMedia(web)
                .setPlatform(type).setCallback(shareListener).share();
        dialog.dismiss();
    }

    @Override
    public void showBanners(ArrayList<BannerImageBean> data) {

    }

    @Override
    public void showRelayResult(RelayCarPublishResultBean bean) {
        // Stores the publish result for onShare and then opens the share dialog.
        this.relayPublishResult = bean;
        showShareDialog();
    }

    @Override
    public void showReturnPointInfo(RequestReturnPointBean data) {

        // Without return point data, the no-location dialog only receives a
        // ReturnCarClickListener. It is not shown here.
        if (data.getData() == null) {
            if (noLocationReturnDialog == null) {
                noLocationReturnDialog = new InstantReturnCarNoLocationDialog(this);
            }
            if (differentReturnDialog != null && differentReturnDialog.isShowing()) {
                differentReturnDialog.dismiss();
            }
            noLocationReturnDialog.setClickListener(new ReturnCarClickListener(this));
        } else {
            if (noLocationReturnDialog != null && noLocationReturnDialog.isShowing()) {
                noLocationReturnDialog.dismiss();
            }
            // With data, the point's outlet is fetched, and showParkingDetail stores it as the
            // return outlet.
            isReturnLetPending = true;
            presenter.fetchParkingDotById(data.getData().getCspId());
        }
    }


    @Override
    public void showParkingDetail(ParkingDotDetailBean parkingDotDetail) {
        Log.e(">>>>>", "11111");
        // Opens the detail dialog only when the detail text asked for it, then clears that
        // request.
        if (checkPkDetailPending) {
            checkPkDetailPending = false;
            ParkingDotDetailDialog parkingDotDetailDialog = new ParkingDotDetailDialog(this);
            parkingDotDetailDialog.setParkingDotDetail(parkingDotDetail);
            parkingDotDetailDialog.show();
        }
        this.parkingDotDetail = parkingDotDetail;
        outletLat = parkingDotDetail.getParkinglot().getCspLatitude();
        outletLon = parkingDotDetail.getParkinglot().getCspLongitude();
        // Both outlet ids come from the same field, so later fetches and marker matching use this
        // outlet.
        returnCarPkId = parkingDotDetail.getParkinglot().getCspId();
        returnCspId = parkingDotDetail.getParkinglot().getCspId();
        returnCarAddressText.setText("还:" + parkingDotDetail.getParkinglot().getCspName());
    }

    @Override
    public void showCheckInfo(InstantCheckReturnCar instantCheckReturnCar) {
        if (instantCheckReturnCar != null) {
            // Goes to the arbitrary-return screen with returnPkId from the last
            // showReturnCarDetail, then closes this screen.
            startActivity(ArbitraryReturnCarActivity.newIntent(orderDetail.getOrderId(), orderType, 1, orderDetail, instantCheckReturnCar.getRetParkingLot(), returnPkId));
            finish();
        }
    }


    public void loadImageView(String imageName, String imageUrl, ImageView imageView) {
        // A cached file under the name is used when present. Otherwise Glide loads the URL
        // straight into the view.
        if (!ImageFiles.hasIcon(imageName)) {
            Glide.with(getViewContext()).load(imageUrl).into(imageView);
        } else {
            imageView.setImageBitmap(ImageFiles.loadIcon(imageName));
        }
    }


    @Override
    public void showReturnCarDetail(ReturnCarBean result) {
        // A result without data is ignored.
        if (result.getData() == null) return;
        returnPkId = result.getData().getRetPkId();
        Log.e(TAG, "   pkId : " + returnPkId);
        Log.e(TAG, "   type : " + result.getData().getType());
        // Type 0 opens the network return screen. Type 1 starts polling and asks for the service
        // price. Any other type fetches the order activity.
        if (result.getData().getType() == 0) {
            startActivity(NetReturnCarActivity.buildIntent(result.getData().getRetPkId(), orderType, instantOrderId, orderDetail, 1));
            finish();
        } else if (result.getData().getType() == 1) {
            if (isOrderMissing()) {
                return;
            }

            startPolling();
            List<Long> pks = new ArrayList<Long>();
            // A return parking id of 0 leaves the parking list empty.
            if (result.getData().getRetPkId() != 0) {
                pks.add(new Long(result.getData().getRetPkId()));
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("parkinglotList", pks);
            params.put("payType", orderDetail.getType());
            // Same position rule as elsewhere: the live fix when both order-reported parts are 0,
            // the order position otherwise.
            if (userLonFixed == 0 && userLatFixed == 0) {
                params.put("lat", userLat);
                params.put("lon", userLon);
            } else {
                params.put("lat", userLatFixed);
                params.put("lon", userLonFixed);
            }
            params.put("orderId", orderDetail.getOrderId());
            params.put("orderType", orderType);
            presenter.fetchServicePrice(params);
        } else {
            presenter.fetchActivityOrder(instantOrderId, orderType);
        }
    }

    @Override
    public void showPriceInfo(InstantCarServicePriceBean carServicePriceBean) {
        // Requests payment with arbitrary set to 1 and the live fix, whatever the order-reported
        // position is.
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderDetail.getOrderId());
        params.put("orderCode", orderDetail.getOrderNo());
        params.put("latitude", userLat);
        params.put("longitude", userLon);
        params.put("orderType", orderType);
        params.put("arbitrary", 1);
        params.put("publishId", publishId);
        presenter.payOrder(params);
    }

    @Override
    public void showBalance(double fee) {
        Log.e("getOilFee >>", " oilFee = " + fee);
        // A negative fee counts as 0, so -3.5 becomes 0.0 while 12.0 stays 12.0.
        if (fee >= 0) {
            oilFee = fee;
        } else {
            oilFee = 0;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", instantOrderId);
        if (userLonFixed == 0 && userLatFixed == 0) {
            params.put("latitude", userLat);
            params.put("longitude", userLon);
        } else {
            params.put("latitude", userLatFixed);
            params.put("longitude", userLonFixed);
        }
        presenter.fetchServicePrice(params);
    }

    public void showBleEnableHint() {
        // Needs an order with Bluetooth credentials, a device with LE support and no earlier
        // prompt. The flag is set before the dialog so it cannot show twice.
        if (!isOrderBleAvailable() || !isBleSupportedDevice() || hasShownBlePrompt)
            return;
        hasShownBlePrompt = true;
        DialogHelper.showAlertDialog(this, "提示", "当前车机或手机网络有点差，为避免通过网络控制车辆不起作用，建议开启蓝牙控制车辆", "开启蓝牙", "取消",
                new OpenBleClickListener(this));
    }

    final void submitDeviceCommand(int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("type", type);
        // The host id comes from shared preferences, with 0 when none is stored.
        params.put("hostId", SpHelper.getLong(this, "hostId", 0L));
        if (userLonFixed == 0 && userLatFixed == 0) {
            params.put("lat", userLat);
            params.put("lon", userLon);
        } else {
            params.put("lat", userLatFixed);
            params.put("lon", userLonFixed);
        }
        presenter.updateOrderInfo(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view must get onResume together with the activity.
        mapView.onResume();
        isResumed = true;
        // With a holiday icon set, both the car and the return-outlet icon files are refreshed.
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadCarImages("car.png", HolidayIconCache.getInstance().getIcon().getCar());
            loadCarImages("retoutlets.png", HolidayIconCache.getInstance().getIcon().getRetOutlets());
        }
        isReturnLetPending = false;
    }

    public void loadCarImages(String imageName, String imageUrl) {
        // Downloads when no cached file exists or when the "isChangeIcon" preference is true.
        if (!ImageFiles.hasIcon(imageName) || PreferenceUtils.getBoolean(InstantCarUsingActivity.this,
                "isChangeIcon", false)) {
            loadImageUrl(imageName, imageUrl);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // An empty title is consumed without any action.
        if (TextUtils.isEmpty(marker.getTitle())) return true;
        String[] locations;
        String title;
        double targetLat;
        double targetLon;
        locations = marker.getTitle().split(",");
        title = locations[0];
        // 只有网点标注的标题带有网点 id
        if (locations.length > 5) {
            returnCarPkId = Long.parseLong(locations[5]);
        }

        // The car marker removes the destination marker and closes the open info window.
        if (title.equals(carMarkerTitle)) {
            if (destMarker != null) {
                destMarker.remove();
            }
            hideMarkerInfoWindow();
        } else if (title.equals(longClickMarkerTitle)) {
            hideMarkerInfoWindow();
            targetLat = Double.parseDouble(locations[1]);
            targetLon = Double.parseDouble(locations[2]);
            MapAppNavigator.showBottomSheetWithLabel(this,
                    new LatLng(userLatFixed, userLonFixed),
                    new LatLng(targetLat, targetLon),
                    "navigationForDrive");
        } else if (title.equals(publishMarkerTitle)) {
            targetLat = Double.parseDouble(locations[1]);
            targetLon = Double.parseDouble(locations[2]);
            MapAppNavigator.showBottomSheetWithLabel(this,
                    new LatLng(userLatFixed, userLonFixed),
                    new LatLng(targetLat, targetLon),
                    "navigationForDrive");
        } else if (title.equals(outletMarkerTitle)) {
            if (destMarker != null) {
                destMarker.remove();
            }
            // The tapped outlet becomes the selected marker, and the picker opens with request
            // code 107.
            selectedOutletMarker = marker;
            startActivityForResult(SelectReturnCarLetFromMapActivity.createIntentForDotType(returnCarPkId, 2), 107);
        }
        // Returns true in every case, marking the tap as handled.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Besides pausing the map, pausing drops the cached device random code and the Bluetooth
        // link, so commands use the network until Bluetooth is set up again.
        mapView.onPause();
        hideMarkerInfoWindow();
        isResumed = false;
        clearBleRandom();
        disconnectBle();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts polling when the screen comes back from being stopped.
        refreshOrder();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the map view's own state with the activity's saved state.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the map, then releases the upload helper, the location client and polling.
        mapView.onDestroy();
        RxUploadHelper.release(uploadHelper);
        releaseLocationClient();
        cancelPolling();
    }

    /**
     * Called on every pause. Clearing the static manager makes isBleReady, and so shouldUseBle,
     * return false until a new BleManager is created.
     */
    private void disconnectBle() {
        if (bleManager != null) {
            bleManager.disconnect();
            bleManager.close();
        }
        bleManager = null;
    }

    private void clearBleRandom() {
        // Removes the "ble_random" entry from the ACache store.
        ACache mCache = ACache.get(this);
        mCache.remove("ble_random");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops a running scan when the screen stops, and clears isBleScanning through
        // scanBleDevices.
        if (isBleScanning) {
            scanBleDevices(false);
        }
    }

    /**
     * A new Timer and a new BleCallback are created on every call; an existing manager is reused.
     * Scanning starts only when bleManager.isBleEnabled() returns true; otherwise
     * bleManager.enableBluetooth(this, 1) is called instead.
     */
    void startBleScan() {
        bleTimer = new Timer();
        bleCallback = new BleCallback(this);
        if (bleManager == null) {
            bleManager = new BleManager(this);
        }
        if (!bleManager.isBleEnabled()) {
            bleManager.enableBluetooth(this, 1);
        } else {
            scanBleDevices(true);
        }
    }

    public void refreshOrder() {
        // Observable.interval runs on RxJava's computation scheduler and nothing here moves it to
        // the main thread, so CarUsingStatusPoller receives ticks off the UI thread.
        cancelPolling();
        pollingSubscription = Observable.interval(0L, 30L, TimeUnit.SECONDS)
                .subscribe(new CarUsingStatusPoller(this));
    }

    public void checkBlePermissionAndScan() {
        // These log calls already run the two checks once, and so update isBleOrderValid and
        // isBleSupported.
        Logger.debug(TAG, "订单是否合法:" + isOrderBleAvailable() + "," + isBleOrderValid);
        Logger.debug(TAG, "是否支持蓝牙:" + isBleSupportedDevice() + "," + isBleSupported);
        if (isOrderBleAvailable() && isBleSupportedDevice()) {
            // Copies the Bluetooth credentials from the order before any scan or authentication
            // uses them.
            bleMacAddr = orderDetail.getBltMacAddr();
            bleName = orderDetail.getBltName();
            bleAuthCode = orderDetail.getAuthCode();
            bleKey = orderDetail.getBltKey();
            bleOrderNo = "" + instantOrderId;
            Logger.debug(TAG, "mac地址:" + bleMacAddr);
            Logger.debug(TAG, "蓝牙名称:" + bleName);
            Logger.debug(TAG, "订单号:" + bleOrderNo);

            if (bleManager == null) {
                bleManager = new BleManager(this);
            }
            // A null from bleManager.getBluetoothAdapter() is treated as Bluetooth being unusable, and an alert ends
            // the attempt.
            if (bleManager.getBluetoothAdapter() == null) {
                showAlertDialog("蓝牙不可用", "您的手机不支持蓝牙操作,请在网络良好的环境进行操作！");
                return;
            }
            // Without fine location permission, either the explanation dialog or a direct request
            // appears. Both use request code 1, and scanning starts only when the permission is
            // already granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showLocationPermissionDialog();
                } else {
                    ActivityCompat.requestPermissions(InstantCarUsingActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
                }
            } else {
                startBleScan();
            }
        }
    }

    private void showAlertDialog(String title, String message) {
        // A single "确认" button that only closes the dialog.
        DialogHelper.showSingleButtonAlertDialog(this, title, message, "确认", view -> {
            DialogHelper.dismissCurrentDialog();
        });
    }

    /**
     * 还车提醒
     *
     * @param type
     */
    private void showReturnCarReminder(int type) {
        StyleText styledTitle = new StyleText();
        // The reminder text comes first. Confirming closes the dialog and sends the device command
        // of the given type, and cancelling only closes it.
        styledTitle.append("请确认关好门、窗、灯，带好随身物品。安全驾驶，出行悠途。");

        new AlertDialogBuilder(this).setTitle("温馨提示").setMessage(styledTitle).setPositiveButton(
                new StyleText().append("确认还车",
                        new ForegroundColorSpan(Color.parseColor("#E9613B")))
                , (dialog, which) -> {
                    dialog.dismiss();
                    submitDeviceCommand(type);
                }).setNegativeButton(new StyleText().append("取消",
                new ForegroundColorSpan(Color.parseColor("#404040"))),
                (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    /**
     * @param isScan 是否开始扫描设备
     */
    final void scanBleDevices(boolean isScan) {
        Logger.debug(TAG, "scanDevicesPeriod------>" + isScan);
        // Without a manager nothing happens, so startBleScan or checkBlePermissionAndScan must
        // create one first.
        if (bleManager == null) {
            return;
        }
        // Creates loadingDialog, which authenticateBle later dismisses, and sets isBleScanning so
        // onStop can stop the scan. Stopping clears the flag and hands bleScanCallback to
        // bleManager.stopScan; loadingDialog is not touched there.
        if (isScan) {
            loadingDialog = new MaterialDialog.Builder(InstantCarUsingActivity.this)
                    .content("正在扫描蓝牙...")
                    .progress(true, 0)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .show();

            isBleScanning = true;

            bleManager.startScan(bleScanCallback);
        } else {
            isBleScanning = false;
            bleManager.stopScan(bleScanCallback);
        }
    }

    final void finishWithToast(String message) {
        // Closes the Bluetooth progress dialog and shows a long toast. The screen stays open.
        dismissLoading();
        toastL(message);
    }
}
