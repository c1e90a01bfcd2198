/*
 * Shows a pending instant car-rental order for payment. It loads the order through the presenter,
 * fills the car, time, address and fee views, centers an AMap map on the car, and lets the user
 * pay or cancel. After init reads the intent extras and calls loadOrderDetail, results arrive
 * through the PayView callbacks showPayOrder and showPayDetail. Tapping the pay button opens
 * PayedItemPayActivity to pick a method; its result sets payType and calls submitPay, and
 * onPayCreated then starts the chosen SDK. Outcomes come back either as a pay_result extra in
 * onActivityResult or as a PayResultReceiver broadcast, and both are forwarded with
 * fetchRefundInfo. The fields payType, orderId and orderType are shared by every step of this
 * chain.
 */
package com.fendatix.changan.ui.activity.instant;

import widget.dialog.alert.AlertDialogBuilder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantPayDetailBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.event.InstantPayState;
import com.fendatix.changan.instant.InstantOrderDetailPresenter2;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.support.MapAppNavigator;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.order.PayedItemPayActivity;
import com.fendatix.changan.ui.adapter.InstantOrderFeeAdapter;
import com.fendatix.changan.ui.adapter.InstantPayPackageAdapter;
import com.fendatix.changan.view.instant.PayView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.utils.android.LogUtils;
import com.fendatix.common.utils.android.StyleText;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import rx.Subscription;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文件描述：即刻用车-订单支付页面
 */
