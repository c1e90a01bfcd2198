/*
 * Shows a booked ride while the driver is on the way: the driver's details, a map with the user's
 * position and a car marker, and a cancel action. init reads the order from saved state or the
 * launching intent and sets the title and cancel button from the order status. For statuses 3 and
 * 8 it also loads the cancellation fee. It then sets up the map and location and asks the
 * presenter to confirm the order. Results come back through the OrderActionView callbacks:
 * showStatus places the car, showMessage stores the fee text in price, and showActionResult
 * handles the cancel outcome. myLocation is written by location fixes and read by both marker
 * methods to frame the map.
 */
package com.fendatix.changan.ui.activity.yue;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.log.AppLogger;
import com.fendatix.changan.bean.CommonResultBean;
import com.fendatix.changan.bean.SpecialsOrderBean;
import com.fendatix.changan.order.presenter.OrderActionPresenter;
import com.fendatix.changan.order.view.OrderActionView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.widget.CircleTransform;
import com.fendatix.changan.widget.CustomTitleView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * The activity serves as the map's LocationSource and as the AMap client's listener. Each fix
 * therefore passes through onLocationChanged, which updates both the blue dot and myLocation.
 */
public class OrderCabOnwayActivity extends DkBaseActivity<OrderActionView, OrderActionPresenter> implements OrderActionView, LocationSource, AMapLocationListener, View.OnClickListener, AMap.OnMapLoadedListener {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.cab_carTypeInfo)
    TextView carTypeInfo;
    @Bind(R.id.cab_driverName)
    TextView driverName;
    @Bind(R.id.cab_driverNumber)
    TextView driverNumber;

    @Bind(R.id.cab_carColor)
    TextView carColor;
    @Bind(R.id.cab_driverPhone)
    ImageButton driverPhone;

    @Bind(R.id.cab_view_avatar)
    ImageView cab_view_avatar;

    /**
     * Fee text shown in the cancel dialog and set by showMessage. init only asks for the fee when
     * the status is 3 or 8.
     */
    private String price;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_order_cab_onway;
    }

    /**
     * Set in init from the saved bundle or the intent extra, both under the key
     * "specialsOrderBean".
     */
    SpecialsOrderBean order;

    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Last successful fix. It stays null until one arrives, and both marker methods include it in
     * their camera bounds.
     */
    private LatLng myLocation;
    private LatLng cabLocation;
    /**
     * moveCabMarker reuses this marker when it is set, while showStatus always adds a new one and
     * overwrites the reference.
     */
    private Marker cabMarker;
    private MarkerOptions markerOptions;
    private AMap aMap;

    private LinearLayout bottomLayout;
    private LinearLayout contentLayout;

    /**
     * Created with the activity, registered in onResume and unregistered in onDestroy.
     */
    private BroadcastReceiver driverLocationReceiver = new OrderCabOnwayDriverLocationReceiver(OrderCabOnwayActivity.this);

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        // A client is built only when none exists. If startLocating already made one, activate
        // just stores the listener, and that single-fix client stays in use.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置定位参数
            locationOption.setInterval(20000);
            locationOption.setOnceLocation(false);//是否单次定位,默认为false
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Clearing the field lets a later activate or startLocating build a fresh client.
        locationClient = null;
    }

    /**
     * 自定义地图
     **/
    private void initMap() {
        // The aMap == null guard means repeated calls keep the first map and its settings.
        if (aMap == null) {
            aMap = mapView.getMap();
            // Together with setMyLocationEnabled(true) below, this makes the map drive activate
            // and deactivate.
            aMap.setLocationSource(this);
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setMyLocationButtonEnabled(true);// 显示默认的定位按钮
            aMap.setMyLocationEnabled(true);
            // 可触发定位并显示定位层
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            // 以地图中心为缩放中心
            aMap.getUiSettings().setGestureScaleByMapCenter(true);
            aMap.setMapCustomEnable(true);//开启风格设置
            // The style file is read from AppConstants.sdCardPath followed by
            // "custom_config.data".
            aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");


        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The log runs for every non-null callback, including failed fixes.
        if (aMapLocation != null) {
            Double geoLat = aMapLocation.getLatitude();
            Double geoLng = aMapLocation.getLongitude();
            String locationInfo = ("定位成功:(" + geoLng + "," + geoLat + ")"
                    + "\n精    度    :" + aMapLocation.getAccuracy() + "米"
                    + "\n定位方式:" + aMapLocation.getProvider());

            Log.e("-----location :", locationInfo);
        }


        // Only error code 0 counts as a fix. A fix is forwarded to the map and stored in
        // myLocation only then. Failures, and fixes arriving after deactivate has cleared the
        // listener, leave myLocation unchanged.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                myLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            }
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // A saved bundle takes precedence over the intent, so a recreated activity keeps the order
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            order = savedInstanceState.getParcelable("specialsOrderBean");
        } else {
            order = getIntent().getParcelableExtra("specialsOrderBean");
        }
        mTitle.hideRightImage();
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Statuses 3 and 8 both offer cancelling and load the fee, 9 hides the right button, and
        // any other status sets no title.
        if (order.getStatus() == 3) {
            mTitle.setTitle("已接单");
            mTitle.setRightButton("行程取消", new CustomTitleView.CustomTitleRightClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelConfirm();

                }
            });
            presenter.loadPayFee(GlobalContext.getInstance().getUserToken(), order.getSpecialId() + "");
        } else if (order.getStatus() == 8) {
            mTitle.setTitle("司机到达");
            mTitle.setRightButton("行程取消", new CustomTitleView.CustomTitleRightClickListener() {
                @Override
                public void onClick(View v) {
                    showCancelConfirm();
                }
            });
            presenter.loadPayFee(GlobalContext.getInstance().getUserToken(), order.getSpecialId() + "");
        } else if (order.getStatus() == 9) {
            mTitle.setTitle("行程中");
            mTitle.hideRightButton();
        }
        // MapView needs onCreate with the saved state before initMap reads its map.
        mapView.onCreate(savedInstanceState);
        showDriverInfo();
        initMap();
        startLocating();
        //进入页面获取一次数据
        presenter.confirmOrder(GlobalContext.getInstance().getUserToken().toString(), order.getSpecialId() + "");
    }

    private void showDriverInfo() {

        driverName.setText(order.getDriverName() + "  ·  ");
        driverNumber.setText(order.getDriverCarNumber());
        carColor.setText(order.getDriverCarColor());
        carTypeInfo.setText(order.getCarTypeInfo());
        // The avatar loads only for a non-empty image URL and is cropped to a circle. Otherwise
        // the view keeps whatever it already shows.
        if (!TextUtils.isEmpty(order.getDriverImage())) {
            Picasso.with(this)
                    .load(order.getDriverImage())
                    .placeholder(R.mipmap.icon_temp_driver)
                    .fit()
                    .centerCrop()
                    .transform(new CircleTransform())
                    .into(cab_view_avatar);
        }


    }



    /**
     * Builds a client for a single fix with a 15 s network timeout, unless activate has already
     * built one. It writes to the same fields activate uses, so a later deactivate stops this client.
     */
    private void startLocating() {
        if (locationClient != null) {
            return;
        }
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(false);//是否单次定位
        locationOption.setNeedAddress(true);//是否提供地址
        locationOption.setInterval(20000);//20s 定位周期

        // This second setOnceLocation call, with true, is the one that takes effect.
        locationOption.setOnceLocation(true);//单次定位
        locationOption.setHttpTimeOut(15 * 1000);//设置网络超时时间
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度
        //给定位客户端对象设置定位参数
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
    }

    @OnClick({R.id.cab_driverPhone})
    @Override
    public void onClick(View v) {
        // ACTION_DIAL opens the dialer with the number filled in from "tel:" plus the driver's
        // phone; the user still places the call.
        if (v.getId() == R.id.cab_driverPhone) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order.getDriverPhone())));
        }

    }

    /**
     * 销毁地图
     */
    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
        // Pairs with the registration in onResume.
        unregisterReceiver(driverLocationReceiver);
    }

    /**
     * 地图的回调
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops whichever client exists, including one built by startLocating.
        deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        IntentFilter mIntentFilter = new IntentFilter();
        // While the activity is resumed, the receiver gets broadcasts with the action
        // "driverlocation".
        mIntentFilter.addAction("driverlocation");
        registerReceiver(driverLocationReceiver, mIntentFilter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state and the order are written here.
        mapView.onSaveInstanceState(outState);
        // The key must match the one init reads and newIntent writes.
        outState.putParcelable("specialsOrderBean", order);
    }

    /**
     * 显示司机位置
     */
    @Override
    public void showStatus(CommonResultBean result) {
        try {
            // Expects "clat" and "clng" as Double values in the result's data. Any exception, such
            // as from a null or non-Double coordinate, is caught and only logged.
            HashMap data = result.getData();
            if (!data.keySet().isEmpty()) {
                cabLocation = new LatLng((Double) data.get("clat"), (Double) data.get("clng"));
                markerOptions = new MarkerOptions();
                markerOptions.position(cabLocation);
                // A default marker is added on every call, and the cabMarker reference points at
                // the newest one.
                cabMarker = aMap.addMarker(markerOptions);
                LatLngBounds bounds = new LatLngBounds.Builder()
                        .include(cabLocation)
                        .include(myLocation)
                        .build();
                // Frames both the car and the user; the 16 here is padding in pixels, not a zoom
                // level.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 16));
            }
        } catch (Exception e) {
            AppLogger.logInfo(e.getMessage());
        }
    }

    /**
     * 执行订单操作
     *
     * @param result
     */
    @Override
    public void showActionResult(CommonResultBean result) {
        try {
            // On success, RESULT_OK is returned to the launching activity and this screen closes.
            // Otherwise the result's text is shown.
            if (result.getSuccess()) {
                toastL("取消行程成功！");
                setResult(RESULT_OK);
                finish();
            } else {
                toastL(result.getText());
            }
        } catch (Exception e) {

            AppLogger.logInfo(e.getMessage());
        }
    }

    @Override
    protected OrderActionPresenter createPresenter() {
        return new OrderActionPresenter();
    }

    public static Intent newIntent(SpecialsOrderBean order) {
        // The order is stored under the same key that init reads.
        Intent toOnway = new Intent(GlobalContext.getInstance(), OrderCabOnwayActivity.class);
        toOnway.putExtra("specialsOrderBean", order);

        return toOnway;

    }



    @Override
    public void onMapLoaded() {

    }




    @Override
    public void showMessage(String message) {
        // TextUtils.isEmpty also covers null, so a missing message stores "0" and the dialog shows
        // a fee of 0.
        if (!TextUtils.isEmpty(message)) {
            price = message;
        } else {
            price = "0";
        }

    }

    private void showCancelConfirm() {
        // With price "5", the message ends with the fee 5 followed by 元. Confirming is handled by
        // OrderCabOnwayRequestClickListener with this activity.
        DialogHelper.showAlertDialog(this, "提示", "您确定要取消行程吗？" + Html.fromHtml("当前取消订单需要手续费<font color=#b6312f>" + price + "</font>元"),
                "确认取消", "不取消", new OrderCabOnwayRequestClickListener(OrderCabOnwayActivity.this));
    }

    private Dialog cancelDialog;



    /**
     * 处理位置变化使marker移动
     */
    final void moveCabMarker(double lat, double lng) {

        LatLng cabLatLng = new LatLng(lat, lng);
        // A marker made earlier by showStatus counts as existing here, so it is moved and keeps
        // its default icon.
        if (cabMarker != null) {

            cabMarker.setPosition(cabLatLng);
            // Later updates only move the marker and recenter on the car, keeping the current
            // zoom.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(cabLatLng));
        } else {
            markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.taxi_bearing));
            markerOptions.position(cabLatLng);
            cabMarker = aMap.addMarker(markerOptions);


            // On the first placement, the camera is framed on both the car and myLocation with 16
            // pixels of padding.
            LatLngBounds bounds = new LatLngBounds.Builder()
                    .include(cabLatLng)
                    .include(myLocation)
                    .build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 16));
        }

    }
}
