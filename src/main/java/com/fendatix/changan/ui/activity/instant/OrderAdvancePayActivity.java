/*
 * Runs the prepayment screen of an instant car-rental order, where the user applies red packets
 * and account balance and then pays the rest. init reads the intent extras, binds the views and
 * asks the presenter for the order. The presenter's answers come back through the PayView methods
 * overridden here: showPayOrder fills the car and trip views and sends a confirm or submit
 * request, and showPayDetail resets every discount from the returned price breakdown. The fields
 * totalPrice, redPacketsPay, couponUsed and needPay are shared by the balance checkbox, the coupon
 * selector result and refreshPayMoney, which keeps needPay equal to the total minus both
 * discounts. Payment goes through submitPay and then onPayCreated, which hands off to Alipay,
 * WeChat or UnionPay; their outcomes come back through onActivityResult or the broadcast receiver.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.InstantOrderDetailBean;
import com.fendatix.changan.bean.InstantPayDetailBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.instant.InstantOrderDetailPresenter2;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.ui.activity.HomeActivity;
import com.fendatix.changan.ui.activity.order.PayedItemPayActivity;
import com.fendatix.changan.ui.adapter.InstantOrderFeeAdapter;
import com.fendatix.changan.utils.FormatUtils;
import com.fendatix.changan.view.instant.PayView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.fendatix.common.utils.android.StyleText;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import widget.dialog.alert.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderAdvancePayActivity extends DkBaseActivity<PayView, InstantOrderDetailPresenter2> implements PayView, View.OnClickListener {
    /**
     * Server id of the order, or 0 when the intent carries none. The cancel button treats 0 as an
     * order that has not loaded.
     */
    long instantOrderId;
    /**
     * Starts as the intent value and is replaced in showPayOrder by the server's value. After
     * that, submitPay uses it to choose fetchOrders when it is 1 and checkOrderStatus otherwise.
     */
    private int subType;
    /**
     * Read only from the intent. Together with a subType of 1, a value of -2 sends a settled order
     * to the wait-car screen instead of the order detail screen.
     */
    private int type;
    private CustomTitleView titleView;
    private TextView carTitle;
    private TextView carNum;
    private ProgressBar carElectricProgress;
    private TextView carRunDistance;
    private ImageView carImage;
    private ImageView carActiveIcon;
    private FlowRadioGroup carAttributeGroup;
    private TextView takeCarTime;
    private TextView returnCarTime;
    private TextView takeCarPointName;
    private TextView returnCarPointName;
    private TextView payIllustrate;
    private TextView orderNowButton;
    private LinearLayout balanceLayout;
    private TextView canUseCouponCount;
    private CheckBox couponCheckBox;
    private TextView choiceCouponView;
    private TextView needPayMoney;
    private RecyclerView payDetailList;

    /**
     * Set by showPayOrder. showPayDetail, the cancel button and showPayError dereference it, so
     * they rely on that callback having run first.
     */
    private InstantOrderDetailBean orderDetail;
    /**
     * Set by showPayDetail. The coupon click, balance logic and selector result all dereference
     * it, so they need a breakdown to be loaded.
     */
    private InstantPayDetailBean payDetail;


    /**
     * Passed to every presenter call and to each next screen. When it equals AppConstants.modeOne,
     * the tradeType sent with a payment result is 3; otherwise it is 5.
     */
    int orderType;
    private IWXAPI wxApi;
    private PayBean payBean;
    /**
     * Created lazily by registerPayReceiver when a WeChat payment starts. onDestroy unregisters it
     * only if it was created.
     */
    private PayResultReceiver payResultReceiver;
    private double redPacketsPay = 0;     //红包抵扣的总额

    /**
     * Ids returned by the red packet selector. They are sent as useCoins only while redPacketsPay
     * is above zero, and handed back to the selector so the same packets open preselected.
     */
    private long[] redPacketIds = null;
    private double totalPrice = 0;    //待付款的总额
    private double couponUsed = 0d;     //此订单预计使用 券（用户账户余额）
    private double needPay = 0d;     //应支付金额（总价减去红包抵扣和余额抵扣后的金额）
    /**
     * Values as the switch in onPayCreated uses them: 1 is Alipay, 2 is WeChat and 3 is UnionPay.
     * 0 means no channel has been chosen yet.
     */
    int bankType = 0;   //支付方式
    private int orderStatus;
    /**
     * These three flags are overwritten in showPayDetail from the breakdown and passed to the
     * payment-method chooser to decide which options it offers.
     */
    private boolean aliPayEnabled = true;
    private boolean wechatPayEnabled = true;
    private boolean unionPayEnabled = true;
    Handler mHandler = new PayResultHandler(this);


    /**
     * 接收微信支付结果的广播
     **/
    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Only a code extra of exactly "0" counts as success, and the result is then
                // reported to the server with results set to true. A missing or different code
                // just reloads the order so the screen shows the server's state.
                if (TextUtils.isEmpty(intent.getStringExtra("code")) || !intent.getStringExtra("code").equals("0")) {
                    refreshOrderStatus();
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("access_token", GlobalContext.getInstance().getUserToken());
                    map.put("results", true);
                    map.put("bankType", bankType);
                    map.put("orderId", instantOrderId);
                    // Uses the same tradeType rule as the UnionPay success path in
                    // onActivityResult: 3 for AppConstants.modeOne, otherwise 5.
                    map.put("tradeType", orderType == AppConstants.modeOne ? 3 : 5);
                    presenter.fetchRefundInfo(map);
                }
            }
        }
    }

    /**
     * Request code for the payment-method chooser. Its result supplies bankType and triggers
     * submitPay. The red packet selector uses 101 instead.
     */
    private static final int REQUEST_PAYED_ITEM = 2000;

    /**
     * The four extra keys written here must match the keys readIntentExtras reads back.
     */
    public static Intent newIntent(long instantOrderId, int orderType, int subType, int type) {
        Intent intent = new Intent(GlobalContext.getInstance(), OrderAdvancePayActivity.class);
        intent.putExtra("instantOrderId", instantOrderId);
        intent.putExtra("orderType", orderType);
        intent.putExtra("subType", subType);
        intent.putExtra("type", type);
        return intent;
    }

    private void goToPay() {
        // When discounts cover the whole total, needPay is 0 or less and the order is submitted
        // without choosing a channel. For example, a total of 100 with 100 of balance applied
        // submits directly.
        if (needPay > 0) {
            Intent payedItemPayIntent = PayedItemPayActivity.newIntentWithPayOptions(
                    aliPayEnabled,
                    wechatPayEnabled,
                    unionPayEnabled
            );
            startActivityForResult(
                    payedItemPayIntent,
                    REQUEST_PAYED_ITEM);
        } else {
            submitPay();
        }
    }

    /**
     * 加载订单信息
     */
    private void loadPayDetail() {
        // Asks the presenter for the order. The same call is repeated by refreshOrderStatus after
        // a payment attempt.
        presenter.loadOrderDetail(instantOrderId, orderType);
    }

    private void readIntentExtras() {
        // A missing id becomes 0, which disables the cancel button. A missing orderType falls back
        // to AppConstants.modeOne.
        instantOrderId = getIntent().getLongExtra("instantOrderId", 0);
        subType = getIntent().getIntExtra("subType", 0);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        type = getIntent().getIntExtra("type", 0);
    }


    /**
     * 注册微信支付结果的广播接收器
     **/
    private void registerPayReceiver() {
        // The guard stops a second WeChat attempt from registering another receiver, since
        // onDestroy unregisters only the one instance this field holds.
        if (payResultReceiver != null) {
            return;
        }
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.activityDeadAction);
        // Android 13 起传入 RECEIVER_NOT_EXPORTED，只接收本应用发出的广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only after startWechatPay has run, so the null check is needed to
        // avoid unregistering a receiver that was never registered.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    private void initViews() {
        titleView = ((CustomTitleView) findViewById(R.id.view_title));
        titleView.setTitle("订单支付");
        titleView.setLeftButtonIcon(
                R.mipmap.icon_newback,
                view -> finish()
        );
        // Cancelling needs the order number, point type and type from the loaded order, so taps
        // before showPayOrder runs, or with an id of 0, do nothing.
        titleView.setRightButton("取消订单", view -> {
            if (orderDetail != null && 0 != instantOrderId) {
                startActivity(RelayCarCancelOrderActivity.createIntentWithType(instantOrderId, orderType, orderDetail.getOrderNo(), orderDetail.getCarPointType(), orderDetail.getType()));
            }
        });
        carTitle = ((TextView) findViewById(R.id.tv_car_title));
        carNum = ((TextView) findViewById(R.id.tv_car_num));
        carElectricProgress = ((ProgressBar) findViewById(R.id.progress_car_electric));
        carRunDistance = ((TextView) findViewById(R.id.tv_car_run_distance));
        carImage = ((ImageView) findViewById(R.id.iv_img_car));
        carActiveIcon = ((ImageView) findViewById(R.id.iv_car_active_icon));
        carAttributeGroup = ((FlowRadioGroup) findViewById(R.id.rg_car_attribute));
        takeCarTime = ((TextView) findViewById(R.id.tv_take_car_time));
        returnCarTime = ((TextView) findViewById(R.id.tv_return_car_time));
        takeCarPointName = ((TextView) findViewById(R.id.tv_take_car_point_name));
        returnCarPointName = ((TextView) findViewById(R.id.tv_return_car_point_name));
        payIllustrate = (TextView) findViewById(R.id.tv_pay_illustrate);
        orderNowButton = (TextView) findViewById(R.id.tv_order_now);

        balanceLayout = (LinearLayout) findViewById(R.id.lay_balance);
        canUseCouponCount = (TextView) findViewById(R.id.tv_can_use_coupon_count);
        couponCheckBox = (CheckBox) findViewById(R.id.cb_check_coupon_for_pay);
        choiceCouponView = (TextView) findViewById(R.id.tv_choice_coupon);
        needPayMoney = (TextView) findViewById(R.id.tv_order_need_pay_money);

        payDetailList = (RecyclerView) findViewById(R.id.rv_order_advance_pay_detail);

        // Only these three views dispatch through onClick. The balance checkbox gets its own
        // listener in initCouponCheck.
        choiceCouponView.setOnClickListener(this);
        payIllustrate.setOnClickListener(this);
        orderNowButton.setOnClickListener(this);
    }


    /**
     * Repeats the initial load. It is used after a failed, cancelled, unconfirmed or non-zero-code
     * payment so the screen reflects what the server recorded.
     */
    final void refreshOrderStatus() {
        presenter.loadOrderDetail(instantOrderId, orderType);
    }

    private void submitPay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", instantOrderId);
        map.put("orderType", orderType);
        Log.e(">>>", "====>>" + bankType);
        // The channel is sent only when money is still owed and one was chosen, so a fully
        // discounted order is submitted without bankType.
        if (needPay > 0 && bankType > 0) {
            map.put("bankType", bankType);
        }
        if (redPacketsPay > 0) {
            map.put("useCoins", redPacketIds);
        }
        // The server receives only a yes/no flag for the balance, not the couponUsed amount
        // computed on this screen.
        if (couponUsed > 0) {
            map.put("useCoupon", true);
        } else {
            map.put("useCoupon", false);
        }
        // subType here is the server value stored by showPayOrder, not necessarily the one from
        // the intent.
        if (subType == 1) {
            presenter.fetchOrders(map);
        } else {
            presenter.checkOrderStatus(map);
        }
    }

    /**
     * A new adapter is built on each breakdown, so a reload replaces the fee lines instead of
     * adding to them.
     */
    private void initFeeDetailList() {
        InstantOrderFeeAdapter feeAdapter = new InstantOrderFeeAdapter(
                this,
                payDetail.getPriceList(),
                instantOrderId, orderType,
                R.layout.recycler_instant_order_fee_detail_new
        );
        payDetailList.setLayoutManager(new LinearLayoutManager(this));
        payDetailList.setAdapter(feeAdapter);
    }


    private void updateCouponView() {
        // There are three outcomes. If coin payment is not allowed, or no usable coins are
        // returned, the selector is disabled. Otherwise it is labelled for choosing and enabled
        // only for a positive total.
        if (!payDetail.isCoinPay()) {
            choiceCouponView.setText("无优惠券 ");
            choiceCouponView.setEnabled(false);
        } else if (payDetail.getUsableCoins() != null && payDetail.getUsableCoins().size() > 0) {
            choiceCouponView.setText(
                    new StyleText()
                            .append(
                                    "选择优惠券 ",
                                    new ForegroundColorSpan(Color.parseColor("#404040"))));
            if (payDetail.getTotal() > 0 && payDetail.getTotal() > 0) {
                choiceCouponView.setEnabled(true);
            } else {
                // With a total of zero or less, any red packet discount is dropped before needPay
                // is recomputed below.
                redPacketsPay = 0;
                choiceCouponView.setEnabled(false);
            }
            refreshPayMoney();
        } else {
            choiceCouponView.setText(
                    new StyleText()
                            .append(
                                    "无优惠券 ",
                                    new ForegroundColorSpan(Color.parseColor("#404040"))));
            choiceCouponView.setEnabled(false);
        }
    }


    private void initCouponCheck() {
        // The balance label is written for any nonzero balance, but the row and checkbox are shown
        // only when the balance is positive.
        if (payDetail.getCoupon() != 0) {
            canUseCouponCount.setText("安行币（余额¥" + FormatUtils.formatTwoDecimals(payDetail.getCoupon()) + "）");
        }
        if (payDetail.getCoupon() > 0) {
            balanceLayout.setVisibility(View.VISIBLE);
            couponCheckBox.setEnabled(true);

            // The balance applied is the smaller of the balance and what red packets leave unpaid.
            // With a total of 100, packets of 30 and a balance of 50, couponUsed is 50 and needPay
            // is 20. With a balance of 80, couponUsed is 70 and needPay is 0.
            couponCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    if (payDetail.getCoupon() >= (totalPrice - redPacketsPay)) {
                        couponUsed = totalPrice - redPacketsPay;
                        couponCheckBox.setText("-¥" + FormatUtils.formatTwoDecimals(couponUsed));
                    } else {
                        couponUsed = payDetail.getCoupon();
                        couponCheckBox.setText("-¥" + FormatUtils.formatTwoDecimals(couponUsed));
                    }
                } else {
                    couponUsed = 0d;
                    couponCheckBox.setText("");
                }
                refreshPayMoney();
            });
            // Checking the box fires the listener just set, so the balance is applied by default.
            // showPayDetail unchecks the box beforehand, so this is always a real state change
            // that triggers the listener.
            couponCheckBox.setChecked(true);
        } else {
            couponCheckBox.setEnabled(false);
            couponCheckBox.setText("");
            balanceLayout.setVisibility(View.GONE);
        }
    }

    private void refreshPayMoney() {
        // Callers cap redPacketsPay at totalPrice and couponUsed at totalPrice minus
        // redPacketsPay. On those paths the result is never below zero, and it is 0 when discounts
        // cover everything.
        needPay = totalPrice - couponUsed - redPacketsPay;
        needPayMoney.setText("¥" + FormatUtils.formatTwoDecimals(needPay));
    }

    private void startThirdPay(String payInfo) {
        // An empty parameter from the server ends here with a toast, and no SDK is launched.
        if (TextUtils.isEmpty(payInfo)) {
            toastL("支付参数获取异常");
        } else {
            if (bankType == 1) {//支付宝
                // The Alipay runnable runs on a new thread rather than the UI thread. WeChat is
                // not handled in this method; onPayCreated sends it to startWechatPay.
                Runnable payRunnable = new AlipayPayRunnable(this, payInfo);
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (bankType == 3) {//银联支付
                // The outcome of this plugin is expected back in onActivityResult, which reads a
                // pay_result extra from any returned intent.
                UPPayAssistEx.startPay(this, null, null, payInfo, unionPayMode);
            }
        }
    }

    private final String unionPayMode = "00";

    @Override
    protected void init(Bundle savedInstanceState) {
        // The views must be bound before loadPayDetail, because the presenter callbacks write
        // straight into them.
        super.init(savedInstanceState);
        readIntentExtras();
        initViews();
        loadPayDetail();
    }


    @Override
    public void onPayCreated(BaseResult<PayBean> result) {
        // This is the same test submitPay uses to decide whether to send bankType. If it fails,
        // the order was settled by discounts and the screen moves on without a third-party
        // payment.
        if (needPay > 0 && bankType > 0) {
            PayBean payBean = result.getData();
            Log.e("payResultDataSuccess>>", "" + bankType);
            switch (bankType) {
                case 1://支付宝
                    startThirdPay(payBean.getUrlData());
                    break;
                case 2://微信
                    startWechatPay(payBean);
                    break;
                case 3://银联
                    startThirdPay(payBean.getTn());
                    break;
            }
        } else {
            // Only this branch passes subType on to the wait-car screen. The orderStatus of 13
            // comes from the last showPayOrder.
            if (subType == 1 && type == -2) {
                startActivity(InstantWaitCarActivity.newIntent(instantOrderId, orderType, subType));
            } else if (orderStatus == 13) {
                startActivity(InstantWaitCarActivity.newIntent(instantOrderId, orderType));
            } else {
                startActivity(InstantOrderDetailActivity.createIntent(instantOrderId, orderType));
            }
            // Finishing removes the payment screen, so back from the next screen does not return
            // here.
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择红包支付后
        if (resultCode == RESULT_OK && requestCode == 101) {
            // A RESULT_OK with no data clears the red packets, and the balance is then recomputed
            // against the full total. For example, with a total of 100 and a checked balance of
            // 40, couponUsed becomes 40 and needPay 60.
            if (null == data) {  //未优惠
                redPacketsPay = 0;
                redPacketIds = null;
                choiceCouponView.setText(
                        new StyleText()
                                .append(
                                        "选择优惠券 ",
                                        new ForegroundColorSpan(Color.parseColor("#404040"))));
                if (payDetail.getCoupon() > 0) { //指账户余额不为零
                    couponCheckBox.setEnabled(true);
                    if (couponCheckBox.isChecked())//选择了用账户余额支付
                    {
                        if (payDetail.getCoupon() >= totalPrice - redPacketsPay)//账户余额不小于待支付额，直接扣除待支付额
                        {
                            couponUsed = totalPrice - redPacketsPay;
                            couponCheckBox.setText("-¥" + FormatUtils.formatTwoDecimals(couponUsed));
                            refreshPayMoney();
                        } else {
                            couponUsed = payDetail.getCoupon();
                            couponCheckBox.setText("-¥" + FormatUtils.formatTwoDecimals(couponUsed));
                            refreshPayMoney();
                        }
                    } else {//未使用账户余额
                        couponUsed = 0d;
                        couponCheckBox.setText("");
                        refreshPayMoney();
                    }
                } else  //指账户余额为零
                {
                    couponUsed = 0d;
                    couponCheckBox.setText("");
                    couponCheckBox.setEnabled(false);
                    refreshPayMoney();
                }
            } else {
                // The packet amount is capped at the total. For example, 60 chosen against a total
                // of 50 becomes 50, so needPay cannot go below zero.
                redPacketsPay = data.getDoubleExtra("redPacketsPay", 0d);
                if (redPacketsPay >= totalPrice) {
                    redPacketsPay = totalPrice;
                }
                choiceCouponView.setText("-¥" + FormatUtils.formatTwoDecimals(redPacketsPay));
                if (redPacketsPay > 0) {
                    redPacketIds = data.getLongArrayExtra("redPacketsPayIdArray");
                    // When packets cover the whole total, the balance is cleared and locked.
                    // setChecked(false) also fires the checkbox listener, which sets couponUsed to
                    // 0 and recomputes.
                    if (redPacketsPay >= totalPrice) {
                        couponUsed = 0d;
                        couponCheckBox.setText("");
                        couponCheckBox.setChecked(false);
                        couponCheckBox.setEnabled(false);
                        refreshPayMoney();
                    } else  //红包额度小于待支付的总额
                    {
                        if (payDetail.getCoupon() > 0)//指账户余额不为零
                        {
                            couponCheckBox.setEnabled(true);
                            if (couponCheckBox.isChecked())//选择了用账户余额支付
                            {
                                if (payDetail.getCoupon() >= totalPrice - redPacketsPay)//账户余额不小于待支付额，直接扣除待支付额
                                {
                                    couponUsed = totalPrice - redPacketsPay;
                                    couponCheckBox.setText("-¥" + FormatUtils.formatTwoDecimals(couponUsed));
                                    refreshPayMoney();
                                } else {
                                    couponUsed = payDetail.getCoupon();
                                    couponCheckBox.setText("-¥" + FormatUtils.formatTwoDecimals(couponUsed));
                                    refreshPayMoney();
                                }
                            } else//未使用账户余额
                            {
                                couponUsed = 0d;
                                couponCheckBox.setText("");
                                refreshPayMoney();
                            }
                        } else  //指账户余额为零
                        {
                            couponUsed = 0d;
                            couponCheckBox.setEnabled(false);
                            couponCheckBox.setText("");
                            refreshPayMoney();
                        }
                    }
                } else {
                    // A returned amount of 0 or less is treated the same as clearing the
                    // selection.
                    redPacketsPay = 0;
                    redPacketIds = null;
                    choiceCouponView.setText(
                            new StyleText()
                                    .append(
                                            "选择优惠券 ",
                                            new ForegroundColorSpan(Color.parseColor("#404040"))));
                    if (payDetail.getCoupon() > 0) { //指账户余额不为零
                        couponCheckBox.setEnabled(true);
                        if (couponCheckBox.isChecked())//选择了用账户余额支付
                        {
                            if (payDetail.getCoupon() >= totalPrice - redPacketsPay)//账户余额不小于待支付额，直接扣除待支付额
                            {
                                couponUsed = totalPrice - redPacketsPay;
                                couponCheckBox.setText("-¥" + FormatUtils.formatTwoDecimals(couponUsed));
                                refreshPayMoney();
                            } else {
                                couponUsed = payDetail.getCoupon();
                                couponCheckBox.setText("-¥" + FormatUtils.formatTwoDecimals(couponUsed));
                                refreshPayMoney();
                            }
                        } else {
                            couponUsed = 0d;
                            couponCheckBox.setText("");
                            refreshPayMoney();
                        }
                    } else  //指账户余额为零
                    {
                        couponUsed = 0d;
                        couponCheckBox.setText("");
                        couponCheckBox.setEnabled(false);
                        refreshPayMoney();
                    }
                }
            }
        }
        Log.e("11111", "===>>> " + requestCode);
        // Result of the payment-method chooser. A missing bankType extra defaults to 1, and the
        // order is submitted at once with that channel.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PAYED_ITEM && null != data) {
            bankType = data.getIntExtra("bankType", 1);
            Log.e("11111", "===>>>" + bankType);
            submitPay();
        }
        //选择第三方支付后
        if (data == null || TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
            return;
        }
        String result = data.getExtras().getString("pay_result");
        if (result.equalsIgnoreCase("success")) {
            // A success is reported to the server only when it comes with result_data. Without it,
            // the user is told to check and the order is reloaded.
            if (data.hasExtra("result_data")) {
                String resultData = data.getExtras().getString("result_data");
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("access_token", GlobalContext.getInstance().getUserToken());
                    map.put("results", resultData);
                    map.put("bankType", bankType);
                    map.put("orderId", instantOrderId);
                    map.put("tradeType", orderType == AppConstants.modeOne ? 3 : 5);
                    presenter.fetchRefundInfo(map);
                } catch (Exception e) {
                }
            } else {
                toastS("未收到支付信息，建议确认是否支付成功");
                refreshOrderStatus();
            }
        } else if (result.equalsIgnoreCase("fail")) {
            refreshOrderStatus();
            toastS("支付失败");
        } else if (result.equalsIgnoreCase("cancel")) {
            refreshOrderStatus();
            toastS("您取消了支付");
        }
    }

    @Override
    public void onClick(View v) {
        // Taps are routed by view id for the three views registered in initViews.
        switch (v.getId()) {
            case R.id.tv_order_now:
                goToPay();
                break;
            case R.id.tv_choice_coupon:
                // The selector opens only when usable coins exist. Previously chosen ids are
                // passed in so that a reopened selector keeps them.
                if (payDetail.getUsableCoins() != null && payDetail.getUsableCoins().size() > 0) {
                    if (redPacketsPay > 0 && redPacketIds != null && redPacketIds.length > 0) {
                        startActivityForResult(SelectRedPacketsForPayActivity.newIntent(
                                (ArrayList) payDetail.getUsableCoins(),
                                redPacketIds), 101);
                    } else {
                        startActivityForResult(SelectRedPacketsForPayActivity.newIntentForCoins((ArrayList) payDetail.getUsableCoins()), 101);
                    }
                }
                break;
            case R.id.tv_pay_illustrate:
                presenter.fetchTypeConfig(5);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_advance_pay;
    }

    @Override
    protected InstantOrderDetailPresenter2 createPresenter() {
        return new InstantOrderDetailPresenter2();
    }


    public void startWechatPay(PayBean data) {
        Log.e("wxPay", "====>>" + data);
        if (data == null) {
            toastL("支付参数获取异常");
            return;
        }
        // A new API instance is created and registered on each call.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The receiver is registered before sendReq so the result broadcast has a listener when it
        // arrives.
        registerPayReceiver();
        payBean = data;
        // The request fields are copied one by one from the server's PayBean without any change.
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.packageValue = payBean.getPackageStr();
        req.sign = payBean.getSign();
        toastS("正在调起微信支付...");
        wxApi.sendReq(req);
    }


    @Override
    public void showPayDetail(InstantPayDetailBean payOrderBean) {
        // Every discount is reset on each breakdown, so a reload after a failed payment starts
        // again from the server's total.
        payDetail = payOrderBean;
        redPacketIds = null;
        redPacketsPay = 0;
        couponUsed = 0d;
        couponCheckBox.setText(" ");
        // Unchecking first means initCouponCheck's setChecked(true) fires the listener, which then
        // uses the new totalPrice.
        couponCheckBox.setChecked(false);
        totalPrice = payOrderBean.getTotal();
        refreshPayMoney();
        initFeeDetailList();
        updateCouponView();
        initCouponCheck();
        aliPayEnabled = payOrderBean.isAliPay();
        wechatPayEnabled = payOrderBean.isWechatPay();
        unionPayEnabled = payOrderBean.isUnionPay();
        // redPacketsPay is zero after the reset above, so this locks the balance only when
        // totalPrice is zero or less.
        if (redPacketsPay >= totalPrice) {
            couponCheckBox.setEnabled(false);
        } else {
            if (payOrderBean.getCoupon() > 0) {
                couponCheckBox.setEnabled(true);
            }
        }
        // This replaces the return point that showPayOrder set from the same order, showing "未知"
        // when it is empty.
        returnCarPointName.setText(TextUtils.isEmpty(orderDetail.getRetParkinglot()) ? "未知" : orderDetail.getRetParkinglot());
    }

    @Override
    public void onPayCallback(BaseResult<PayCallBackBean> result) {
        PayCallBackBean payCallBackBean = result.getData();
        // The destination depends only on subType, type and orderStatus in both branches, and the
        // screen finishes either way.
        if (payCallBackBean != null && payCallBackBean.getOrderState() == 7) {
            if (subType == 1 && type == -2) {
                startActivity(InstantWaitCarActivity.newIntent(instantOrderId, orderType));
            } else if (orderStatus == 13) {
                startActivity(InstantWaitCarActivity.newIntent(instantOrderId, orderType));
            } else {
                startActivity(InstantOrderDetailActivity.createIntent(instantOrderId, orderType));
            }
        } else {
            if (subType == 1 && type == -2) {
                startActivity(InstantWaitCarActivity.newIntent(instantOrderId, orderType));
            } else if (orderStatus == 13) {
                startActivity(InstantWaitCarActivity.newIntent(instantOrderId, orderType));
            } else {
                startActivity(InstantOrderDetailActivity.createIntent(instantOrderId, orderType));
            }
        }
        this.finish();
    }

    @Override
    public void showPayOrder(InstantOrderDetailBean payOrderBean) {
        orderDetail = payOrderBean;
        // The status is kept for navigation: a value of 13 leads to the wait-car screen in
        // onPayCreated and onPayCallback.
        orderStatus = payOrderBean.getStatus();

        if (!TextUtils.isEmpty(payOrderBean.getPreviewImg())) {
            Picasso.with(GlobalContext.getInstance())
                    .load(payOrderBean.getPreviewImg())
                    .placeholder(R.mipmap.icon_car_for_car_info_item)
                    .error(R.mipmap.icon_car_for_car_info_item)
                    .priority(Picasso.Priority.HIGH)
                    .into(carImage);
        }
        // The server's subType replaces the intent value and decides both the request below and
        // the branch taken by submitPay.
        subType = payOrderBean.getSubType();
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getUserToken());
        map.put("orderId", instantOrderId);
        map.put("orderType", orderType);
        Log.e("getInstantOrderDetail", "orderId : " + instantOrderId);
        Log.e("getInstantOrderDetail", "subType : " + subType);
        Log.e("getInstantOrderDetail", "orderType : " + orderType);
        Log.e("getInstantOrderDetail", "url : https://service.example/carshare/order/day/prepay?appVersion=android5.5.1");
        if (subType == 1) {
            presenter.confirmOrder(map);
        } else {
            presenter.submitOrder(map);
        }

        carElectricProgress.setProgress(payOrderBean.getPower() == 0 ? 0 : payOrderBean.getPower());
        String endurance;
        if (TextUtils.isEmpty(payOrderBean.getEndurance())) {
            endurance = "约0" + this.getString(R.string.kilometre_txt);
        } else {
            endurance = "约" + FormatUtils.trimTrailingZeros(payOrderBean.getEndurance()) + this.getString(R.string.kilometre_txt);
        }
        carRunDistance.setText(endurance);

        if (payOrderBean.getTagMap() != null && payOrderBean.getTagMap().size() > 0) {
            // Old tags are removed before refilling, so a reload does not duplicate them. An empty
            // or missing tag list hides the group instead.
            carAttributeGroup.removeAllViews();
            for (String tag : payOrderBean.getTagMap()) {
                TextView tagView = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.tv_let_car_attribute_tag, carAttributeGroup, false);
                tagView.setText(tag);
                carAttributeGroup.addView(tagView);
            }
        } else {
            carAttributeGroup.setVisibility(View.GONE);
        }

        payOrderBean.getStatus();
        carNum.setText(payOrderBean.getCarNo());
        // The plate background is chosen by power type 1 or 2; any other value keeps the layout's
        // default.
        switch (payOrderBean.getPowerType()) {
            case 1:
                carNum.setBackgroundResource(R.mipmap.icon_home_carlist_blu);
                break;
            case 2:
                carNum.setBackgroundResource(R.mipmap.icon_home_carlist_green);
                break;
            default:
                break;
        }
        carTitle.setText(payOrderBean.getCarModelName() + "");
        takeCarPointName.setText(TextUtils.isEmpty(payOrderBean.getTakeParkinglot()) ? "未知" : payOrderBean.getTakeParkinglot());
        returnCarPointName.setText(payOrderBean.getRetParkinglot());
        // The time is split after the first "日" and two spaces are inserted, so "5月3日10:00"
        // becomes "5月3日  10:00". Without "日", indexOf gives -1, the first part is empty and the
        // whole text follows two spaces.
        takeCarTime.setText(payOrderBean.getTakeTime().substring(0, payOrderBean.getTakeTime().indexOf("日") + 1) + "  " +
                payOrderBean.getTakeTime().substring(payOrderBean.getTakeTime().indexOf("日") + 1, payOrderBean.getTakeTime().length()));
        // An empty return time shows "未知". Otherwise it is split and spaced the same way as the
        // take time.
        if (payOrderBean.getRettime().equals("")) {
            returnCarTime.setText("未知");
        } else {
            returnCarTime.setText(payOrderBean.getRettime().substring(0, payOrderBean.getRettime().indexOf("日") + 1) + "  " +
                    payOrderBean.getRettime().substring(payOrderBean.getRettime().indexOf("日") + 1, payOrderBean.getRettime().length()));
        }
    }

    @Override
    public void showPayError(String amount) {
        // A null amount shows nothing. Otherwise, a type of 1 selects the relay-deposit wording
        // and any other type selects the unit-account wording, with the amount in red.
        if (amount != null) {
            StyleText dialogContent = orderDetail.getType() == 1 ? new StyleText()
                    .append("你确定要取消行程吗？一天只能取消3次，超过3次将不能下单，且将从接力预约金中扣除")
                    .append(amount + "元", new ForegroundColorSpan(0xffff0000))
                    .append("作为罚金") :
                    new StyleText()
                            .append("你确定要取消行程吗？一天只能取消3次，超过3次将不能下单，且将从单位账户中扣除")
                            .append(amount + "元", new ForegroundColorSpan(0xffff0000))
                            .append("作为罚金");
            new AlertDialogBuilder(this)
                    .setTitle("温馨提示")
                    .setMessage(dialogContent)
                    .setNegativeButton("继续使用", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setPositiveButton("确认取消", (dialog, which) -> {
                        dialog.dismiss();
                        // Confirming sends the cancel request with the loaded order number, so
                        // orderDetail must already be set.
                        presenter.submitCancelRequest(null, "", null, orderDetail.getOrderNo(), instantOrderId, orderType);
                    })
                    .show();
        }
    }

    @Override
    public void onPayStarted() {
        // After the toast, HomeActivity is opened with FLAG_ACTIVITY_CLEAR_TOP, which removes the
        // activities above an existing home instance, and then this screen finishes.
        Toast.makeText(this, "订单取消成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


}
