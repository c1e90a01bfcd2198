/*
 * Vehicle-check screen shown before a trip starts. init reads orderId and orderType, builds the
 * views and asks the presenter for the order detail. showOrderInfo stores the detail and starts a
 * countdown of its remaining check time. The trip starts through startTrip, either from the button
 * or when no time is left: it stops the countdown, reports finishCheck, opens
 * InstantCarUsingActivity and closes. The cancel button confirms first and then sends
 * freeReturnCar with the order's coordinates. The return-car callbacks branch on server data into
 * network, arbitrary or self return screens, and use the shared orderDetail, retPkId and dialog
 * fields. A "finishInstantWaitCarActivity" event-bus string also closes the screen.
 */
package com.fendatix.changan.ui.activity.instant;

import widget.dialog.alert.AlertDialogBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.InstantAutoParkLotBean;
import com.fendatix.changan.bean.InstantCarServicePriceBean;
import com.fendatix.changan.bean.InstantCheckReturnCar;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.ParkingDotDetailBean;
import com.fendatix.changan.bean.RequestReturnPointBean;
import com.fendatix.changan.bean.ReturnCarBean;
import com.fendatix.changan.bean.TakeInfo;
import com.fendatix.changan.instant.OrderSubmitPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.CountdownTimer;
import com.fendatix.changan.ui.dialog.InstantAutoReturnCarDialog;
import com.fendatix.changan.ui.dialog.InstantConfirmAutoReturnCarDialog;
import com.fendatix.changan.ui.dialog.InstantReturnCarDifferentDialog;
import com.fendatix.changan.ui.dialog.InstantReturnCarNoLocationDialog;
import com.fendatix.changan.utils.SpHelper;
import com.fendatix.changan.utils.UploadHelperFactory;
import com.fendatix.changan.view.instant.ReturnCarDetailView;
import com.fendatix.common.upload.RxUploadHelper;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckCarActivity extends DkBaseActivity<ReturnCarDetailView, OrderSubmitPresenter> implements ReturnCarDetailView {

    long orderId;
    /**
     * Default is AppConstants.modeOne when the extra is missing, but 0 if there is no intent at
     * all.
     */
    int orderType;
    /**
     * null until showOrderInfo delivers it. submitLocation, the cancel dialog and the type-1
     * branch of showReturnCar check for null; the other readers assume it is set.
     */
    InstantOrderDetailBean orderDetail;
    String orderNo;
    List<String> imageList;
    //停车场电桩详情界面
    InstantReturnCarDifferentDialog differentDialog;
    //无停车位提示界面
    private InstantReturnCarNoLocationDialog noLocationDialog;
    //选择附近的任意网点
    private InstantAutoReturnCarDialog autoReturnDialog;
    //确定上传照片之前的确认
    InstantConfirmAutoReturnCarDialog confirmAutoReturnDialog;
    /**
     * Created on first use in uploadPhoto and released in onDestroy.
     */
    private RxUploadHelper uploadHelper;
    /**
     * Saved by showReturnCar and later passed to ArbitraryReturnCarActivity in
     * showCheckReturnInfo.
     */
    private int retPkId;

    //这里做了非空判断
    private boolean checkOrderMissing(){
        // Returns true after a toast, so callers such as showReturnCar return early when the
        // detail is missing.
        if(orderDetail==null){
            toastS("订单信息获取失败,无法进行操作");
            return true;
        }else{
            return false;
        }
    }

    //提交位置
    final void submitLocation() {
        // Without a loaded detail nothing is sent. Otherwise the token, order id, order number and
        // coordinates go to judgeReturnCar.
        HashMap<String, Object> baseMap = new HashMap<>();
        baseMap.put("access_token", GlobalContext.getInstance().getUserToken());
        baseMap.put("orderId", orderId);
        if(orderDetail!=null) {
            baseMap.put("orderCode", orderDetail.getOrderNo());
            baseMap.put("latitude", orderDetail.getLat());
            baseMap.put("longitude", orderDetail.getLon());
            getPresenter().judgeReturnCar(baseMap);
        }
    }

    //开始启动
    final void startTrip() { //通知服务器确认用车
        // startTrip is reached both from the button and from startCountDown with no time left, so
        // the countdown is stopped first in either case.
        cancelCountDown();
        presenter.finishCheck(orderId);
        startActivity(InstantCarUsingActivity.newIntent(orderId, orderType));
        finish();

    }


    //查询订单的详情
    private void queryDetail() {
        presenter.loadOrderDetail(orderId, orderType, false);
    }


    private void parseIntentExtras() {
        // With no intent the fields keep their defaults of 0.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        orderId = intent.getLongExtra("orderId", 0);
        orderType = intent.getIntExtra("orderType", AppConstants.modeOne);
    }

    // ui ele
    private LinearLayout countDownLayout;
    private TextView countDownEndHint;
    TextView countDownMinuteView;
    TextView countDownSecondView;
    private TextView startTripView;
    private TextView cancelOrderView;

    private void initViews() {
        countDownLayout = (LinearLayout) findViewById(R.id.showCountDown);
        countDownEndHint = (TextView) findViewById(R.id.showCountDownEndHint);
        countDownMinuteView = (TextView) findViewById(R.id.countDownMinute);
        countDownSecondView = (TextView) findViewById(R.id.countDownSecond);
        startTripView = (TextView) findViewById(R.id.startTrip);
        cancelOrderView = (TextView) findViewById(R.id.cancelOrder);
        // A tap starts the trip at once, without waiting for the countdown.
        startTripView.setOnClickListener(v -> startTrip());
        // The first button only closes the confirmation. The second closes it and, if the detail
        // is loaded, cancels through freeReturnCar with the order's latitude and longitude.
        cancelOrderView.setOnClickListener(v -> {
            new AlertDialogBuilder(CheckCarActivity.this)
                    .setTitle("温馨提示").setMessage("您确定要取消行程吗？一天只能取消3次，超过3次将不能下单")
                    .setPositiveButton("继续使用", (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    }).setNegativeButton("确认取消", (dialogInterface, i) -> {
                dialogInterface.dismiss();
                //取消订单
                if (null == orderDetail) {
                    return;
                }
                final HashMap<String, Object> params = new HashMap<>();
                params.put("access_token", GlobalContext.getInstance().getUserToken());
                params.put("orderId", orderId);
                params.put("latitude", orderDetail.getLat());
                params.put("longitude", orderDetail.getLon());
                presenter.freeReturnCar(params);
            }).show();
        }
        );
    }


    /**
     * The running check countdown; startCountDown cancels any previous one before storing a new
     * one.
     */
    private Subscription subscription;

    //查询附近的任意停车场 网点
    final void requestHostInfo() {
        // Needs orderDetail for its coordinates; hostId comes from SpHelper with 0 as the default.
        HashMap<String, Object> baseMap = new HashMap<>();
        baseMap.put("access_token", GlobalContext.getInstance().getUserToken());
        baseMap.put("type",0);
        baseMap.put("hostId", SpHelper.getLong(this,"hostId",0l));
        baseMap.put("lat", orderDetail.getLat());
        baseMap.put("lon", orderDetail.getLon());
        presenter.getServicePrice(baseMap);
    }


    private double price;

    /**
     * Does nothing when no countdown exists or it already ended.
     */
    private void cancelCountDown() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Runs on the main thread. Only the exact string "finishInstantWaitCarActivity" closes the
     * screen; empty or other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThisActivity(String event) {
        if (!TextUtils.isEmpty(event)) {
            if (event.equals("finishInstantWaitCarActivity")) {
                this.finish();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_car;
    }

    @Override
    protected void init(Bundle instance) {
        super.init(instance);

        // Extras are read first because queryDetail sends orderId and orderType.
        parseIntentExtras();
        initViews();
        queryDetail();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 2000 is handled; the photo path from the returned TakeInfo is
        // given to autoReturnDialog.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2000:
                    if (data != null) {
                        TakeInfo takeInfo = data.getParcelableExtra("data");
                        autoReturnDialog.setReturnPhoto(takeInfo.imageUri.getPath());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown and releases the upload helper before the base class tears down.
        cancelCountDown();
        RxUploadHelper.release(uploadHelper);
        super.onDestroy();
    }

    //倒计时，时间已到则直接开始行程
    private void startCountDown(int countdownTime) {
        // A remaining time of 0 or less starts the trip at once without subscribing; for example,
        // getSurplusCheckTime of 0 calls startTrip directly.
        if (countdownTime <= 0) {
            startTrip();
            return;
        }
        // The old countdown is cancelled so that only one countdown runs at a time.
        cancelCountDown();
        subscription = CountdownTimer.countdown(countdownTime)
                .subscribe(new CheckCarCountdownObserver(this));

    }

    //<-- view impl
    @Override
    public void showEmptyState() {
        // Opens RelayCarCancelOrderActivity with condition 3 and the order's number, car point
        // type and type, then closes; dismissProgress does the same.
        startActivity(RelayCarCancelOrderActivity.createIntentWithCheckCondition(orderId, orderType, 3, orderDetail.getOrderNo(), orderDetail.getCarPointType(), orderDetail.getType()));
        finish();
    }

    @Override
    protected OrderSubmitPresenter createPresenter() {
        return new OrderSubmitPresenter();
    }

    @Override
    public void dismissProgress() {
        startActivity(RelayCarCancelOrderActivity.createIntentWithCheckCondition(orderId, orderType, 3, orderDetail.getOrderNo(), orderDetail.getCarPointType(), orderDetail.getType()));
        finish();
    }

    public static Intent newIntent(long orderId, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), CheckCarActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    @Override
    public void showOrderInfo(InstantOrderDetailBean instantOrderDetailBean, boolean unfinished) {
        // The countdown starts only when a detail arrives; a null detail is still stored,
        // replacing any earlier one.
        this.orderDetail = instantOrderDetailBean;
        if (orderDetail != null) {
            startCountDown(instantOrderDetailBean.getSurplusCheckTime());
        }
    }

    @Override
    public void showReturnCar(ReturnCarBean vehicleLocation) {
        // A response without data leaves the screen as it is.
        if (vehicleLocation.getData() == null) {
            return;
        }
        // Type 0 opens NetReturnCarActivity and closes; type 1 asks for a nearby return point; any
        // other type loads the available parking lots.
        retPkId = vehicleLocation.getData().getRetPkId();

        //0代表在规定还车范围内  1 代表 任意还车
        if ((vehicleLocation.getData().getType()) == 0) {
            //在规定的还车范围内
            startActivity(NetReturnCarActivity.buildIntent(vehicleLocation.getData().getRetPkId(), orderType, orderId, orderDetail, 0));
            finish();
        } else if (vehicleLocation.getData().getType() == 1) {
            //任意还车  停车场网点附近搜索
            if (checkOrderMissing()) return;

            // The list holds retPkId only when it is non-zero; otherwise an empty list is sent.
            List<Long> paramList = new ArrayList<>();
            if (vehicleLocation.getData().getRetPkId() != 0) {
                paramList.add(new Long(vehicleLocation.getData().getRetPkId()));
            }


            HashMap<String, Object> baseMap = new HashMap<>();
            baseMap.put("access_token", GlobalContext.getInstance().getUserToken());
            baseMap.put("parkinglotList", paramList);
            baseMap.put("payType", orderDetail.getType());
            baseMap.put("lat", orderDetail.getLat());
            baseMap.put("lon", orderDetail.getLon());
            baseMap.put("orderId", orderDetail.getOrderId());
            baseMap.put("orderType",orderType);
            presenter.getNearReturnPoint(baseMap);

        } else {
            presenter.loadAvailableParkingLots(orderId, orderType);
        }
    }

    @Override
    public void showDotDetail(ParkingDotDetailBean parkingDotDetailBean) {
        //比较规定还车范围内的网点Id 于实际还车的网点Id
        boolean isSamePlace = (parkingDotDetailBean.getParkinglot().getCspId()
                == orderDetail.getEstiRetAddr());  //互相比较
        // A new dialog is built on every call and stored, so showRequestReturnPoint and
        // showParkLotList can dismiss it.
        differentDialog = new InstantReturnCarDifferentDialog(this);
        differentDialog.setData(parkingDotDetailBean, isSamePlace, 0.0);
        differentDialog.showWithListener(new CheckCarReturnClickListener(this, parkingDotDetailBean));


    }

    @Override
    public void showRequestReturnPoint(RequestReturnPointBean fetchLots) {
        // With no return point, the no-location dialog is created if needed, the lot-detail dialog
        // is closed and a ReturnCarClickListener2 is attached.
        if (fetchLots.getData() == null) {
            if (noLocationDialog == null) {
                noLocationDialog = new InstantReturnCarNoLocationDialog(this);
            }
            if (differentDialog != null && differentDialog.isShowing()) {
                differentDialog.dismiss();
            }
            noLocationDialog.setClickListener(new ReturnCarClickListener2(this));
        } else {
            // With a return point, the no-location dialog is closed and the lot is loaded by its
            // cspId.
            if (noLocationDialog != null && noLocationDialog.isShowing()) {
                noLocationDialog.dismiss();
            }
            presenter.loadParkingLot(fetchLots.getData().getCspId());
        }
    }


    //<--  任意返还  服务费
    @Override
    public void showServicePriceInfo(InstantCarServicePriceBean data) {
        // price is only updated for non-null data, but the verification with arbitrary set to 1 is
        // sent either way.
        if (data != null) {
            price = data.getPrice();
        }

        HashMap<String, Object> baseMap = new HashMap<>();
        baseMap.put("access_token", GlobalContext.getInstance().getUserToken());
        baseMap.put("orderId", orderDetail.getOrderId());
        baseMap.put("orderCode", orderDetail.getOrderNo());
        baseMap.put("latitude", orderDetail.getLat());
        baseMap.put("longitude", orderDetail.getLon());
        baseMap.put("orderType", orderType);
        baseMap.put("arbitrary", 1);
        presenter.verifyReturnCar(baseMap);

    }

    //<--  任意返还 set
    @Override
    public void showCheckReturnInfo(InstantCheckReturnCar data) {
        // Null data keeps the user on this screen; otherwise the arbitrary return screen opens
        // with the saved retPkId.
        if (data != null) {

            //选择附近的任意网点
            startActivity(ArbitraryReturnCarActivity.newIntent(orderDetail.getOrderId(), orderType, 0, orderDetail, data.getRetParkingLot(), retPkId));
            finish();
        }
    }

    @Override
    public void showParkLotList(ArrayList<InstantAutoParkLotBean> lots, String introduce, boolean hasParkinglot) {
        if (noLocationDialog == null) {
            noLocationDialog = new InstantReturnCarNoLocationDialog(this);
        }
        if (differentDialog != null && differentDialog.isShowing()) {
            differentDialog.dismiss();
        }
        // With parking lots available the self-return screen opens; otherwise the no-location
        // dialog is shown with a CustomerServiceAction callback.
        if (hasParkinglot) {
            startActivity(SelfReturnCarActivity.newIntent(orderId, orderType,
                    0, lots, orderDetail));
            finish();
        } else {
            noLocationDialog.setCallback(new CustomerServiceAction(this));
            noLocationDialog.showDialog();
        }
    }

    //选择附近的任意网点
    private void showAutoReturnDialog(ArrayList<InstantAutoParkLotBean> lots, String introduce) {
        // The dialog is created once and reused; selections go to CheckCarSelectParkListener.
        if (autoReturnDialog == null) {
            autoReturnDialog = new InstantAutoReturnCarDialog(this);
        }
        autoReturnDialog.showParkLots(lots, new CheckCarSelectParkListener(this));
    }

    //上传照片
    void uploadPhoto(InstantAutoParkLotBean lot, String path) {
        // The helper is created on first use. A modal loading is shown before the single path is
        // uploaded, and the chosen lot is handed to the upload listener.
        if (uploadHelper == null) {
            uploadHelper = UploadHelperFactory.createUploadHelper();
        }
        showModalLoading();
        uploadHelper.uploadByPath(Collections.singletonList(path), new CheckCarUploadListener(this, lot));
    }

}