public class InstantOrderBookingPayActivity
        extends DkBaseActivity<PayView, InstantOrderDetailPresenter2>
        implements View.OnClickListener, PayView, AMap.OnMarkerClickListener, AMapLocationListener, LocationSource {

    /**
     * Pay type codes compared with payType, which comes from the picker's "bankType" extra. Code 3
     * has no constant; onPayCreated and launchPay handle it through the tn field and
     * UPPayAssistEx.
     */
    private static final int PAY_TYPE_ALIPAY = 1;
    private static final int PAY_TYPE_WECHAT = 2;
    /**
     * onActivityResult calls submitPay only when this request code and RESULT_OK both match and
     * data is present.
     */
    private static final int REQUEST_CODE_PAY = 2000;
    /**
     * Read from the intent in init, then replaced by the server's id in showPayDetail. Every
     * presenter request and intent to the next page uses it.
     */
    long orderId;
    /**
     * Stays null until showPayDetail runs. The imgLocationCar handler checks for this, and
     * initFeeDetailList and computeTotalMoney read it only after it is assigned.
     */
    InstantPayDetailBean detailBean;
    @Bind(R.id.mapView)
    MapView mapView;
    /*标题*/
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.rgCarAttribute)
    FlowRadioGroup rgCarAttribute;
    /*费用明细*/
    @Bind(R.id.rvInstantPayFeeDetail)
    RecyclerView rvInstantPayFeeDetail;
    @Bind(R.id.tvInstantOrderCutDownMoney)
    TextView tvInstantOrderCutDownMoney;
    @Bind(R.id.tvTimeStartDate)
    TextView tvTimeStartDate;
    @Bind(R.id.tvTimeStart)
    TextView tvTimeStart;
    @Bind(R.id.tvTimeTotal)
    TextView tvTimeTotal;
    @Bind(R.id.tvTimeEndDate)
    TextView tvTimeEndDate;
    @Bind(R.id.tvTimeEnd)
    TextView tvTimeEnd;
    /**
     * Defaults to AppConstants.modeOne. With modeOne the pay reports send tradeType 3, and any
     * other value sends 5; onBookingTimeout also acts only for modeOne.
     */
    int orderType;
    /**
     * updateRebateAdapter compares the event label with this value and ignores events with any
     * other label.
     */
    public static final String REBATE_UPDATE_ACTION = "updateInstantOrderPayRebate";
    @Bind(R.id.tvInstantOrderTakeLetAddress)
    TextView tvInstantOrderTakeLetAddress;
    @Bind(R.id.tvInstantOrderReturnLetAddress)
    TextView tvInstantOrderReturnLetAddress;
    @Bind(R.id.tvInstantOrderCarType)
    TextView tvInstantOrderCarType;
    @Bind(R.id.tvInstantOrderCarNum)
    TextView tvInstantOrderCarNum;
    @Bind(R.id.progressPower)
    ProgressBar progressPower;
    @Bind(R.id.tvDistance)
    TextView tvDistance;
    @Bind(R.id.imgCarType)
    ImageView imgCarType;
    @Bind(R.id.imgLocation)
    ImageView imgLocation;
    @Bind(R.id.imgLocationCar)
    ImageView imgLocationCar;
    @Bind(R.id.iv_returnservicefee)
    ImageView ivReturnservicefee;
    @Bind(R.id.llCar)
    LinearLayout llCar;
    @Bind(R.id.lay_returnservicefee)
    LinearLayout layReturnservicefee;
    @Bind(R.id.tvPayOrderMoney)
    TextView tvPayOrderMoney;
    @Bind(R.id.tvSomeNeedPayMessageTxt)
    TextView tvSomeNeedPayMessageTxt;
    //    是否需要评价;
    private boolean needEvaluate = true;
    @Bind(R.id.layTime)
    LinearLayout layTime;
    //RecyclerView需要的数据
    private List<InstantPayDetailBean.InstantPayPackageBean> packageList;
    private InstantPayPackageAdapter packageAdapter;
    @Bind(R.id.tvInstantOrderNeedPayMoney)
    TextView tvInstantOrderNeedPayMoney;
    /**
     * Recomputed by computeTotalMoney, rounded to cents, each time showPayDetail runs.
     */
    private double totalMoney = 0;
    /**
     * Created during field initialization and handed this activity, so it already exists when init
     * runs.
     */
    Handler mHandler = new InstantBookingPayResultHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_order_pay_booking;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        //  初始化标题
        mTitle.setTitle("订单支付");
        // The back button cancels the countdown first, so the subscription stops emitting once the
        // page is closed.
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomTitleView.CustomTitleLeftClickListener() {
            @Override
            public void onClick(View view) {
                cancelCountDown();
                finish();
            }
        });
        //  设置支付按钮文字颜色
        mTitle.setrightButtonTextColor(Color.parseColor("#E9613B"));
        mTitle.setRightButton("取消订单", new CustomTitleView.CustomTitleRightClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the cancel request with the order number from detailBean. showPayError's
                // dialog sends the same request, but it takes the order number from
                // orderDetailBean.
                presenter.submitCancelRequest(null, "", null, detailBean.getOrderNo(), orderId, orderType);
            }
        });
        //接收上一页面传递过来的订单id和评论相关搜索条件
        orderId = getIntent().getLongExtra("instantOrderId", 0);
        needEvaluate = getIntent().getBooleanExtra("needEvaluate", true);
        subType = getIntent().getIntExtra("subType", 0);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        LogUtils.e("callBackResult", "是否是日租：" + subType);
        // The request starts before the map is set up. showPayDetail later reads aMap, which is
        // assigned just below.
        loadOrderDetail();
        // getMap is called only when no map is held yet.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initMap();
        // Starts a one-shot location fix that fills lastLatLng for marker navigation.
        initLocation();
    }

    @Override
    public void onPayCreated(BaseResult<PayBean> payBean) {
        PayBean bean = payBean.getData();
        switch (payType) {
            case PAY_TYPE_ALIPAY:
                launchPay(bean.getUrlData());
                break;
            case PAY_TYPE_WECHAT:
                startWechatPay(bean);
                break;
            case 3:
                launchPay(bean.getTn());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY && data != null) {
            // If the picker put no bankType extra, the type falls back to Alipay.
            payType = data.getIntExtra("bankType", PAY_TYPE_ALIPAY);
            submitPay();
        }
        if (data != null) {
            // pay_result is compared with success, fail and cancel, ignoring case. Any other
            // value, or an empty one, leaves the page unchanged.
            if (!TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
                String payResult = data.getExtras().getString("pay_result");
                if (payResult.equalsIgnoreCase("success")) {

                    if (data.hasExtra("result_data")) {
                        // The raw result_data string is forwarded as "results" together with the
                        // current payType. tradeType is 3 for modeOne orders and 5 otherwise.
                        String result = data.getExtras().getString("result_data");
                        try {
                            HashMap<String, Object> param = new HashMap<>();
                            param.put("access_token", GlobalContext.getInstance().getUserToken());
                            param.put("results", result);
                            param.put("bankType", payType);
                            param.put("orderId", orderId);
                            param.put("tradeType", orderType == AppConstants.modeOne ? 3 : 5);
                            presenter.fetchRefundInfo(param);
                        } catch (Exception e) {
                        }
                    } else {
                        // Success was reported without payment data, so the detail is reloaded to
                        // show the server's current state.
                        toastS("未收到支付信息，建议确认是否支付成功");
                        loadOrderDetail();
                    }

                } else if (payResult.equalsIgnoreCase("fail")) {
                    // On failure or cancel the order detail is reloaded so the page matches the
                    // server.
                    loadOrderDetail();
                    toastS("支付失败");
                } else if (payResult.equalsIgnoreCase("cancel")) {
                    loadOrderDetail();
                    toastS("您取消了支付");
                }
            }
        }


    }

    @Override
    @OnClick(R.id.tvPayOrderMoney)
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the pay button id is handled; any other view id falls through.
            case R.id.tvPayOrderMoney:
                openPayPage();
                break;
        }
    }

    private void openPayPage() {
        // Passes the methods the server allowed. The flags stay true until showPayDetail
        // overwrites them.
        startActivityForResult(PayedItemPayActivity.newIntentWithPayOptions(
                aliPayEnabled, wechatPayEnabled, unionPayEnabled),
                REQUEST_CODE_PAY);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before mapView is used. MapView needs each lifecycle call forwarded to
        // it, starting with onCreate and the saved state.
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
    }

    private AMap aMap;
    private LatLng lastLatLng;
    /**
     * The expected first part of a marker title in the form "prefix,lat,lon", which onMarkerClick
     * parses.
     */
    private String markerTitle = "bookCarMarkerTitle";

    /**
     * 初始化地图参数
     */
    private void initMap() {
        // Zoom level 17 is also used when the view jumps to the car.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMapCustomEnable(true);
        // The custom style file is read from AppConstants.sdCardPath.
        aMap.setCustomMapStylePath(AppConstants.sdCardPath + "custom_config.data");
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(aMap.getMyLocationStyle().myLocationType(2)
                .myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_circle_blue))
                .showMyLocation(true));
        aMap.setOnMarkerClickListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Each fix replaces the last position. The field stays null until the first fix arrives,
        // and onMarkerClick passes it on as it is.
        lastLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        String title = marker.getTitle();
        // Example: the title "bookCarMarkerTitle,30.5,104.1" opens navigation from lastLatLng to
        // (30.5, 104.1). Titles with any other first part are ignored.
        String[] titleParts = title.split(",");
        if (titleParts[0].equals(markerTitle)) {
            MapAppNavigator.showBottomSheet(this, lastLatLng, new LatLng(Double.parseDouble(titleParts[1]), Double.parseDouble(titleParts[2])));
        }
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true;
    }


    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;

    @OnClick(R.id.iv_returnservicefee)
    public void onViewClicked() {
        presenter.fetchTypeConfig(16);
    }

    /**
     * 刷新优惠券适配器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRebateAdapter(InstantPayState event) {
        // A null or empty package list is ignored and the current list is kept. Otherwise the list
        // is replaced and the adapter is notified.
        if (event.getLabel().equals(REBATE_UPDATE_ACTION)) {
            List<InstantPayDetailBean.InstantPayPackageBean> data = event.getPackages();
            if (data != null && data.size() > 0) {
                packageList = data;
                packageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 取车超时处理
     */
    final void onBookingTimeout() {
        // Only modeOne orders show 00:00, toast and close. Other order types leave the page as it
        // is.
        if (orderType == AppConstants.modeOne) {
            tvSomeNeedPayMessageTxt.setText("00:00");
            toastS("车辆规定时间内未取车，系统已取消");
            finish();
        }
    }

    /**
     * This is the only overload that carries needEvaluate. The others leave it out, so init falls
     * back to true.
     */
    public static Intent newIntent(long instantOrderId, boolean needEvaluate, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderBookingPayActivity.class);
        intent.putExtra("instantOrderId", instantOrderId);
        intent.putExtra("needEvaluate", needEvaluate);
        intent.putExtra("orderType", orderType);
        return intent;
    }


    /**
     * 格式化金额
     *
     * @param money 金额
     * @return 返回格式化后的金额
     */
    private double roundMoney(double money) {
        // Rounds to cents with Math.round, formats the value with the resource pattern and parses
        // it back; Locale.US keeps '.' as the decimal mark so parseDouble accepts it. Example:
        // 3.456 becomes 345.6, rounds to 346 and gives about 3.46.
        return Double.parseDouble(String.format(Locale.US,
                getResources().getString(R.string.order_money_only_double), (double) Math.round(money * 100) * 0.01));
    }

    /**
     * 格式化数字
     *
     * @param money 金额
     * @return 格式化后的金额
     */
    private String formatMoney(double money) {
        // Always gives two decimals; for example 5 becomes "5.00" and 3.456 becomes "3.46".
        DecimalFormat mFormat = new DecimalFormat("0.00");
        return mFormat.format(money);
    }


    @Override
    public void onPayCallback(BaseResult<PayCallBackBean> callbackBean) {
        // Whatever the callback data holds, including null, the same wait-car page opens for this
        // order and this page then closes.
        PayCallBackBean cb = callbackBean.getData();
        if (cb != null && cb.getOrderState() == 7) {
            startActivity(InstantBookingWaitCarActivity.newIntent(orderId, orderType));
        } else {
            startActivity(InstantBookingWaitCarActivity.newIntent(orderId, orderType));
        }
        finish();
    }

    @Override
    protected InstantOrderDetailPresenter2 createPresenter() {
        return new InstantOrderDetailPresenter2();
    }

    /**
     * The LocationSource callbacks are left empty. Positions come from locationClient through
     * onLocationChanged.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @OnClick({R.id.imgLocationCar, R.id.imgLocation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLocationCar:
                getRxContext().toastS("正在为您定位");
                // Before the pay detail has loaded there is no car position to move to.
                LatLng cLatLng = detailBean == null ? new LatLng(0, 0) : new LatLng(detailBean.getLat(), detailBean.getLon());
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(cLatLng, 17));
                break;
            case R.id.imgLocation:
                getRxContext().toastS("正在为您定位");
                onLocateRequested();
                break;
        }
    }

    private void onLocateRequested() {
    }

    private class PayResultReceiver extends BroadcastReceiver {
        /**
         * Registered only for AppConstants.activityDeadAction when WeChat pay starts. A code extra
         * of "0" is reported as success with results=true, and any other or missing code reloads
         * the detail.
         */
        @Override
        public void onReceive(Context context, Intent data) {
            if (data != null) {
                // 监听支付成功的通知
                if (!TextUtils.isEmpty(data.getStringExtra("code")) && data.getStringExtra("code").equals("0")) {
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("access_token", GlobalContext.getInstance().getUserToken());
                    param.put("results", true);
                    param.put("bankType", payType);
                    param.put("orderId", orderId);
                    param.put("tradeType", orderType == AppConstants.modeOne ? 3 : 5);
                    presenter.fetchRefundInfo(param);
                } else {
                    loadOrderDetail();
                }
            }
        }
    }

    /**
     * Null until the first WeChat pay attempt. registerPayReceiver keeps a single instance, and
     * onDestroy unregisters it.
     */
    private PayResultReceiver payResultReceiver;
    private IWXAPI wxApi;

    /**
     * 拉起微信支付
     */
    public void startWechatPay(PayBean bean) {
        // With a null bean the method toasts and returns before creating the API or registering
        // the receiver.
        if (bean == null) {
            toastL("支付参数获取异常");
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The receiver is registered before sendReq so the result broadcast cannot arrive unheard.
        registerPayReceiver();
        payBean = bean;
        //调起微信支付
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.packageValue = payBean.getPackageStr();
        req.sign = payBean.getSign();
        toastS("正在调起微信支付...");
        // sendReq only hands the request over; the outcome comes back through the
        // PayResultReceiver broadcast.
        wxApi.sendReq(req);
    }


    private void registerPayReceiver() {
        // This guard keeps repeated attempts from registering a second receiver, because onDestroy
        // unregisters only the one it holds.
        if (payResultReceiver != null) {
            return;
        }
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.activityDeadAction);
        // Android 13 起传入 RECEIVER_NOT_EXPORTED，只接收本应用发出的广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the receiver is registered as not exported, so only this app's own
            // broadcasts reach it.
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, hence the null check.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // AMap's MapView needs each lifecycle call forwarded to it, and onDestroy releases its
        // resources.
        mapView.onDestroy();
    }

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

    private PayBean payBean;

    /**
     * Carries neither needEvaluate nor subType, so init applies its defaults for both.
     */
    public static Intent newIntent(long instantOrderId, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderBookingPayActivity.class);
        intent.putExtra("instantOrderId", instantOrderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    /**
     * Adds subType, which init reads and logs.
     */
    public static Intent newIntent(long instantOrderId, int orderType, int subType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderBookingPayActivity.class);
        intent.putExtra("instantOrderId", instantOrderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("subType", subType);
        return intent;
    }

    /**
     * Called from init and again after a fail, cancel or unconfirmed success, so the page reloads
     * from the server.
     */
    final void loadOrderDetail() {
        /**
         * 使用presenter获取即刻单所需要的支付详细
         */
        HashMap<String, Object> param = new HashMap<>();
        param.put("access_token", GlobalContext.getInstance().getUserToken());
        param.put("orderId", orderId);
        param.put("orderType", orderType);
        presenter.fetchPendingOrders(param);
    }

    /**
     * Stays 0 until the picker returns. Code 0 matches no case in onPayCreated or launchPay.
     */
    int payType = 0;
    /**
     * Passed as the last argument to UPPayAssistEx.startPay.
     */
    private final String payMode = "00";

    /**
     * Always turns off coupons and balance. onPayCreated then dispatches on the same payType.
     */
    private void submitPay() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("access_token", GlobalContext.getInstance().getUserToken());
        param.put("orderId", orderId);
        param.put("bankType", payType);
        param.put("useCoupon", false);
        param.put("useBalance", false);
        presenter.fetchOrderInfo(param);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // The client takes one high-accuracy fix with an address and a 15-second HTTP timeout. It
        // reports to this activity's onLocationChanged.
        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setHttpTimeOut(15000);
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(InstantOrderBookingPayActivity.this);
        locationClient.startLocation();
    }

    private InstantOrderDetailBean orderDetailBean;

    /**
     * These default to true, so the picker offers every method until showPayDetail supplies the
     * server's flags.
     */
    private boolean aliPayEnabled = true;
    private boolean wechatPayEnabled = true;
    private boolean unionPayEnabled = true;
    private int subType;

    @Override
    public void showPayOrder(InstantOrderDetailBean bean) {
        // Kept for showPayError, which reads its type and order number.
        orderDetailBean = bean;
        Picasso.with(GlobalContext.getInstance()).load(bean.getPreviewImg()).placeholder(R.mipmap
                .icon_car_for_car_info_item).error(R.mipmap.icon_car_for_car_info_item).into(imgCarType);
        // The interval text is set only when the project price list has entries.
        if (bean.getProjectPriceList() != null && bean.getProjectPriceList().size() != 0) {
            tvTimeTotal.setText(bean.getIntervalTime());
        }
        // Endurance is parsed as a double and shown with one decimal; for example "12.26" shows
        // "约12.3" plus the kilometre text. Text that is not a number makes parseDouble throw.
        String distance = !TextUtils.isEmpty(bean.getEndurance())
                ? "约" + new DecimalFormat("0.0").format(Double.parseDouble(bean.getEndurance()))
                + getString(R.string.kilometre_txt)
                : "约0.0" + getString(R.string.kilometre_txt);
        tvDistance.setText(distance);
        // Tag views are rebuilt from scratch on each call. With no tags the group is hidden.
        if (bean.getTagMap() != null && bean.getTagMap().size() > 0) {
            rgCarAttribute.removeAllViews();
            for (String label : bean.getTagMap()) {
                TextView tvLabel = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_let_car_attribute_tag, rgCarAttribute, false);
                tvLabel.setText(label);
                rgCarAttribute.addView(tvLabel);
            }
        } else {
            rgCarAttribute.setVisibility(View.GONE);
        }

        // Only status 100 shows the time row and starts the countdown. getTakeTimetl is treated as
        // an epoch-millisecond deadline.
        if (bean.getStatus() == 100) {
            layTime.setVisibility(View.VISIBLE);
            endTimeMillis = bean.getTakeTimetl();
            startCountDown();
        }
        tvInstantOrderCarNum.setText(bean.getCarNo() + "");
        if (!TextUtils.isEmpty(bean.getPreviewImg())) {
            Picasso.with(GlobalContext.getInstance()).load(bean.getPreviewImg()).placeholder(R.mipmap.icon_car_for_car_info_item)
                    .error(R.mipmap.icon_car_for_car_info_item).priority(Picasso.Priority.HIGH).into(imgCarType);
        }
        tvInstantOrderCarType.setText(bean.getCarModelName() + "");
        tvInstantOrderTakeLetAddress.setText(TextUtils.isEmpty(bean.getTakeParkinglot()) ? "未知" : bean.getTakeParkinglot());
        tvInstantOrderReturnLetAddress.setText(TextUtils.isEmpty(bean.getRetParkinglot()) ? "未知" : bean.getRetParkinglot());
        // The take time is split just after the first "日"; for example "3月5日10:30" gives "3月5日"
        // and "10:30". With no "日", indexOf returns -1, so the date is empty and the time is the
        // whole string.
        tvTimeStartDate.setText(bean.getTakeTime().substring(0, bean.getTakeTime().indexOf("日") + 1));
        tvTimeStart.setText(bean.getTakeTime().substring(bean.getTakeTime().indexOf("日") + 1, bean.getTakeTime().length()));
        // An empty return time shows "未知" as the date and leaves tvTimeEnd unchanged.
        if (bean.getRettime().equals("")) {
            tvTimeEndDate.setText("未知");
        } else {
            tvTimeEndDate.setText(bean.getRettime().substring(0, bean.getRettime().indexOf("日") + 1));
            tvTimeEnd.setText(bean.getRettime().substring(bean.getRettime().indexOf("日") + 1, bean.getRettime().length()));
        }
    }

    @Override
    public void showPayDetail(InstantPayDetailBean data) {

        // detailBean must be assigned first, because computeTotalMoney and initFeeDetailList both
        // read it.
        detailBean = data;
        LogUtils.e("InstantPayDetailBean", "InstantPayDetailBean : 成功");

        computeTotalMoney();
        initFeeDetailList();

        data.getPriceList();

        // The server's id replaces the intent value for all later requests.
        orderId = data.getOrderId();
        Picasso.with(GlobalContext.getInstance())
                .load(data.getPreviewImg())
                .placeholder(R.mipmap.icon_car_for_car_info_item)
                .error(R.mipmap.icon_car_for_car_info_item)
                .into(imgCarType);
        if (data.getTagList() == null || data.getTagList().size() <= 0) {
            rgCarAttribute.setVisibility(View.GONE);
        } else {
            rgCarAttribute.removeAllViews();
            for (String label : data.getTagList()) {
                TextView tvLabel = (TextView) LayoutInflater.from(this).inflate(R.layout.tv_let_car_attribute_tag, rgCarAttribute, false);
                tvLabel.setText(label);
                rgCarAttribute.addView(tvLabel);
            }
        }
        //模型名称
        tvInstantOrderCarType.setText(data.getCarModelName() + "");
        //取车地址
        tvInstantOrderTakeLetAddress.setText(TextUtils.isEmpty(data.getTakeParkinglot()) ? "未知" : data.getTakeParkinglot());
        //还车地址
        tvInstantOrderReturnLetAddress.setText(TextUtils.isEmpty(data.getRetParkinglot()) ? "未知" : data.getRetParkinglot());

        tvTimeStartDate.setText(data.getTakeTime().substring(0, data.getTakeTime().indexOf("日") + 1));
        tvTimeStart.setText(data.getTakeTime().substring(data.getTakeTime().indexOf("日") + 1, data.getTakeTime().length()));

        if (data.getRettime().equals("")) {
            tvTimeEndDate.setText("未知");
        } else {
            tvTimeEndDate.setText(data.getRettime().substring(0, data.getRettime().indexOf("日") + 1));
            tvTimeEnd.setText(data.getRettime().substring(data.getRettime().indexOf("日") + 1, data.getRettime().length()));
        }
        // The total is shown as the server sent it, not as the rounded totalMoney.
        tvInstantOrderNeedPayMoney.setText("¥" + data.getTotal());

        // These flags decide which methods the next openPayPage offers.
        aliPayEnabled = data.isAliPay();
        wechatPayEnabled = data.isWechatPay();
        unionPayEnabled = data.isUnionPay();

        // The car position is converted to a screen point and straight back with no offset. The
        // camera therefore moves to the car at the current zoom.
        Point screenPoint = aMap.getProjection().toScreenLocation(new LatLng(data.getLat(), data.getLon()));
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(aMap.getProjection().fromScreenLocation(
                new Point(screenPoint.x, screenPoint.y))));

    }

    /**
     * 订单取消成功，返回首页
     */
    @Override
    public void onPayStarted() {
        // Reached after a successful cancel. CLEAR_TOP returns to an existing HomeActivity and
        // removes the activities above it.
        Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void initFeeDetailList() {
        // A new adapter is built on each detail load from priceList, orderId and orderType.
        InstantOrderFeeAdapter mAdapter = new InstantOrderFeeAdapter(this,
                detailBean.getPriceList(), orderId, orderType, R.layout.recycler_instant_order_fee_detail);
        //  初始化费用明细
        rvInstantPayFeeDetail.setLayoutManager(new LinearLayoutManager(this));
        rvInstantPayFeeDetail.setAdapter(mAdapter);

    }


    /**
     * 计算总的需要支付的费用
     */
    private void computeTotalMoney() {
        totalMoney = roundMoney(detailBean.getTotal());
    }

    private Subscription countDownSubscription;

    private void startCountDown() {
        // Integer division truncates; a deadline 90,500 ms ahead gives 90 s. Anything under 1,000
        // ms gives 0 and triggers the timeout at once.
        int leftSeconds = (int) ((endTimeMillis - System.currentTimeMillis()) / 1000);
        if (leftSeconds <= 0) {
            onBookingTimeout();
            return;
        }
        // Any earlier subscription is stopped, so repeated showPayOrder calls never run two
        // countdowns at once.
        cancelCountDown();
        // Both the subscribe action and the observer receive this activity; the observer handles
        // each tick.
        countDownSubscription = CountdownTimer.countdown(leftSeconds)
                .doOnSubscribe(new InstantBookingPayNoopAction(this)).subscribe(
                        new InstantBookingPayCountdownObserver(this));
    }

    private void cancelCountDown() {
        // The unsubscribe is skipped when no countdown exists yet or it has already ended.
        if (countDownSubscription != null && !countDownSubscription.isUnsubscribed()) {
            countDownSubscription.unsubscribe();
        }
    }

    private long endTimeMillis;

    private void launchPay(String data) {
        // With an empty payload the method toasts and returns. WeChat never comes here;
        // onPayCreated sends it to startWechatPay.
        if (TextUtils.isEmpty(data)) {
            toastL("支付参数获取异常");
            return;
        }
        switch (payType) {
            case PAY_TYPE_ALIPAY:
                // The Alipay runnable runs on a new thread instead of the UI thread.
                Runnable payRunnable = new InstantBookingPayAlipayRunnable(this, data);
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case 3:
                // Starts the UnionPay SDK with the tn payload and payMode. The pay_result branch
                // of onActivityResult reads its outcome.
                UPPayAssistEx.startPay(this, null, null, data, payMode);
                break;
        }
    }

    @Override
    public void showPayError(String data) {
        // data is the penalty amount, shown in red. Type 1 selects one deduction wording and any
        // other type the second. "确认取消" re-sends the cancel with orderDetailBean's order number,
        // and "继续使用" only closes the dialog.
        if (data != null) {
            StyleText message = orderDetailBean.getType() == 1
                    ? new StyleText().append("你确定要取消行程吗？一天只能取消3次，超过3次将不能下单，且将从接力预约金中扣除")
                    .append(data + "元", new ForegroundColorSpan(Color.RED)).append("作为罚金")
                    : new StyleText().append("你确定要取消行程吗？一天只能取消3次，超过3次将不能下单，且将从单位账户中扣除")
                    .append(data + "元", new ForegroundColorSpan(Color.RED)).append("作为罚金");
            new AlertDialogBuilder(this).setTitle("温馨提示").setMessage(message).setPositiveButton("继续使用", (dialog, which) -> dialog.dismiss())
                    .setNegativeButton("确认取消", (dialog, which) -> {
                        dialog.dismiss();
                        presenter.submitCancelRequest(null, "", null, orderDetailBean.getOrderNo(), orderId, orderType);
                    }).show();
        }
    }

}
