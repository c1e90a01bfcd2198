/*
 * Drives the screen where a user waits to pick up a booked car. A one-shot location fix starts the
 * sequence: onLocationChanged stores currentLatLng and asks the presenter for the order detail.
 * Results come back through the TakeCarView methods this activity implements: showTakeCarOrder
 * fills the order panel, and showTakeCarMessage sets the target point and asks for a walking
 * route, whose callback places the car marker. Two 30-second RxJava intervals and a countdown
 * share the subscription fields and are cancelled in onDestroy. Taking the car moves through the
 * presenter, a photo-privilege prompt or the photo page, then a submit call.
 */
package com.fendatix.changan.ui.activity.instant;

import widget.dialog.alert.AlertDialogBuilder;

import com.bumptech.glide.Glide;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantOutLetsAreaBean;
import com.fendatix.changan.bean.InstantUsingCarMessageBean;
import com.fendatix.changan.bean.TakeCarStatus;
import com.fendatix.changan.instant.InstantOrderPresenter2;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.DensityUtils;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.support.ImageFiles;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.support.overlay.OverlayFormatter;
import com.fendatix.changan.support.overlay.WalkRouteOverlay;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.carcondition.CarConditionReportActivity;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.utils.PermissionUtils;
import com.fendatix.changan.view.instant.TakeCarView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.changan.widget.HintDialog;
import com.fendatix.common.utils.android.PublicIntentUtils;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.squareup.picasso.Picasso;

