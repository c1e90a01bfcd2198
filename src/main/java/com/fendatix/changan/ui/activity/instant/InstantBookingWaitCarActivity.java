/*
 * Shows an order waiting for the car to be picked up: a map with the car marker and a walking
 * route, car details, a pickup-deadline countdown, and cancel or start actions. init reads the
 * order id and type from the intent, sets up the title bar and map, and starts a one-shot location
 * fix; each successful fix stores currentLocation and asks the presenter for the order detail. The
 * presenter answers through showTakeCarOrder, which fills the views, starts the countdown and
 * places the marker, and showTakeCarMessage, which refreshes the car data, picks the car
 * coordinates by order type, and either requests a walking route or draws the marker directly.
 * countdownSubscription is shared by the countdown and the 30-second polling, so starting either
 * cancels the other. The photo, fee and status callbacks converge on startUsingCar.
 */
package com.fendatix.changan.ui.activity.instant;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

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
import com.bumptech.glide.Glide;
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
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.support.overlay.OverlayFormatter;
import com.fendatix.changan.support.overlay.WalkRouteOverlay;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.carcondition.CarConditionReportActivity;
import com.fendatix.changan.user.HolidayIconCache;
import com.fendatix.changan.view.instant.TakeCarView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.utils.android.StyleText;
import com.fendatix.common.utils.java.PreferenceUtils;
import com.squareup.picasso.Picasso;

import widget.dialog.alert.AlertDialogBuilder;
import routing.deeplink.api.core.DeepLinkRouter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*---------- 等待取车 ----------*/
public class InstantBookingWaitCarActivity extends DkBaseActivity<TakeCarView, InstantOrderPresenter2>
        implements TakeCarView, AMap.OnMarkerClickListener, AMapLocationListener, RouteSearch.OnRouteSearchListener {
    /**
     * EventBus string payload; finishThisActivity closes the screen only when a posted String
     * equals this exact value.
     */
    public final static String finishActionTag = "finishInstantWaitCarActivity";
    @Bind(R.id.view_title)
    CustomTitleView viewTitle;//标题
    @Bind(R.id.mapView)
    MapView mapView;//地图控件
    @Bind(R.id.tvOrderStatus)
    TextView tvOrderStatus;//订单状态
    @Bind(R.id.tvOrderStatusDet)
    TextView tvOrderStatusDet;//订单状态详情
    @Bind(R.id.layWaitCarBooking)
    LinearLayout layWaitCarBooking;//等待取车顶部布局
    @Bind(R.id.tvTimeDay)
    TextView tvTimeDay;//天
    @Bind(R.id.tvTimeHour)
    TextView tvTimeHour;//时
    @Bind(R.id.tvTimeMin)
    TextView tvTimeMin;//分
    @Bind(R.id.tvTimeSec)
    TextView tvTimeSec;//秒
    @Bind(R.id.layWaitCarBookingFinish)
    LinearLayout layWaitCarBookingFinish;//已经取车顶部布局
    @Bind(R.id.tvStartUseCar)
    Button tvStartUseCar;//开始用车
    @Bind(R.id.tvCarModelName)
    TextView tvCarModelName;//车型名称
    @Bind(R.id.tvInstantOrderCarNum)
    TextView tvInstantOrderCarNum;//车牌号
    @Bind(R.id.progressCarElectric)
    ProgressBar progressCarElectric;//剩余电力
    @Bind(R.id.tvCarRunDistance)
    TextView tvCarRunDistance;//续航公里数
    @Bind(R.id.id_img_car)
    ImageView idImgCar;//车辆图片
    @Bind(R.id.rgCarAttribute)
    FlowRadioGroup rgCarAttribute;//车辆标签
    @Bind(R.id.ll_wait_car)
    LinearLayout llWaitCar;//车辆详情
    @Bind(R.id.imgLocationCar)
    ImageView imgLocationCar;//查看当前车辆位置
    @Bind(R.id.imgLocation)
    ImageView imgLocation;//查看自己当前位置
    @Bind(R.id.tvBookingHint)
    TextView tvBookingHint;
    @Bind(R.id.tvBookingTime)
    TextView tvBookingTime;
    /**
     * Holds either the pickup countdown or the 30-second polling interval. Both startCountdown and
     * startPolling cancel it before reassigning, so at most one of them runs.
     */
    private Subscription countdownSubscription;
    /**
     * Set only by showTakeCarOrder. showTakeCarError, onViewClicked, refreshOrderDetail,
     * updateCarAddress, onTakeCarCancelled and the modeSix branches of showTakeCarMessage all
     * dereference it, so they need a detail response to have arrived first.
     */
    InstantOrderDetailBean orderDetail;
    /**
     * The latest walking-route overlay; onWalkRouteSearched clears it before creating a
     * replacement, so only one route is drawn at a time.
     */
    private WalkRouteOverlay walkRouteOverlay;
    //高德地图
    private AMap aMap;
    //定位监听
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    //车辆所在地
    private double carLatitude;
    private double carLongitude;
    /**
     * The car marker currently on the map; callers remove it before adding a new one.
     */
    private Marker carMarker;
    private RouteSearch routeSearch;
    /**
     * Car marker titles pack this key with the coordinates, separated by commas. For example,
     * "bookCarMarkerTitle,30.5,104.0" splits in onMarkerClick into the key plus "30.5" and
     * "104.0".
     */
    private String markerTitleKey = "bookCarMarkerTitle";
    private Subscription routeSubscription;
    /**
     * Read from the intent in init, defaulting to 0 when the extra is absent.
     */
    long instantOrderId;
    int orderType;
    /**
     * Pickup deadline as epoch milliseconds, from getTakeTimetl; startCountdown subtracts the
     * current time from it.
     */
    private long takeCarTimeMillis;
    String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    int permissionRequestCode = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The extra keys read here are the ones newIntent writes.
        instantOrderId = getIntent().getLongExtra("instantOrderId", 0);
        /*加载订单类型*/
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewTitle.setTitle(getResources().getString(R.string.car_order_wait_state_txt));
        viewTitle.setrightButtonTextColor(Color.parseColor("#E9613B"));
        viewTitle.setRightButton("取消用车", new InstantBookingCancelOrderClickListener(this));
        viewTitle.setRightButtonTextColor(Color.parseColor("#999999"));
        /*初始化地图*/
        initMap();
        llWaitCar.setOnTouchListener(new InstantBookingWaitCarTouchListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            refreshOrderDetail();
        } else if (resultCode == 1100) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the saved state forwarded on create; mapView must already be bound when
        // super.onCreate returns, since it is used right after.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The map is torn down before super.onDestroy. The location client and countdown are then
        // stopped so no callback or timer tick reaches a destroyed activity.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
        releaseLocationClient();
        cancelCountdown();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (null != amapLocation && amapLocation.getErrorCode() == 0) {
            currentLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
            presenter.loadOrderDetail(instantOrderId, orderType, false);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click. Only markers whose first title field equals
        // markerTitleKey open the navigation sheet, which routes from currentLocation to the
        // coordinates parsed from the title.
        String[] params = marker.getTitle().split(",");
        if (params[0].equals(markerTitleKey)) MapAppNavigator.showBottomSheet(this, currentLocation, new LatLng(Double.parseDouble(params[1]), Double.parseDouble(params[2])));
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // When a holiday icon is cached, makes sure the car image named car.png is available on
        // disk for the marker layouts.
        if (HolidayIconCache.getInstance().getIcon() != null) {
            loadCarIcon("car.png", HolidayIconCache.getInstance().getIcon().getCar());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onTakeCarCancelled() {
        //跳转至车况报告页面
        Intent intent = new Intent(this, CarConditionReportActivity.class);
        intent.putExtra("carId", orderDetail.getCarId());
        intent.putExtra("bizType", orderType);
        intent.putExtra("orderId", orderDetail.getOrderId());
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Builds the launch intent from the application context with the two extras that init reads
     * back.
     */
    public static Intent newIntent(long instantOrderId, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantBookingWaitCarActivity.class);
        intent.putExtra("instantOrderId", instantOrderId);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    @Override
    public void showOutletAreas(List<InstantOutLetsAreaBean.AreaBean> areas) {
        // A polygon needs at least three vertices, so a null list or one with fewer than three
        // points draws nothing. Each call adds a new polygon without removing earlier ones.
        if (areas != null && areas.size() > 0) {
            if (areas.size() < 3) return;
            List<LatLng> areaPoints = new ArrayList<>();
            for (InstantOutLetsAreaBean.AreaBean area : areas) {
                areaPoints.add(new LatLng(area.getLat(), area.getLng()));
            }
            PolygonOptions polygon = new PolygonOptions();
            for (LatLng point : areaPoints) {
                polygon.add(point);
            }
            // Fill and stroke use the same teal color; the fill alpha is 20 and the stroke alpha
            // is 100 out of 255.
            polygon.strokeWidth(DensityUtils.dp2pxFloat(this, 1)).fillColor(Color.argb(20, 41, 189, 195)).strokeColor(Color.argb(100, 41, 189, 195));
            aMap.addPolygon(polygon);
        }
    }

    @Override
    public void showTakeCarError(String errorMessage) {
        /*取消用车,提示信息*/
        if (errorMessage != null) {
            StyleText styleText;
            if (orderDetail.getType() == 1) {
                styleText = new StyleText()
                        .append("你确定要取消行程吗？一天只能取消3次，超过3次将不能下单，且将从接力预约金中扣除").append(errorMessage + "元", new ForegroundColorSpan(Color.RED))
                        .append("作为罚金");
            } else {
                styleText = new StyleText()
                        .append("你确定要取消行程吗？一天只能取消3次，超过3次将不能下单，且将从单位账户中扣除").append(errorMessage + "元", new ForegroundColorSpan(Color.RED))
                        .append("作为罚金");
            }
            new AlertDialogBuilder(this)
                    .setTitle("温馨提示").setMessage(styleText)
                    .setPositiveButton("继续使用", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setNegativeButton("确认取消", (dialog, which) -> {
                        dialog.dismiss();
                        /*取消订单*/
                        presenter.cancelOrder(null, "", null, orderDetail.getOrderNo(), instantOrderId, orderType);
                    })
                    .show();
        }
    }

    @Override
    protected InstantOrderPresenter2 createPresenter() {
        return new InstantOrderPresenter2();
    }

    @Override
    public void setTakeCarEnabled(boolean canTakeCar) {
    }

    @Override
    public void onTakeCarDone() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_wait_car_booking;
    }

    @OnClick({R.id.imgLocation, R.id.imgLocationCar, R.id.tvStartUseCar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLocation:  //自己当前位置
                getRxContext().toastS("正在为您定位");
                locateMyPosition();
                break;
            case R.id.imgLocationCar://车辆当前位置
                getRxContext().toastS("正在为您定位");
                LatLng latLng = new LatLng(carLatitude, carLongitude);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                break;
            case R.id.tvStartUseCar://跳转至取消订单页面
                startActivity(RelayCarCancelOrderActivity.createIntentWithType(this.instantOrderId, orderType, orderDetail.getOrderNo() + "", orderDetail.getCarPointType(), orderDetail.getType()));
                break;
        }
    }

    /**
     * 根据订单详情展示车辆的信息和位置
     */
    @Override
    public void showTakeCarOrder(InstantOrderDetailBean response, boolean polling) {
        // Stored first because the rest of the screen's methods read orderDetail afterwards.
        orderDetail = response;
        if (!TextUtils.isEmpty(orderDetail.getPreviewImg()))
            Picasso.with(GlobalContext.getInstance()).load(orderDetail.getPreviewImg()).fit()
                    .placeholder(R.mipmap.icon_car_for_car_info_item)
                    .error(R.mipmap.icon_car_for_car_info_item)
                    .into(idImgCar);
        //获取车辆所在经纬度
        carLatitude = response.getLat();
        carLongitude = response.getLon();
        // Status 11 shows the waiting header; any other status shows the picked-up header.
        if (response.getStatus() == 11) {
            layWaitCarBooking.setVisibility(View.VISIBLE);
            layWaitCarBookingFinish.setVisibility(View.GONE);
        } else {
            layWaitCarBooking.setVisibility(View.GONE);
            layWaitCarBookingFinish.setVisibility(View.VISIBLE);
        }
        tvCarModelName.setText(response.getCarModelName());//车辆型号
        tvInstantOrderCarNum.setText(response.getCarNo());//牌照号
        tvCarRunDistance.setText("约" + response.getEndurance() + getRxContext().getString(R.string.kilometre_txt));//续航公里数
        // Both branches yield getPower(), so the progress is simply the reported power.
        progressCarElectric.setProgress(response.getPower() == 0 ? 0 : response.getPower());//剩余电量
        //动态添加车辆所贴标签
        List<String> tagMap = response.getTagMap();
        // Tags are replaced only when the new list is non-empty; a null or empty list leaves the
        // previously shown tags in place.
        if (tagMap != null && tagMap.size() > 0) {
            rgCarAttribute.removeAllViews();
            for (String s : tagMap) {
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_let_car_attribute_tag, rgCarAttribute, false);
                tv.setText(s);
                rgCarAttribute.addView(tv);
            }
        }
        // Plate, range and battery are visible only for status 13.
        if (response.getStatus() == 13) {  //判断取车状态
            tvInstantOrderCarNum.setVisibility(View.VISIBLE);
            tvCarRunDistance.setVisibility(View.VISIBLE);
            progressCarElectric.setVisibility(View.VISIBLE);
        } else {
            tvInstantOrderCarNum.setVisibility(View.GONE);
            tvCarRunDistance.setVisibility(View.GONE);
            progressCarElectric.setVisibility(View.GONE);
        }
        /*显示取车时间并开始倒计时*/
        if (response.getStatus() == 12 || response.getStatus() == 13) {
            takeCarTimeMillis = response.getTakeTimetl();
            tvBookingHint.setVisibility(View.VISIBLE);
            tvBookingTime.setText(response.getTakeTime());
            startCountdown();
        }
        Point orderScreenPoint = aMap.getProjection().toScreenLocation(new LatLng(response.getLat(), response.getLon()));//地图中心向下偏移
        // Converts the car's screen point moved 120dp down back to a map position and centers on
        // it, so the car appears 120dp above the map center.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(aMap.getProjection().fromScreenLocation((new Point(orderScreenPoint.x, orderScreenPoint.y + DensityUtils.dp2px(this, 120))))));
        View v = LayoutInflater.from(this).inflate(R.layout.layout_marker_for_booking_car2, null);
        // The marker is anchored at its bottom center, so the icon's tip sits on the car position.
        carMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1.0f)
                .position(new LatLng(carLatitude, carLongitude))
                .infoWindowEnable(false)
                .title(markerTitleKey + "," + carLatitude + "," + carLongitude)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromView(v)));
        carMarker.setInfoWindowEnable(false);
        Point carScreenPoint = aMap.getProjection().toScreenLocation(new LatLng(carLatitude, carLongitude));//地图中心向下偏移
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(aMap.getProjection().fromScreenLocation((new Point(carScreenPoint.x, carScreenPoint.y + DensityUtils.dp2px(this, 120))))));
    }


    /**
     * 刷新车辆信息和车辆在地图上的位置
     */
    @Override
    public void showTakeCarMessage(InstantUsingCarMessageBean message, boolean polling) {
        // Statuses 2, 3, 5 and 6 call finish, but finish does not return from this method and the
        // refresh below still runs.
        onOrderStatusChanged(message);
        // The address lookup runs only on non-polling updates.
        if (!polling) updateCarAddress(message);
        tvCarRunDistance.setText("约" + message.getEndurance() + getRxContext().getString(R.string.kilometre_txt));
        // Power arrives as a string here; an empty value shows 0, and any other value goes through
        // Integer.parseInt.
        progressCarElectric.setProgress(TextUtils.isEmpty(message.getPower()) ? 0 : Integer.parseInt(message.getPower()));
        //动态添加车辆所贴标签
        List<String> tagMap = message.getTagList();
        if (tagMap != null && tagMap.size() > 0) {
            rgCarAttribute.removeAllViews();
            for (String s : tagMap) {
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_let_car_attribute_tag, rgCarAttribute, false);
                tv.setText(s);
                rgCarAttribute.addView(tv);
            }
        }
        long takeTime = (message.getTakeTimetl() - System.currentTimeMillis()) / 1000;
        takeCarTimeMillis = message.getTakeTimetl();
        // Each message resets the deadline and restarts the countdown from the message's pickup
        // time.
        startCountdown();
        // modeOne always takes the live position from the message. modeSix takes it from the
        // message at order status 20, and from the stored detail at status 0. Any other
        // combination keeps the previous coordinates.
        if (orderType == AppConstants.modeOne) {
            carLatitude = message.getLat();
            carLongitude = message.getLon();
        } else if (orderType == AppConstants.modeSix && orderDetail.getStatus() == 20) {
            carLatitude = message.getLat();
            carLongitude = message.getLon();
        } else if (orderType == AppConstants.modeSix && orderDetail.getStatus() == 0) {
            //车辆所在经纬度
            carLatitude = orderDetail.getLat();
            carLongitude = orderDetail.getLon();
        }
        if (carMarker != null) carMarker.remove();
        // With both coordinates positive, a walking route from currentLocation is requested and
        // onWalkRouteSearched redraws the marker. currentLocation is set by the fix that triggered
        // the load. Otherwise the marker is drawn at once without a distance label.
        if (carLatitude > 0 && carLongitude > 0)
            searchWalkRoute(new LatLonPoint(currentLocation.latitude, currentLocation.longitude), new LatLonPoint(carLatitude, carLongitude));
        else {
            View v = LayoutInflater.from(this).inflate(R.layout.layout_marker_for_booking_car, null);
            if (HolidayIconCache.getInstance().getIcon() != null) {
                AppCompatImageView img = (AppCompatImageView) v.findViewById(R.id.ivCarLoc);
                loadCarImage("car.png", HolidayIconCache.getInstance().getIcon().getCar(), img);
            }
            carMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1.0f)
                    .position(new LatLng(carLatitude, carLongitude))
                    .infoWindowEnable(false)
                    .title(markerTitleKey + "," + carLatitude + "," + carLongitude)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromView(v)));
            carMarker.setInfoWindowEnable(false);
            Point carScreenPoint = aMap.getProjection().toScreenLocation(new LatLng(carLatitude, carLongitude));//地图中心向下偏移
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(aMap.getProjection().fromScreenLocation((new Point(carScreenPoint.x, carScreenPoint.y + DensityUtils.dp2px(this, 120))))));
        }
    }

    /*订单状态已变化时提示并关闭页面*/
    public void onOrderStatusChanged(InstantUsingCarMessageBean message) {
        // Any of these four statuses toasts that the order changed and closes the screen.
        if (message.getStatus() == 2 || message.getStatus() == 3 ||
                message.getStatus() == 5 || message.getStatus() == 6) {
            Toast.makeText(this, "订单已发生变化", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void showTakeCarStatus(TakeCarStatus status) {
        // Without a pickup photo, the user is prompted to take one; the photo screen is opened
        // with request code 1 so onActivityResult picks up the result. With a photo already taken,
        // it goes straight to startUsingCar.
        if (!status.isTakenPic()) {
            new AlertDialogBuilder(this).setTitle(getString(R.string.dialog_prompt_title)).setMessage(getString(R.string.take_car_dialog_message), 49)
                    .setPositiveButton(getString(R.string.app_take_photo), (dialog, which) -> {
                        dialog.dismiss();
                        //去拍照
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", instantOrderId);
                        bundle.putInt("orderType", orderType);
                        DeepLinkRouter.build(Uri.parse("changan://takecar/pre")).with(bundle).requestCode(1).open(this);
                    })
                    .setNegativeButton(getString(R.string.app_cancel), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        } else {
            startUsingCar();
        }
    }

    /**
     * 使用高德地图
     */
    private void initMap() {
        //初始化地图
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setupMapUi();
        startLocation();
    }

    private void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setHttpTimeOut(15000);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 启动定位
        locationClient.startLocation();
    }

    /*每30秒触发一次*/
    private void startPolling() {
        // Shares countdownSubscription with the countdown. An initial delay of 0 makes the first
        // tick immediate, and later ticks come every 30 seconds on the main thread.
        cancelCountdown();
        countdownSubscription = Observable.interval(0, 30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new InstantBookingLocationSubscriber(this));
    }

    private void refreshOrderDetail() {
        // Called after a successful photo step. Order type 1 loads the order track; any other type
        // continues straight to startUsingCar.
        if (orderDetail.getType() == 1) {
            //接力
            presenter.loadOrderTrack(instantOrderId);
        } else {
            startUsingCar();
        }
    }

    private void startUsingCar() {
        // modeOne submits order type 7 to the presenter, modeSix loads the payment, and any other
        // order type does nothing.
        if (orderType == AppConstants.modeOne) {
            presenter.submitOrderType(instantOrderId, 7, orderType);
        } else if (orderType == AppConstants.modeSix) {
            presenter.loadOrderPayment(instantOrderId);
        }
    }

    //释放定位的资源
    private void releaseLocationClient() {
        // Nulls the references after destroying the client so a second call is a no-op.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 自己在地图中的位置
     */
    private void locateMyPosition() {
        //初始化client
        locationClient = new AMapLocationClient(GlobalContext.getInstance());
        locationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        locationOption.setHttpTimeOut(180000);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    private void setupMapUi() {
        MyLocationStyle style;
        // Starts at zoom 17 and disables the compass, location button, zoom controls and rotate
        // and tilt gestures. Applies a custom style file from sdCardPath, then enables the
        // location layer with style type 5 at a 60000 ms interval.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false); //屏蔽倾斜手势
        aMap.setMapCustomEnable(true);
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        aMap.setMyLocationEnabled(true);
        style = aMap.getMyLocationStyle();
        aMap.setMyLocationStyle(style.myLocationType(5).interval(60000).showMyLocation(true));
        aMap.setOnMarkerClickListener(this);
    }

    /*取消当前的定时订阅*/
    private void cancelCountdown() {
        // Null-safe and skips a subscription that is already unsubscribed, so it can be called
        // before anything has started.
        if (countdownSubscription != null && !countdownSubscription.isUnsubscribed()) {
            countdownSubscription.unsubscribe();
        }
    }

    /*取消已订阅的task*/
    private void cancelRouteSubscription() {
        if (routeSubscription != null && !routeSubscription.isUnsubscribed()) {
            routeSubscription.unsubscribe();
        }
    }

    /*check status*/
    private void checkTakeCarTimeout() {
        // When the pickup time has run out, modeOne orders are treated as cancelled by the system
        // and the screen closes; other types switch to 30-second polling.
        if (orderType == AppConstants.modeOne) {
            /*取车倒计时结束, 订单已被系统取消*/
            toastS("车辆规定时间内未取车，系统已取消");
            finish();
        } else {
            startPolling();
        }
    }

    private void startCountdown() {
        // Seconds left are truncated toward zero; a deadline 90,500 ms ahead gives 90, and a
        // deadline already past gives a negative count.
        int instantWaitTimeLeft = (int) ((takeCarTimeMillis - System.currentTimeMillis()) / 1000);
        /*cancel the old countdown timer*/
        cancelCountdown();
        // The old subscription is cancelled just before this, so replacing it here never leaves
        // two countdowns running.
        countdownSubscription = CountdownTimer.countdown(instantWaitTimeLeft).doOnSubscribe(new InstantBookingWaitCarEmptyAction(this)).subscribe(new InstantBookingCountdownSubscriber(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            if (tag.equals(finishActionTag)) {
                finish();
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Only a successful search with at least one path draws the route, using the first path;
        // any other outcome takes the else branch, which draws the marker without a distance.
        if (result != null && errorCode == AMapException.CODE_AMAP_SUCCESS && result.getPaths() != null && result.getPaths().size() > 0) {
            WalkPath path = result.getPaths().get(0);
            float distance = path.getDistance();
            long duration = path.getDuration();
            //remove the last overlay firstly
            if (walkRouteOverlay != null) {
                walkRouteOverlay.clear();
            }
            // The previous overlay was cleared just above, so the new one replaces it instead of
            // stacking.
            this.walkRouteOverlay = new WalkRouteOverlay(this, aMap, path, result.getStartPos(), result.getTargetPos());
            this.walkRouteOverlay.recycleBitmaps();
            OverlayFormatter.formatDuration((int) duration);
            String distanceText = OverlayFormatter.formatDistance((int) distance);
            if (carMarker != null) {
                carMarker.remove();
            }
            View v = LayoutInflater.from(this).inflate(R.layout.layout_marker_for_booking_car, null);
            TextView tvWalkDistance = (TextView) v.findViewById(R.id.tvWalkDistance);
            // An empty formatted distance shows a "cannot calculate distance" label; otherwise the
            // label reads as distance to the pickup point.
            if (TextUtils.isEmpty(distanceText)) {
                tvWalkDistance.setText("暂无法计算距离");
            } else {
                tvWalkDistance.setText("距取车点" + distanceText);
            }
            if (HolidayIconCache.getInstance().getIcon() != null) {
                AppCompatImageView img = (AppCompatImageView) v.findViewById(R.id.ivCarLoc);
                loadCarImage("car.png", HolidayIconCache.getInstance().getIcon().getCar(), img);
            }
            // The marker reuses the title format that onMarkerClick parses, so route-drawn markers
            // remain clickable for navigation.
            carMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1.0f)
                    .position(new LatLng(carLatitude, carLongitude))
                    .infoWindowEnable(false)
                    .title(markerTitleKey + "," + carLatitude + "," + carLongitude)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromView(v)));
            carMarker.setInfoWindowEnable(false);
            Point carScreenPoint = aMap.getProjection().toScreenLocation(new LatLng(carLatitude, carLongitude));//地图中心向下偏移
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(aMap.getProjection().fromScreenLocation((new Point(carScreenPoint.x, carScreenPoint.y + DensityUtils.dp2px(this, 120))))));
        } else {
            // On failure the marker is still redrawn at the car position, keeping the car visible
            // without distance text.
            if (carMarker != null) carMarker.remove();
            View v = LayoutInflater.from(this).inflate(R.layout.layout_marker_for_booking_car, null);
            if (HolidayIconCache.getInstance().getIcon() != null) {
                AppCompatImageView img = (AppCompatImageView) v.findViewById(R.id.ivCarLoc);
                loadCarImage("car.png", HolidayIconCache.getInstance().getIcon().getCar(), img);
            }
            carMarker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1.0f)
                    .position(new LatLng(carLatitude, carLongitude))
                    .infoWindowEnable(false)
                    .title(markerTitleKey + "," + carLatitude + "," + carLongitude)
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromView(v)));
            carMarker.setInfoWindowEnable(false);
            Point carScreenPoint = aMap.getProjection().toScreenLocation(new LatLng(carLatitude, carLongitude));//地图中心向下偏移
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(aMap.getProjection().fromScreenLocation((new Point(carScreenPoint.x, carScreenPoint.y + DensityUtils.dp2px(this, 120))))));
        }
    }

    private void searchWalkRoute(LatLonPoint originPoint, LatLonPoint targetPoint) {
        // A new RouteSearch is created for each request; the asynchronous result arrives in
        // onWalkRouteSearched on this activity.
        routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(originPoint, targetPoint);
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
        routeSearch.calculateWalkRouteAsyn(query);
    }

    /**
     * Null until the first successful fix; onMarkerClick and the route request in
     * showTakeCarMessage read it.
     */
    LatLng currentLocation;

    //逆地理编码入参为经纬度坐标
    private void reverseGeocode(LatLonPoint latLonPoint) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new InstantBookingGeocodeListener(this));
        // Queries within a 200-metre radius of the point, with the coordinate type given as
        // "autonavi"; the result goes to the geocode listener object.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    /*根据车辆的位置查询车辆的详细地址*/
    public void updateCarAddress(InstantUsingCarMessageBean message) {
        // All three branches make the same lookup. It runs for modeSix at order status 20, or
        // modeOne with car point type 1 or 2; any other combination skips the address lookup.
        if (orderType == AppConstants.modeSix && orderDetail.getStatus() == 20) {
            reverseGeocode(new LatLonPoint(message.getLat(), message.getLon()));
        } else if (orderType == AppConstants.modeOne && orderDetail.getCarPointType() == 1) {
            reverseGeocode(new LatLonPoint(message.getLat(), message.getLon()));
        } else if (orderType == AppConstants.modeOne && orderDetail.getCarPointType() == 2) {
            reverseGeocode(new LatLonPoint(message.getLat(), message.getLon()));
        }
    }

    /*加载车辆的小图标*/
    public void loadCarIcon(String imageName, String icon) {
        // Downloads when the named image is not on disk, or when the "isChangeIcon" preference is
        // true, which forces a refresh even if a file exists.
        if (!ImageFiles.hasIcon(imageName) || PreferenceUtils.getBoolean(this, "isChangeIcon", false)) {
            downloadCarIcon(imageName, icon);
        }
    }

    public void downloadCarIcon(String imageName, String imageUrl) {
        // Loads the URL as a center-cropped bitmap and hands it to a target object built with the
        // image name.
        Glide.with(this)
                .load(imageUrl).asBitmap().centerCrop()
                .into(new InstantBookingWaitCarBitmapTarget(this, imageName));
    }

    public void loadCarImage(String imageName, String imageUrl, ImageView img) {
        // Uses the stored file when present; otherwise loads the URL straight into the view
        // without saving it under imageName.
        if (!ImageFiles.hasIcon(imageName)) {
            Glide.with(getViewContext())
                    .load(imageUrl)
                    .into(img);
        } else {
            img.setImageBitmap(ImageFiles.loadIcon(imageName));
        }
    }

    /*取车服务费提示*/
    @Override
    public void showTakeCarDistance(double distance) {
        // The value is shown as a pickup service fee in 元. A positive fee asks for confirmation,
        // and confirming continues to startUsingCar; zero or less continues without asking.
        if (distance > 0) {
            DialogHelper.showTwoListenerAlertDialog(this, "提示", "本次用车需支付" + distance + "元取车服务费，\n确定继续使用吗？",
                    "确定", "取消", view -> {
                        DialogHelper.dismissCurrentDialog();
                        startUsingCar();
                    }, view -> DialogHelper.dismissCurrentDialog());
        } else {
            startUsingCar();
        }
    }

    /*订单取消成功,回到首页*/
    @Override
    public void onTakeCarStarted() {
        // Shows a cancellation-success toast, then returns to HomeActivity with CLEAR_TOP so
        // activities above it in the task are removed, and finishes this screen.
        Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }
}