import routing.deeplink.api.core.DeepLinkRouter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstantWaitCarActivity extends DkBaseActivity<TakeCarView, InstantOrderPresenter2>
        implements TakeCarView, AMap.OnMarkerClickListener, AMapLocationListener, RouteSearch.OnRouteSearchListener {

    /**
     * The String event that finishThisActivity compares against; a matching bus post closes this
     * screen.
     */
    public static final String FINISH_ACTION = "finishInstantWaitCarActivity";
    /**
     * Read from the "instantOrderId" extra in init, with 0 as the default, and sent with every
     * presenter request this screen makes.
     */
    long orderId;
    /**
     * Pick-up deadline in epoch milliseconds, copied from getTakeTimetl. startCountdown subtracts
     * the current time from it, and startShootCar passes it on to the photo page.
     */
    private long takeCarTime;
    /**
     * Target coordinates are chosen in showTakeCarMessage. Both must be above zero for a walking
     * route to be requested. Until they are set, both stay at 0.0, which is also where the
     * car-location button would centre the map.
     */
    private double targetLat;
    private double targetLon;
    /**
     * Selects between the AppConstants.modeOne and modeSix branches throughout the screen. init
     * falls back to modeOne when the extra is absent.
     */
    int orderType;
    /**
     * The one car marker this screen tracks. Every path that adds a new marker removes the
     * previous one first.
     */
    private Marker targetMarker;
    private RouteSearch routeSearch;
    private WalkRouteOverlay walkRouteOverlay;
    /**
     * Stays null until the first showTakeCarOrder call. Most click handlers return early while it
     * is null.
     */
    InstantOrderDetailBean orderDetail;
    /**
     * The 30-second status poll. Only the modeSix status-0 branch of showTakeCarOrder starts it,
     * and any other modeSix status cancels it.
     */
    private Subscription pollSubscription;
    /**
     * Shared by the countdown and by the car-location poll, so starting either one cancels the
     * other through cancelCountdown.
     */
    private Subscription countdownSubscription;
    private AMap aMap;
    private CustomTitleView titleView;
    private MapView mapView;
    /**
     * Replaced by a new client on each location request. releaseLocation destroys the current
     * client and clears it.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private ImageView carLocationButton;
    private ImageView locationButton;
    private ImageView powerTypeIcon;
    private ImageView carModelImage;
    private ImageView parkImageButton;
    private TextView firstUserReleaseAddress;
    private LinearLayout leftBatteryLayout;
    private TextView runDistanceText;
    private TextView orderCarNumText;
    private TextView carModelNameText;
    private TextView waitTimeTypeText;
    private TextView preFeeMoneyText;
    private LinearLayout preMoneyLayout;
    private LinearLayout whistleLayout;
    private TextView startUseCarButton;
    private LinearLayout waitOperateLayout;
    private LinearLayout relayWaitLayout;
    private LinearLayout webDataLayout;
    private TextView callWorkerButton;
    private ImageView navigationButton;
    private TextView waitUseCarText;
    private TextView firstLineText;
    private LinearLayout bottomCarInfoLayout;
    private TextView callUserButton;
    private TextView cancelButton;
    private TextView countDownHintText;
    private HintDialog takePhotoDialog;
    private HintDialog exemptPhotoDialog;
    /**
     * Prefix of every car marker title, which has the form "prefix,lat,lon"; onMarkerClick splits
     * the title on commas to read the coordinates back.
     */
    private String bookCarMarkerTitle = "bookCarMarkerTitle";
    TextView outletsNameText;
    TextView outletsAddressText;
    private ProgressBar electricProgress;
    private FlowRadioGroup attributeGroup;
    private ImageView carImage;
    /**
     * Set only by a successful fix in onLocationChanged. showTakeCarOrder, showTakeCarMessage and
     * the navigation sheet read it as the user's position.
     */
    LatLng currentLatLng;
    TextView navigationAddrText;
    String[] cameraPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Shared by onActivityResult and onRequestPermissionsResult. Its value 1 equals the
     * requestCode given to the router in showTakeCarStatus, so a RESULT_OK from that page reaches
     * resumeTakeFlow.
     */
    int cameraRequestCode = 1;
    int freeTime;
    TextView canTakeLeftTimeText;
    /**
     * Set from the loaded order detail in showTakeCarOrder; 0 until then.
     */
    int subType = 0;

    @Override
    protected InstantOrderPresenter2 createPresenter() {
        return new InstantOrderPresenter2();
    }

    @Override
    protected boolean useButter() {
        return false;
    }

    /**
     * The layout must contain every id that bindViews looks up, because the views are dereferenced
     * without null checks.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_wait_car;
    }

    /**
     * 等待取车页面入口
     *
     * @param instantOrderId
     */
    public static Intent newIntent(long instantOrderId, int type) {
        // The extra keys must match the ones init reads. The intent is built from the application
        // context rather than from an activity.
        Intent intent = new Intent(GlobalContext.getInstance(), InstantWaitCarActivity.class);
        intent.putExtra("instantOrderId", instantOrderId);
        intent.putExtra("orderType", type);
        return intent;
    }

    /**
     * 等待取车页面入口
     *
     * @param instantOrderId
     */
    public static Intent newIntent(long instantOrderId, int type, int subType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantWaitCarActivity.class);
        intent.putExtra("instantOrderId", instantOrderId);
        intent.putExtra("orderType", type);
        // This overload adds a "subType" extra on top of the two extras that init reads.
        intent.putExtra("subType", subType);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstance) {
        // bindViews must run before bindListeners, because the listeners attach to those views.
        // orderId must be read before initMap, because the location callback that initMap starts
        // loads the order by that id.
        super.init(savedInstance);
        bindViews();
        bindListeners();
        orderId = getIntent().getLongExtra("instantOrderId", 0);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        titleView.setTitle("等待取车");
        initMap();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK paired with cameraRequestCode resumes the flow. A result code of 1100
        // closes this screen whatever the request was, and any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == cameraRequestCode) {
                // resumeTakeFlow reads orderDetail's type, so the order detail must already be
                // loaded by this point.
                resumeTakeFlow();
            }
        } else if (resultCode == 1100) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results are handled only when they carry cameraRequestCode and at least one grant entry;
        // an empty array, as from a cancelled request, is ignored.
        if (cameraRequestCode == requestCode && grantResults.length > 0) {
            if (PermissionUtils.allGranted(grantResults)) {
                // If every permission is granted, the photo step is retried. Otherwise a long
                // toast is shown and the take flow stops there.
                startShootCar();
            } else {
                Toast.makeText(this, R.string.camera_permission_confirmation, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * 刷新状态
     */
    private void refreshOrder() {
        // Re-sends confirmOrder for the current order. onWaitTimeout calls this when a modeOne
        // pick-up times out.
        getPresenter().confirmOrder(orderId);
    }

    /**
     * 绑定页面事件
     */
    private void bindListeners() {
        // The back icon only finishes the activity; location, polls and map are released in
        // onDestroy.
        titleView.setLeftButtonIcon(R.mipmap.icon_newback, (CustomTitleView.CustomTitleLeftClickListener) view -> finish());
        titleView.setRightImageButton(R.mipmap.icon_home_customer_call_worker,
                (CustomTitleView.CustomTitleRightClickListener) view -> {
                    // Customer service opens only when RentalGuard.checkLogin returns true for
                    // this activity.
                    if (RentalGuard.checkLogin(this)) {
                        startActivity(MyCustomerServiceActivity.createIntent());
                    }
                });
        startUseCarButton.setOnClickListener(v -> {
            // The button does not start the car itself. It asks the presenter for the current
            // order, and the take flow continues in whichever TakeCarView callbacks the presenter
            // calls.
            presenter.loadCurrentOrder();
        });

        callWorkerButton.setOnClickListener(v -> {
            // Dials the number held in the app_mobile string resource, passed as it stands.
            PublicIntentUtils.startActionIntent(this, Intent.ACTION_DIAL, getResources().getString(R.string.app_mobile));
        });
        callUserButton.setOnClickListener(v -> {
            if (orderDetail == null) return;
            // Here "tel:" is prepended to the user's phone number from the order detail. Nothing
            // is dialled while the detail is missing.
            PublicIntentUtils.startActionIntent(InstantWaitCarActivity.this, Intent.ACTION_DIAL, "tel:" + orderDetail.getUserTel());
        });
        parkImageButton.setOnClickListener(v -> {
            if (orderDetail == null) return;
            // The parking photo page is chosen by case. In modeOne, car point type 0 or 3 opens
            // mode 1 with the take parking-lot id, and any other point type opens mode 2 with the
            // car id. modeSix opens mode 3 with the order's image list. Any other order type does
            // nothing.
            if (orderType == AppConstants.modeOne) {
                if (orderDetail.getCarPointType() == 0 || orderDetail.getCarPointType() == 3) {
                    startActivity(InstantParkDetailActivity.newIntentWithPklId(1, orderDetail.getTakePklId()));
                } else {
                    startActivity(InstantParkDetailActivity.newIntentWithPklId(2, orderDetail.getCarId()));
                }
            } else if (orderType == AppConstants.modeSix) {
                startActivity(InstantParkDetailActivity.newIntentWithImages(3, (ArrayList) orderDetail.getImages()));
            }

        });
        whistleLayout.setOnClickListener(v -> {
            // Submits operation code 6 for this order together with its order type.
            presenter.submitOrderType(orderId, 6, orderType);
        });
        carLocationButton.setOnClickListener(v -> {
            // Centres the map at zoom 17 on the current target. The target is whatever
            // showTakeCarMessage last chose.
            LatLng targetLatLng = new LatLng(targetLat, targetLon);
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 17));
        });
        locationButton.setOnClickListener(v -> {
            // The fix from this longer request also arrives in onLocationChanged, so each tap
            // reloads the whole order detail.
            relocateWithLongTimeout();
        });
        // Returning true consumes every touch on the bottom car panel, so the panel does not pass
        // touches on.
        bottomCarInfoLayout.setOnTouchListener((v, event) -> true);
        cancelButton.setOnClickListener(v -> {
            onCancelClick();
        });
        navigationButton.setOnClickListener(v -> {
            // The navigation sheet needs a placed marker; it routes from currentLatLng to the
            // marker's position.
            if (targetMarker == null) {
                return;
            }
            MapAppNavigator.showBottomSheet(InstantWaitCarActivity.this, currentLatLng, targetMarker.getPosition());
        });

    }

    /**
     * 启动定位
     */
    private void startLocationOnce() {
        // Builds a fresh client for a single high-accuracy fix that includes an address, with a
        // 15000 ms (15 s) HTTP timeout. The result arrives in onLocationChanged.
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setHttpTimeOut(15000);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Differs from startLocationOnce only in using the application context and a 1000 * 60 * 3 =
     * 180000 ms (three-minute) HTTP timeout.
     */
    private void relocateWithLongTimeout() {
        locationClient = new AMapLocationClient(GlobalContext.getInstance());
        locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationOption.setHttpTimeOut(1000 * 60 * 3);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The map object is fetched from the view once and reused on later calls.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // configureMap runs before the location request, so the marker click listener is in place
        // before any marker can be added.
        configureMap();
        startLocationOnce();
    }

    /**
     * 绑定页面控件
     */
    private void bindViews() {
        titleView = findViewById(R.id.view_title);
        mapView = findViewById(R.id.mapView);
        locationButton = findViewById(R.id.imgLocation);
        carLocationButton = findViewById(R.id.imgLocationCar);
        firstUserReleaseAddress = findViewById(R.id.tvFirstUserReleaseAddress);
        outletsNameText = findViewById(R.id.tvOutLetsName);
        outletsAddressText = findViewById(R.id.tvOutLetsAddress);
        parkImageButton = findViewById(R.id.imgGoParkImageDetail);
        powerTypeIcon = findViewById(R.id.imgInstantCarPowerType);
        leftBatteryLayout = findViewById(R.id.carLinearLeftBattery);
        runDistanceText = findViewById(R.id.tvCarRunDistance);
        orderCarNumText = findViewById(R.id.tvInstantOrderCarNum);
        carModelImage = findViewById(R.id.imageCarModelImg);
        carModelNameText = findViewById(R.id.tvCarModelName);
        waitTimeTypeText = findViewById(R.id.tvWaitTimeTypeTxt);
        canTakeLeftTimeText = findViewById(R.id.tvCanTakeCarLeftTime);
        preFeeMoneyText = findViewById(R.id.tvPreFeeMoney);
        preMoneyLayout = findViewById(R.id.linearNeedPayPreMoney);
        whistleLayout = findViewById(R.id.lay_OperateWhistle);
        startUseCarButton = findViewById(R.id.tvStartUseCar);
        waitOperateLayout = findViewById(R.id.linearWaitOperateCar);
        relayWaitLayout = findViewById(R.id.llRelayWait);
        webDataLayout = findViewById(R.id.llWebData);
        callWorkerButton = findViewById(R.id.tvCallWorker);
        waitUseCarText = findViewById(R.id.tvWaitUseCar);
        firstLineText = findViewById(R.id.firstLine);
        bottomCarInfoLayout = findViewById(R.id.linear_bottom_car_info);
        electricProgress = findViewById(R.id.progressCarElectric);
        attributeGroup = findViewById(R.id.rgCarAttribute);
        carImage = findViewById(R.id.id_img_car);
        callUserButton = findViewById(R.id.tvCallUser);
        cancelButton = findViewById(R.id.btnCancel);
        countDownHintText = findViewById(R.id.txtCountDownHint);
        navigationAddrText = findViewById(R.id.navigationAddr);
        navigationButton = findViewById(R.id.navigationBtn);
    }

    /**
     * 启动轮询服务
     */
    private void startStatusPolling() {
        // The previous poll is cancelled first, so only one status poll runs. interval(0, 30 s)
        // emits a first tick at once and then one every 30 seconds, delivered on the main thread
        // to WaitCarTimerSubscriber.
        cancelPollSubscription();
        pollSubscription = Observable.interval(0, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WaitCarTimerSubscriber(this));
    }

    /**
     * 启动轮询取车状态
     */
    private void startCarPolling() {
        // This poll goes into the countdown slot, so starting it ends any running countdown. It
        // ticks at once and then every 30 seconds, delivered to WaitCarLocationSubscriber on the
        // main thread.
        cancelCountdown();
        countdownSubscription = Observable.interval(0, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WaitCarLocationSubscriber(this));
    }

    /**
     * 用户取消订单
     */
    private void onCancelClick() {
        // Cancelling needs the order detail. For modeSix at status 0, the presenter is asked to
        // load by the "CANCEL_RELAY_ORDER" code instead of a screen opening. Every other case
        // opens RelayCarCancelOrderActivity with the order number, car point type and type.
        if (orderDetail == null) return;
        if (orderType == AppConstants.modeSix) {
            if (orderDetail.getStatus() == 0) {
                presenter.loadOrderByCode("CANCEL_RELAY_ORDER");
            } else {
                startActivity(RelayCarCancelOrderActivity
                        .createIntentWithType(orderId, orderType, orderDetail.getOrderNo(), orderDetail.getCarPointType(), orderDetail.getType()));
            }
        } else {
            startActivity(RelayCarCancelOrderActivity
                    .createIntentWithType(orderId, orderType, orderDetail.getOrderNo(), orderDetail.getCarPointType(), orderDetail.getType()));
        }

    }

    /**
     * 配置高德地图
     */
    private void configureMap() {
        // Fixes zoom at 17 and disables the compass, location button, zoom controls, rotation and
        // tilt. It loads a custom style file from AppConstants.sdCardPath, enables my-location
        // with style type 5 while hiding the own-location marker, and routes marker clicks to
        // onMarkerClick.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMapCustomEnable(true);
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(aMap.getMyLocationStyle().myLocationType(5).showMyLocation(false));
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * 无免拍照特权提示
     */
    private void showExemptPhotoDialog() {
        // Built on the first call and reused afterwards; its single confirm button only dismisses
        // it.
        if (exemptPhotoDialog == null) {
            exemptPhotoDialog = new HintDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setContent("很抱歉，您现在还没有免拍照的特权，您可以通过提升安行信用分来获得此权限。")
                    .setConfirmText("确定")
                    .setCancelHidden(true)
                    .setOnConfirmListener(HintDialog::dismiss)
                    .create();
        }
        exemptPhotoDialog.show();
    }

    /**
     * 免拍照特权提示：跳过拍照直接继续，或去拍照。
     */
    private void showTakePhotoPrompt() {
        if (orderDetail == null) return;
        // The texts are fixed when the dialog is first built, so a later change to subType does
        // not change them.
        if (takePhotoDialog == null) {
            String leftButtonText = "";
            String contentText = "";
            // With subType 0, confirming skips the photos and starts the trip; with any other
            // subType, confirming goes on to the car-condition check.
            if (orderDetail.getSubType() == 0) {
                leftButtonText = "确认跳过";
                contentText = "尊敬的用户，由于您在使用《示例用车》 期间，表现信用良好，拥有免拍照特权，是否现在开始进入行程计时？";
            } else {
                leftButtonText = "检查车况";
                contentText = "尊敬的用户，由于您在使用《示例用车》 期间，表现信用良好，拥有免拍照特权，是否现在开始检查车况？";
            }
            takePhotoDialog = new HintDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setContent(contentText)
                    .setConfirmText(leftButtonText)
                    .setCancelText("去拍照")
                    .setContentCentered(true)
                    .setOnConfirmListener(dialog -> {
                        dialog.dismiss();
                        // Confirming submits operation code 2. The "去拍照" button sends the user
                        // into the photo step through startShootCar.
                        presenter.submitOrderType(orderId, 2, orderType);
                    })
                    .setOnCancelListener(() -> {
                        startShootCar();
                    })
                    .create();
            // Back presses and touches outside also close the dialog.
            takePhotoDialog.setCancelable(true);
            takePhotoDialog.setCanceledOnTouchOutside(true);
        }
        takePhotoDialog.show();
    }

    /**
     * 启动拍照
     */
    private void startShootCar() {
        // When no detail is loaded yet, this call only asks for the detail again; the photo page
        // is not opened on this call.
        if (orderDetail == null) {
            presenter.loadOrderDetail(orderId, orderType, false);
        } else {
            // With media permissions granted, it opens ShootCarActivity with the order id, pick-up
            // deadline, order type and subType, then closes this screen. Otherwise it requests
            // permissions, and the platform reports the outcome to onRequestPermissionsResult.
            if (PermissionUtils.hasMediaPermissions(this)) {
                startActivity(ShootCarActivity.createIntent(orderId, takeCarTime, orderType, orderDetail.getSubType()));
                finish();
            } else {
                PermissionUtils.requestMediaPermissions(this);
            }
        }
    }

    private void startTakeCar() {
        // modeOne submits operation code 7, modeSix confirms the order, and any other order type
        // does nothing.
        if (orderType == AppConstants.modeOne) {
            presenter.submitOrderType(orderId, 7, orderType);
        } else if (orderType == AppConstants.modeSix) {
            presenter.confirmOrder(orderId);

        }
    }


    @Override
    public void showTakeCarOrder(InstantOrderDetailBean instantOrderDetailBean, boolean isInPoll) {
        // The detail is stored before anything else, because click handlers and later callbacks
        // read orderDetail.
        orderDetail = instantOrderDetailBean;
        subType = instantOrderDetailBean.getSubType();
        freeTime = instantOrderDetailBean.getFreeTime();
        // The hint text embeds the free pick-up time in minutes, as the order detail gives it.
        countDownHintText.setText("请在" + instantOrderDetailBean.getFreeTakeTime() + "分钟内取车，超时订单将自动取消。");
        if (orderType == AppConstants.modeSix) {
            // For modeSix, status 4 shows an "order changed" toast and calls finish().
            if (instantOrderDetailBean.getStatus() == 4) {
                Toast.makeText(this, "订单已发生变化", Toast.LENGTH_LONG).show();
                this.finish();
            }
            // At status 0, the relay-wait layout is shown with the time range and take address,
            // while the web-data, prepay, call-worker and operate views are hidden.
            if (instantOrderDetailBean.getStatus() == 0) {
                titleView.setTitle(getResources().getString(R.string.car_order_wait_user_back));
                waitUseCarText.setText(getResources().getString(R.string.car_order_wait_user_back));
                webDataLayout.setVisibility(View.GONE);
                preMoneyLayout.setVisibility(View.GONE);
                callWorkerButton.setVisibility(View.GONE);
                firstLineText.setVisibility(View.GONE);
                relayWaitLayout.setVisibility(View.VISIBLE);
                waitOperateLayout.setVisibility(View.GONE);
                waitTimeTypeText.setText(getResources().getString(R.string.car_order_wait_return_time));
                canTakeLeftTimeText.setText(instantOrderDetailBean.getTimeRange());
                firstUserReleaseAddress.setText(instantOrderDetailBean.getTakeAddrName());
                // Calls that come from a poll tick pass isInPoll = true, so the interval is not
                // restarted on every tick.
                if (!isInPoll) {
                    startStatusPolling();
                }
            } else {
                // Any other modeSix status stops the status poll and shows the operate, relay and
                // web-data layouts. A non-null mark becomes both the outlet address and the
                // navigation label; a null mark hides the address line.
                cancelPollSubscription();
                titleView.setTitle(getResources().getString(R.string.car_order_wait_state_txt));
                waitTimeTypeText.setText(getResources().getString(R.string.car_order_wait_time_no_fee_txt_tip));
                waitUseCarText.setText(getResources().getString(R.string.car_order_wait_state_txt));
                waitOperateLayout.setVisibility(View.VISIBLE);
                relayWaitLayout.setVisibility(View.VISIBLE);
                webDataLayout.setVisibility(View.VISIBLE);
                firstUserReleaseAddress.setVisibility(View.GONE);
                if (instantOrderDetailBean.getMark() == null) {
                    outletsAddressText.setVisibility(View.GONE);

                } else {
                    outletsAddressText.setVisibility(View.VISIBLE);
                    outletsAddressText.setText(instantOrderDetailBean.getMark());
                    navigationAddrText.setText(instantOrderDetailBean.getMark());
                }


            }
            // The preview image is loaded with fit() into the car model image, using the same
            // placeholder and error drawable. An empty URL leaves the view unchanged.
            if (!TextUtils.isEmpty(instantOrderDetailBean.getPreviewImg())) {
                Picasso
                        .with(GlobalContext.getInstance())
                        .load(instantOrderDetailBean.getPreviewImg())
                        .fit()
                        .placeholder(R.mipmap.icon_car_for_car_info_item)
                        .error(R.mipmap.icon_car_for_car_info_item)
                        .into(carModelImage);
            }

        } else {
            // Non-modeSix orders hide the relay layout. Only modeOne orders with car point type 0
            // or 3 fill the outlet name, address and navigation label.
            relayWaitLayout.setVisibility(View.GONE);
            waitOperateLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(instantOrderDetailBean.getPreviewImg())) {
                Picasso
                        .with(GlobalContext.getInstance())
                        .load(instantOrderDetailBean.getPreviewImg())
                        .fit()
                        .placeholder(R.mipmap.icon_car_for_car_info_item)
                        .error(R.mipmap.icon_car_for_car_info_item)
                        .into(carModelImage);
            }
            if (orderType == AppConstants.modeOne && (instantOrderDetailBean.getCarPointType() == 0 || instantOrderDetailBean.getCarPointType() == 3)) {
                outletsNameText.setText(instantOrderDetailBean.getCarPointName());
                navigationAddrText.setText(instantOrderDetailBean.getCarPointName());
                outletsAddressText.setText(instantOrderDetailBean.getTakeAddrName());
            }
        }

        // Power type 1 gets the oil icon and a blue plate background; every other value gets the
        // battery icon and a green background.
        if (instantOrderDetailBean.getPowerType() == 1) {
            powerTypeIcon.setImageResource(R.mipmap.icon_oil_for_car_info);
        } else {
            powerTypeIcon.setImageResource(R.mipmap.icon_battery_for_car_info);
        }
        orderCarNumText.setText(instantOrderDetailBean.getCarNo());
        carModelNameText.setText(instantOrderDetailBean.getCarModelName());

        if (instantOrderDetailBean.getPowerType() == 1) {
            orderCarNumText.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
        } else {
            orderCarNumText.setBackgroundResource(R.mipmap.icon_home_carlist_green);
        }

        // The same preview image also goes into carImage, this time without fit().
        if (!TextUtils.isEmpty(instantOrderDetailBean.getPreviewImg())) {
            Picasso
                    .with(GlobalContext.getInstance())
                    .load(instantOrderDetailBean.getPreviewImg())
                    .placeholder(R.mipmap.icon_car_for_car_info_item)
                    .error(R.mipmap.icon_car_for_car_info_item)
                    .into(carImage);
        }
        // The user's position is reported with each detail load. currentLatLng must already hold a
        // fix here; onLocationChanged sets it before asking for the detail.
        presenter.submitOrderLocation(orderId, currentLatLng.latitude, currentLatLng.longitude, orderType, false);
        // Only modeOne orders at car point type 0 load the car info for the take parking lot.
        if (orderType == AppConstants.modeOne && instantOrderDetailBean.getCarPointType() == 0) {
            presenter.loadOrderCarInfo(instantOrderDetailBean.getTakePklId());
        }


    }

    @Override
    public void showTakeCarMessage(InstantUsingCarMessageBean instantUsingCarMessageBean, boolean isInPoll) {
        checkOrderChanged(instantUsingCarMessageBean);
        // Reverse geocoding runs only on calls that do not come from a poll tick.
        if (!isInPoll) {
            locateCarIfNeeded(instantUsingCarMessageBean);
        }

        // Any value above 0 from getIscharging switches to the charging battery icon.
        if (instantUsingCarMessageBean.getIscharging() > 0) {
            powerTypeIcon.setImageResource(R.mipmap.icon_battery_for_car_info_is_charging);
        } else {
            powerTypeIcon.setImageResource(R.mipmap.icon_battery_for_car_info);
        }

        // An empty power string draws the bars as "0".
        if (!TextUtils.isEmpty(instantUsingCarMessageBean.getPower())) {
            AppUtils.setPowerBars(this,
                    leftBatteryLayout, instantUsingCarMessageBean.getPower());
        } else {
            AppUtils.setPowerBars(this,
                    leftBatteryLayout, "0");
        }

        runDistanceText.setText("约" + FormatUtils.doubleToString(instantUsingCarMessageBean.getEndurance()) + getRxContext().getString(R.string.kilometre_txt));
        // A non-empty power string must be an integer, because Integer.parseInt throws
        // NumberFormatException on anything else. An empty string sets the bar to 0.
        electricProgress.setProgress(TextUtils.isEmpty(instantUsingCarMessageBean.getPower()) ? 0 : Integer.parseInt(instantUsingCarMessageBean.getPower()));
        List<String> tagList = instantUsingCarMessageBean.getTagList();
        // The tag chips are rebuilt only from a non-empty list. A null or empty list leaves the
        // chips already shown.
        if (tagList != null && tagList.size() > 0) {
            attributeGroup.removeAllViews();
            for (String tag : tagList) {
                TextView attributeText = (TextView) LayoutInflater.from(InstantWaitCarActivity.this).inflate(R.layout.tv_let_car_attribute_tag, attributeGroup, false);
                attributeText.setText(tag);
                attributeGroup.addView(attributeText);
            }
        }
        // Seconds left until the deadline, truncated toward zero. A deadline 90500 ms ahead gives
        // 90, and a deadline already past gives a negative value.
        long leftSecond = (instantUsingCarMessageBean.getTakeTimetl() - System.currentTimeMillis()) / 1000;
        // modeOne always counts down and hides the prepay row. A modeSix order at status 0 does
        // nothing here. A modeSix order with time left counts down without prepay. Every remaining
        // case shows the prepay row, counts down and shows the charge figures.
        if (orderType == AppConstants.modeOne) {
            takeCarTime = instantUsingCarMessageBean.getTakeTimetl();
            if (!isInPoll) {
                startCountdown();
            }

            preMoneyLayout.setVisibility(View.GONE);
        } else if (orderType == AppConstants.modeSix && orderDetail.getStatus() == 0) {
        } else {
            if (orderType == AppConstants.modeSix && leftSecond > 0) {
                takeCarTime = instantUsingCarMessageBean.getTakeTimetl();
                if (!isInPoll) {
                    startCountdown();
                }

                preMoneyLayout.setVisibility(View.GONE);
            } else {
                preMoneyLayout.setVisibility(View.VISIBLE);
                takeCarTime = instantUsingCarMessageBean.getTakeTimetl();
                if (!isInPoll) {
                    startCountdown();
                }

                waitTimeTypeText.setText(getRxContext().getString(R.string.car_order_wait_time_pre_fee_txt_tip));
                // Both figures round half-up through their decimal string form. A charge time of
                // 2.35 shows as 2.4, and a charge of 12.345 shows as 12.35.
                double deviceValue = new BigDecimal(new Double(instantUsingCarMessageBean.getChargeTime()).toString()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                double returnFeeValue = new BigDecimal(new Double(instantUsingCarMessageBean.getTakeCarCharge()).toString()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                canTakeLeftTimeText.setText(deviceValue + "");
                preFeeMoneyText.setText(returnFeeValue + "");
            }

        }
        // modeOne and modeSix status 20 take the target from the message, and modeSix status 0
        // takes it from the order detail. In any other case the previous target is kept.
        if (orderType == AppConstants.modeOne) {
            targetLat = instantUsingCarMessageBean.getLat();
            targetLon = instantUsingCarMessageBean.getLon();
        } else if (orderType == AppConstants.modeSix && orderDetail.getStatus() == 20) {
            targetLat = instantUsingCarMessageBean.getLat();
            targetLon = instantUsingCarMessageBean.getLon();
        } else if (orderType == AppConstants.modeSix && orderDetail.getStatus() == 0) {
            targetLat = orderDetail.getLat();
            targetLon = orderDetail.getLon();
        }
        if (targetMarker != null) {
            targetMarker.remove();
        }
        // A target with both coordinates above zero gets a walking route, and the marker is then
        // placed in onWalkRouteSearched. Otherwise the marker is placed here directly, including
        // at 0.0, 0.0 when no target was set.
        if (targetLat > 0 && targetLon > 0) {
            routeWalk(new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude),
                    new LatLonPoint(targetLat, targetLon));
        } else {
            View markerSmall = LayoutInflater.from(InstantWaitCarActivity.this).inflate(R.layout.layout_marker_for_booking_car, null);
            // When a holiday icon set is cached, its car image replaces the default one inside the
            // marker view.
            if (HolidayIconCache.getInstance().getIcon() != null) {
                AppCompatImageView imageView = (AppCompatImageView) markerSmall.findViewById(R.id.ivCarLoc);
                loadCarImageInto("car.png", HolidayIconCache.getInstance().getIcon().getCar(), imageView);
            }
            TextView carNoText = markerSmall.findViewById(R.id.carNumber);
            carNoText.setText(instantUsingCarMessageBean.getCarNo());
            targetMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1f).position(new LatLng(targetLat, targetLon))
                    .infoWindowEnable(false)
                    .title(bookCarMarkerTitle + "," + targetLat + "," + targetLon)
                    .draggable(false)
                    .icon((BitmapDescriptorFactory.fromView(markerSmall))));
            targetMarker.setInfoWindowEnable(false);
            // The target is projected to the screen, moved down by 120 dp (360 px at density 3),
            // and converted back to a map point. Centring the camera on that point leaves the car
            // 120 dp above the centre of the view.
            Point point = aMap.getProjection().toScreenLocation(new LatLng(targetLat, targetLon));
            int px = DensityUtils.dp2px(this, 120);
            Point newPoint = new Point(point.x, point.y + px);
            LatLng newTargetLatLng = aMap.getProjection().fromScreenLocation(newPoint);
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(newTargetLatLng));
        }

    }

    /**
     * 按订单类型和取车点类型，对车辆位置做逆地理编码
     *
     * @param instantUsingCarMessageBean
     */
    public void locateCarIfNeeded(InstantUsingCarMessageBean instantUsingCarMessageBean) {
        // Only three cases trigger a reverse geocode of the car's coordinates: modeSix at status
        // 20, and modeOne at car point type 1 or 2. The order detail must already be loaded.
        if (orderType == AppConstants.modeSix && orderDetail.getStatus() == 20) {
            geocodeLocation(new LatLonPoint(instantUsingCarMessageBean.getLat(), instantUsingCarMessageBean.getLon()));
        } else if (orderType == AppConstants.modeOne && orderDetail.getCarPointType() == 1) {
            geocodeLocation(new LatLonPoint(instantUsingCarMessageBean.getLat(), instantUsingCarMessageBean.getLon()));
        } else if (orderType == AppConstants.modeOne && orderDetail.getCarPointType() == 2) {
            geocodeLocation(new LatLonPoint(instantUsingCarMessageBean.getLat(), instantUsingCarMessageBean.getLon()));
        }
    }

    @Override
    public void showTakeCarStatus(TakeCarStatus status) {
        // When the photos are already taken, the flow goes straight to startTakeCar. Otherwise an
        // alert offers the photo page.
        if (status.isTakenPic()) {
            this.startTakeCar();
        } else {
            new AlertDialogBuilder(this).setTitle(getString(R.string.dialog_prompt_title))
                    .setMessage(getString(R.string.take_car_dialog_message), Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                    .setPositiveButton(getString(R.string.app_take_photo), (dialog, which) -> {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putLong("orderId", orderId);
                                bundle.putInt("orderType", orderType);
                                // The router opens the photo page with request code 1, which
                                // equals cameraRequestCode, so its RESULT_OK comes back through
                                // onActivityResult into resumeTakeFlow.
                                DeepLinkRouter.build(Uri.parse("changan://takecar/pre")).with(bundle)
                                        .requestCode(1).open(this);
                            }
                    )
                    .setNegativeButton(getString(R.string.app_cancel), (dialog, which) -> dialog.dismiss())
                    .show();
        }

    }

    @Override
    public void showTakeCarError(String fetchPrice) {
        // A null price shows nothing. The order detail must be loaded, because its type chooses
        // the text.
        if (fetchPrice == null) return;
        StyleText summary;
        // Type 1 says the penalty comes out of the relay deposit, and any other type says it comes
        // out of the company account. In both texts the price appears in opaque red.
        if (orderDetail.getType() == 1) {
            summary = new StyleText()
                    .append("你确定要取消行程吗？一天只能取消3次，超过3次将不能下单，且将从接力预约金中扣除")
                    .append(fetchPrice + "元", new Object[]{new ForegroundColorSpan(0xffff0000)})
                    .append("作为罚金");
        } else {
            summary = new StyleText()
                    .append("你确定要取消行程吗？一天只能取消3次，超过3次将不能下单，且将从单位账户中扣除")
                    .append(fetchPrice + "元", new Object[]{new ForegroundColorSpan(0xffff0000)})
                    .append("作为罚金");
        }
        new AlertDialogBuilder(this)
                .setTitle("温馨提示")
                .setMessage(summary)
                .setPositiveButton("继续使用", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("确认取消", (dialog, which) -> {
                    dialog.dismiss();
                    presenter.cancelOrder(null, "", null, orderDetail.getOrderNo(), orderId, orderType);
                })
                .show();
    }

    @Override
    public void showTakeCarDistance(double distance) {
        // The value is shown to the user as a fee in yuan. Above zero, the user must confirm
        // before startTakeCar runs; zero or below proceeds straight away.
        if (distance > 0) {
            DialogHelper.showTwoListenerAlertDialog(this, "提示", "本次用车需支付" + distance + "元取车服务费，\n确定继续使用吗？", "确定", "取消", v -> {
                DialogHelper.dismissCurrentDialog();
                startTakeCar();
            }, v -> {
                DialogHelper.dismissCurrentDialog();
            });
        } else {
            startTakeCar();
        }
    }

    @Override
    public void setTakeCarEnabled(boolean enabled) {
        // When the take is enabled, the photo-privilege prompt is shown; otherwise the user goes
        // straight to the photo step.
        if (enabled) {
            this.showTakePhotoPrompt();
        } else {
            startShootCar();
        }
    }

    @Override
    public void onTakeCarDone() {
        // Without a loaded detail nothing happens. subType 0 opens the car-in-use screen, any
        // other subType opens the car check screen, and this screen then closes.
        if (orderDetail == null) return;
        if (orderDetail.getSubType() == 0) {
            startActivity(InstantCarUsingActivity.newIntent(orderId, orderType));
        } else {
            startActivity(CheckCarActivity.newIntent(orderId, orderType));
        }
        finish();
    }


    @Override
    public void onDestroy() {
        // Location, both subscriptions and the map view are released before super.onDestroy runs.
        releaseLocation();
        cancelCountdown();
        cancelPollSubscription();
        if (mapView != null) mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 停用定位监听
     */
    private void releaseLocation() {
        if (locationClient != null) {
            // Setting the fields to null makes a second call do nothing.
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 取消轮询
     */
    private void cancelPollSubscription() {
        // Unsubscribing ends the interval, so no further ticks reach the subscriber.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
    }

    /**
     * 取消取车倒计时或取车轮询
     */
    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    private void startCountdown() {
        // A deadline five minutes ahead gives 300. Zero or less triggers the timeout at once, and
        // no countdown subscription is made.
        int leftSecond = (int) ((takeCarTime - System.currentTimeMillis()) / 1000);
        if (leftSecond <= 0) {
            onWaitTimeout();
            return;
        }
        cancelCountdown();
        // The slot is cleared before the countdown starts, so the car poll and the countdown never
        // run together. WaitCarEmptyAction runs when the subscription starts, and
        // WaitCarCountdownSubscriber receives the ticks.
        this.countdownSubscription = CountdownTimer.countdown(leftSecond)
                .doOnSubscribe(new WaitCarEmptyAction(this)).subscribe(new WaitCarCountdownSubscriber(this));
    }

    final void onWaitTimeout() {
        // modeOne shows 00:00, toasts, confirms the order and closes the screen. Every other order
        // type switches to the 30-second car poll instead.
        if (orderType == AppConstants.modeOne) {
            canTakeLeftTimeText.setText("00:00");
            toastS("车辆规定时间内未取车，系统已取消");
            refreshOrder();
            finish();
        } else {
            startCarPolling();
        }
    }

    private void resumeTakeFlow() {
        // Order type 1 loads the order track first; every other type goes straight to
        // startTakeCar.
        if (this.orderDetail.getType() == 1) {
            presenter.loadOrderTrack(orderId);
        } else {
            startTakeCar();
        }
    }

    @Override
    public void onTakeCarStarted() {
        // Shows an order-cancelled toast and returns to HomeActivity. FLAG_ACTIVITY_CLEAR_TOP
        // removes any activities above an existing HomeActivity in the task.
        Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTakeCarCancelled() {
        // Opens the condition report with the car id, the order type as bizType, the order id and
        // type 1. This screen stays open, and orderDetail must be non-null.
        Intent intent = new Intent(InstantWaitCarActivity.this, CarConditionReportActivity.class);
        intent.putExtra("carId", orderDetail.getCarId());
        intent.putExtra("bizType", orderType);
        intent.putExtra("orderId", orderDetail.getOrderId());
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    public void checkOrderChanged(InstantUsingCarMessageBean instantUsingCarMessageBean) {
        // Message statuses 2, 3, 5 and 6 each show the "order changed" toast and close the screen.
        if (instantUsingCarMessageBean.getStatus() == 2 || instantUsingCarMessageBean.getStatus() == 3 || instantUsingCarMessageBean.getStatus() == 5 || instantUsingCarMessageBean.getStatus() == 6) {
            Toast.makeText(this, "订单已发生变化", Toast.LENGTH_LONG).show();
            this.finish();
        }
    }


    @Override
    public void showOutletAreas(List<InstantOutLetsAreaBean.AreaBean> areaBeans) {
        // At least three points are needed to form a polygon, so null, empty, one-point or
        // two-point lists draw nothing.
        if (null != areaBeans && areaBeans.size() > 0) {
            if (areaBeans.size() < 3)
                return;
            List<LatLng> latLngs = new ArrayList<>();
            for (InstantOutLetsAreaBean.AreaBean areaBean : areaBeans) {
                latLngs.add(new LatLng(areaBean.getLat(), areaBean.getLng()));
            }
            PolygonOptions polygonOptions = new PolygonOptions();
            for (LatLng latLng : latLngs) {
                polygonOptions.add(latLng);
            }
            // 1 dp stroke; fill alpha 20 and stroke alpha 100 out of 255, both in the same RGB
            // color. Each call adds one more polygon and leaves earlier ones on the map.
            polygonOptions
                    .strokeWidth(DensityUtils.dp2pxFloat(this, 1))
                    .fillColor(Color.argb(20, 41, 189, 195))
                    .strokeColor(Color.argb(100, 41, 189, 195));
            aMap.addPolygon(polygonOptions);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only a fix with error code 0 is used. A failed fix is dropped without a message, so the
        // detail is not loaded until a later fix succeeds.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            presenter.loadOrderDetail(orderId, orderType, false);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A title of "bookCarMarkerTitle,30.5,114.3" splits into the prefix, "30.5" and "114.3".
        // Only markers with that prefix open the navigation sheet.
        String[] tags = marker.getTitle().split(",");
        if (tags[0].equals(bookCarMarkerTitle)) {
            MapAppNavigator.showBottomSheet(this, currentLatLng, new LatLng(Double.parseDouble(tags[1]),
                    Double.parseDouble(tags[2])));
        }
        // Returning true consumes every marker click, so the map's default marker handling never
        // runs.
        return true;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // A route counts as found only with a non-null result, the success code and at least one
        // path; everything else goes to the else branch.
        if (walkRouteResult != null && errorCode == AMapException.CODE_AMAP_SUCCESS
                && walkRouteResult.getPaths() != null && walkRouteResult.getPaths().size() > 0) {
            // Only the first path is used. Its distance in metres and duration in seconds are cast
            // to int before formatting.
            final WalkPath walkPath = walkRouteResult.getPaths().get(0);
            float distanceMeters = walkPath.getDistance();
            final long durationSeconds = walkPath.getDuration();
            // The previous overlay is cleared before a new one is built, so routes from earlier
            // searches do not pile up on the map.
            if (walkRouteOverlay != null) {
                walkRouteOverlay.clear();
            }
            walkRouteOverlay = new WalkRouteOverlay(this, aMap, walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
            walkRouteOverlay.recycleBitmaps();
            OverlayFormatter.formatDuration((int) durationSeconds);
            String disText = OverlayFormatter.formatDistance((int) distanceMeters);
            if (targetMarker != null) {
                targetMarker.remove();
            }
            View markerSmall = LayoutInflater.from(InstantWaitCarActivity.this).inflate(R.layout.layout_marker_for_booking_car, null);
            TextView walkDistance = markerSmall.findViewById(R.id.tvWalkDistance);
            TextView carNoText = markerSmall.findViewById(R.id.carNumber);
            Log.e("result", "getCarNo==> " + orderDetail.getCarNo());
            if (orderDetail != null) {
                carNoText.setText(orderDetail.getCarNo());
            }
            // An empty formatted distance shows the "cannot calculate distance" text instead of a
            // distance.
            if (TextUtils.isEmpty(disText)) {
                walkDistance.setText("暂无法计算距离");
            } else {
                walkDistance.setText("距取车点" + disText);
            }
            if (HolidayIconCache.getInstance().getIcon() != null) {
                AppCompatImageView imageView = (AppCompatImageView) markerSmall.findViewById(R.id.ivCarLoc);
                loadCarImageInto("car.png", HolidayIconCache.getInstance().getIcon().getCar(), imageView);
            }
            // The marker goes to the targetLat and targetLon fields, not to the route's end point.
            targetMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1f).position(new LatLng(targetLat, targetLon))
                    .infoWindowEnable(false).title(bookCarMarkerTitle + "," + targetLat + "," + targetLon).draggable(false).icon((BitmapDescriptorFactory.fromView(markerSmall))));
            targetMarker.setInfoWindowEnable(false);
            // Same 120 dp downward screen offset as in showTakeCarMessage, keeping the car above
            // the centre of the view.
            Point point = aMap.getProjection().toScreenLocation(new LatLng(targetLat, targetLon));
            int px = DensityUtils.dp2px(this, 120);
            Point newPoint = new Point(point.x, point.y + px);
            LatLng newTargetLatLng = aMap.getProjection().fromScreenLocation(newPoint);
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(newTargetLatLng));
        } else {
            // When route search fails, the same marker is built without a walking-distance label.
            if (targetMarker != null) {
                targetMarker.remove();
            }
            View markerSmall = LayoutInflater.from(InstantWaitCarActivity.this).inflate(R.layout.layout_marker_for_booking_car, null);
            if (HolidayIconCache.getInstance().getIcon() != null) {

                AppCompatImageView imageView = (AppCompatImageView) markerSmall.findViewById(R.id.ivCarLoc);
                loadCarImageInto("car.png", HolidayIconCache.getInstance().getIcon().getCar(), imageView);
            }
            TextView carNoText = markerSmall.findViewById(R.id.carNumber);
            Log.e("result", "getCarNo==> " + orderDetail.getCarNo());
            if (orderDetail != null) {
                carNoText.setText(orderDetail.getCarNo());
            }
            targetMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1f).position(new LatLng(targetLat, targetLon))
                    .infoWindowEnable(false)
                    .title(bookCarMarkerTitle + "," + targetLat + "," + targetLon)
                    .draggable(false)
                    .icon((BitmapDescriptorFactory.fromView(markerSmall))));
            targetMarker.setInfoWindowEnable(false);
            Point point = aMap.getProjection().toScreenLocation(new LatLng(targetLat, targetLon));
            int px = DensityUtils.dp2px(this, 120);
            Point newPoint = new Point(point.x, point.y + px);
            LatLng newTargetLatLng = aMap.getProjection().fromScreenLocation(newPoint);
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(newTargetLatLng));
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

    }

    private void routeWalk(LatLonPoint start, LatLonPoint end) {
        // Each call builds a new RouteSearch. The walk query runs asynchronously and reports back
        // to onWalkRouteSearched.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                start, end);
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
        routeSearch.calculateWalkRouteAsyn(query);
    }

    /**
     * EventBus消息接收
     *
     * @param action
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String action) {
        // Only a non-empty string equal to FINISH_ACTION closes the screen; any other String event
        // is ignored.
        if (!TextUtils.isEmpty(action) && action.equals(FINISH_ACTION)) {
            this.finish();
        }
    }

    private void geocodeLocation(LatLonPoint latLonPoint) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new WaitCarGeocodeListener(this));
        // Searches within 200 metres of the point, using the library's own coordinate system. The
        // result goes to a WaitCarGeocodeListener that holds this activity.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    public void loadCarImageInto(String imageName, String imageUrl, ImageView imageView) {
        // A car icon saved locally under imageName is shown directly; otherwise Glide loads
        // imageUrl into the view.
        if (!ImageFiles.hasIcon(imageName)) {
            Glide.with(getViewContext()).load(imageUrl).into(imageView);
        } else {
            imageView.setImageBitmap(ImageFiles.loadIcon(imageName));
        }
    }

    public void loadCarImage(String imageName, String imageUrl) {
        // Loads the URL as a center-cropped bitmap into a WaitCarBitmapTarget named after
        // imageName.
        Glide.with(this).load(imageUrl).asBitmap().centerCrop().into(new WaitCarBitmapTarget(this, imageName));
    }

    public void loadCarImageIfNeeded(String imageName, String imageUrl) {
        // Reloads when no icon is stored under that name, or when the "isChangeIcon" preference is
        // true (its default is false).
        if (!ImageFiles.hasIcon(imageName) || PreferenceUtils.getBoolean(this, "isChangeIcon", false)) {
            loadCarImage(imageName, imageUrl);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view must receive the activity's pause, resume, save and create calls for its
        // rendering and state to follow the screen.
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // With a cached holiday icon set, each resume loads the car icon again if it is missing or
        // the icon has been flagged to change.
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadCarImageIfNeeded("car.png", HolidayIconCache.getInstance().getIcon().getCar());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is dereferenced right after super.onCreate, so the views must already be bound
        // by the time that call returns.
        mapView.onCreate(savedInstanceState);
    }

}
