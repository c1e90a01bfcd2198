/*
 * Runs the payment screen for an intelligent-travel order. The order id arrives in the launching
 * intent, and the presenter is asked for both the order detail and the pre-pay options; its
 * showOrderInfo and showPrePay callbacks then fill the views. The user picks a channel (payType 1
 * Alipay, 2 WeChat, 3 UnionPay), may pick coupons through an activity result with request code
 * 101, and submits, which calls createPayment. showPayInfo then either opens the order detail
 * screen directly or launches the chosen payment SDK. UnionPay results come back through
 * onActivityResult, and WeChat results through a broadcast receiver; both forward success to
 * queryPayCallback, whose showPayCallback opens the order detail.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.BaseResult;
import com.fendatix.changan.bean.IntelligentOrderInfoBean;
import com.fendatix.changan.bean.IntelligentOrderInfoChildsBean;
import com.fendatix.changan.bean.IntelligentPrePayBean;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.bean.PayCallBackBean;
import com.fendatix.changan.intelligent.PaymentPresenter;
import com.fendatix.changan.view.intelligent.IntelligentPayView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.support.AppUtils;
import com.fendatix.changan.ui.activity.instant.InstantOrderDetailActivity;
import com.fendatix.changan.util.NumberUtils;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the IntelligentPayView that PaymentPresenter calls back. orderId and payType are the
 * shared state that every outgoing request reads.
 */
public class IntelligentTravelPayActivity extends DkBaseActivity<IntelligentPayView, PaymentPresenter> implements IntelligentPayView, View.OnClickListener {
    /*标题*/
    @Bind(R.id.view_title)
    CustomTitleView viewTitle;
    /**
     * contentView and errorView are toggled as a pair: showOrderInfo shows the content, and
     * showPayLoading shows the error view, which retries on tap.
     */
    @Bind(R.id.content)
    View contentView;
    @Bind(R.id.errorView)
    View errorView;

    @Bind(R.id.intelligent_txtStationStart)
    TextView intelligentTxtStationStart;
    @Bind(R.id.tvInstantOrderAllFee)
    TextView tvInstantOrderAllFee;
    /**
     * Holds one inflated row per child trip; showOrderInfo rebuilds it and tapping
     * tvInstantOrderAllFee shows or hides it.
     */
    @Bind(R.id.rgInstantCarFeeDetail)
    FlowRadioGroup rgInstantCarFeeDetail;

    /*优惠金额*/
    @Bind(R.id.tvSelectRedPacketsForPay)
    TextView tvSelectRedPacketsForPay;
    @Bind(R.id.linearCanUseCoin)
    LinearLayout linearCanUseCoin;
    @Bind(R.id.tvCanUseCouponCount)
    TextView tvCanUseCouponCount;
    @Bind(R.id.cbCheckCouponForPay)
    CheckBox cbCheckCouponForPay;

    /**
     * 支付方式
     */
    @Bind(R.id.cbAliPay)
    CheckBox cbAliPay;
    @Bind(R.id.cbWeChatPay)
    CheckBox cbWeChatPay;
    @Bind(R.id.cbUnionPay)
    CheckBox cbUnionPay;

    @Bind(R.id.cbUnionPrePay)
    CheckBox cbUnionPrePay;
    @Bind(R.id.tvLongRentPreUnionTip)
    TextView tvLongRentPreUnionTip;
    @Bind(R.id.linearUnionPrePay)
    LinearLayout linearUnionPrePay;

    @Bind(R.id.viewThirdPay)
    LinearLayout viewThirdPay;
    /**
     * 内容
     */
    @Bind(R.id.planNo)
    TextView planNo;
    @Bind(R.id.carNo)
    TextView carNo;
    @Bind(R.id.createTime)
    TextView createTime;
    @Bind(R.id.intelligent_txtStationEnd)
    TextView intelligentTxtStationEnd;
    @Bind(R.id.orderAmount)
    TextView orderAmount;
    /**
     * 支付
     */
    @Bind(R.id.paySubmit)
    TextView paySubmit;
    @Bind(R.id.payForInfact)
    TextView payForInfact;
    /**
     * Shows the amount deducted by the selected coupons; only the coupon result in
     * onActivityResult updates it.
     */
    @Bind(R.id.tvInstantOrderCutDownMoney)
    TextView tvInstantOrderCutDownMoney;

    /**
     * 支付类型，默认为支付宝支付
     */
    int payType = 1;//默认支付方式：支付宝支付
    /**
     * Used only as the fallback when payType is missing from a restored Bundle.
     */
    private static final int DEFAULT_PAY_TYPE = 1;

    /**
     * 订单编号
     */
    String orderId;
    /*含红包id*/
    long[] redPacketIds;
    /**
     * Raw amount string from the order detail; onActivityResult parses it with Double.parseDouble,
     * so showOrderInfo must have run before a coupon result arrives.
     */
    private String totalAmount;
    /**
     * Passed unchanged as the mode argument of UPPayAssistEx.startPay.
     */
    private final String unionPayMode = "00";//银联支付的模式


    /**
     * The three channel flags are set by showPrePay; setPayChannelsVisibility changes only the
     * checkboxes whose flag is true, so a disabled channel keeps the visibility the layout gives
     * it.
     */
    private boolean aliPayEnabled;
    private boolean wechatPayEnabled;
    private boolean unionPayEnabled;
    /**
     * Stays null until the first WeChat payment, which is the only caller of registerPayReceiver.
     */
    private PayResultReceiver payResultReceiver;

    /**
     * The null check makes this idempotent, so repeated WeChat attempts reuse one receiver instead
     * of registering it again.
     */
    private void registerPayReceiver() {
        if (payResultReceiver != null) {
            return;
        }
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.activityDeadAction);
        // Android 13 起传入 RECEIVER_NOT_EXPORTED，只接收本应用发出的广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            IntelligentTravelPayActivity.this.registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            IntelligentTravelPayActivity.this.registerReceiver(payResultReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if a receiver was registered; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    /**
     * 微信接口IWXAPI
     */
    private IWXAPI wxApi;
    /**
     * Holds the most recent WeChat pay response from the server.
     */
    private PayBean payBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intelligent_travel_pay;
    }

    /**
     * Fires the order-detail and pre-pay requests together without waiting on either; each
     * callback fills its own part of the screen.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        viewTitle.setTitle("行程支付");
        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, new HomeExitClickListener2(this));

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");

        presenter.queryOrderDetail(orderId);
        presenter.createPrePay(orderId);
    }

    /**
     * Hides the content and shows the error view; tapping it in onClick retries only
     * queryOrderDetail, not createPrePay.
     */
    @Override
    public void showPayLoading() {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.errorView, R.id.tvInstantOrderAllFee,
            R.id.cbAliPay, R.id.cbWeChatPay, R.id.cbUnionPay, R.id.viewThirdPay, R.id.paySubmit})
    @Override
    public void onClick(View v) {
        // A checkbox click stores its channel code in payType and then enforces a single
        // selection; paySubmit sends whatever payType currently holds. Clicks on viewThirdPay fall
        // through to default.
        switch (v.getId()) {
            case R.id.errorView:
                errorView.setVisibility(View.GONE);
                getPresenter().queryOrderDetail(orderId);
                break;
            case R.id.cbAliPay://支付宝
                payType = 1;
                selectPayChannel(cbAliPay);
                break;
            case R.id.cbWeChatPay://微信
                payType = 2;
                selectPayChannel(cbWeChatPay);
                break;
            case R.id.cbUnionPay://银联
                payType = 3;
                selectPayChannel(cbUnionPay);
                break;
            case R.id.paySubmit:
                requestPayment(payType);
                break;
            case R.id.tvInstantOrderAllFee:
                // Expands or collapses the per-trip fee list and swaps the arrow icon to match the
                // new state.
                if (rgInstantCarFeeDetail.getVisibility() == View.VISIBLE) {
                    rgInstantCarFeeDetail.setVisibility(View.GONE);
                    AppUtils.setCompoundDrawable(this,
                            tvInstantOrderAllFee, R.mipmap.icon_instant_order_down, 3);
                } else {
                    rgInstantCarFeeDetail.setVisibility(View.VISIBLE);
                    AppUtils.setCompoundDrawable(this,
                            tvInstantOrderAllFee, R.mipmap.icon_instant_order_up, 3);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Handles a reused instance receiving a new order: it replaces orderId and re-runs both
     * queries only when the extra is non-empty; otherwise it reports to Bugly and keeps the
     * previous orderId.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        viewTitle.setTitle("行程支付");
        viewTitle.setLeftButtonIcon(R.mipmap.icon_newback, new HomeExitClickListener(this));
        String orderId = intent.getStringExtra("orderId");
        if (!TextUtils.isEmpty(orderId)) {
            this.orderId = orderId;
            presenter.queryOrderDetail(this.orderId);
            presenter.createPrePay(this.orderId);
        } else {
            CrashReport.postCatchedException(new RuntimeException("Empty orderId"));
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key "payNumber" must match the one written in onSaveInstanceState; an absent key
        // falls back to Alipay (1).
        this.payType = savedInstanceState.getInt("payNumber", DEFAULT_PAY_TYPE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("payNumber", payType);
    }

    /**
     * Shows the tapped station label's full text as a short toast.
     */
    private View.OnClickListener toastClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof TextView) {
                Toast.makeText(v.getContext(), ((TextView) v).getText(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Parses the order amount with Double.parseDouble, so a null or non-numeric value throws here.
     * The detail rows are rebuilt only when the amount is above zero: "12.50" gives 12.5 and
     * rebuilds them, while "0" skips the block and leaves any earlier rows in place.
     */
    @Override
    public void showOrderInfo(IntelligentOrderInfoBean bean) {
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        String plateNo = bean.getPlateNo();
        String orderNo = bean.getOrderCode();
        String stationStart = bean.getOrderStartTime();

        /*获取订单详情列表*/
        List<IntelligentOrderInfoChildsBean> payInfoList = bean.getOrderChilds();

        final double compensate = Double.parseDouble(bean.getOrderAmount());
        if (compensate > 0) {
            // Clears earlier rows so a repeated call, for example after onNewIntent, does not
            // append duplicates.
            if (rgInstantCarFeeDetail.getChildCount() > 0) {
                rgInstantCarFeeDetail.removeAllViews();
            }
            // Each row is inflated with attachToRoot false so that the group's layout params
            // apply, then added explicitly below.
            for (IntelligentOrderInfoChildsBean childs : payInfoList) {
                /*手动创建布局*/
                View flowView = LayoutInflater.from(this).inflate(
                        R.layout.layout_intelligent_pay_detail, rgInstantCarFeeDetail, false);
                TextView txtStart = (TextView) flowView.findViewById(R.id.intelligent_txtStationStart);
                TextView txtEnd = (TextView) flowView.findViewById(R.id.intelligent_txtStationEnd);
                final TextView tvInstantOrderFee = (TextView) flowView.findViewById(R.id.orderAmount);
                /*赋值*/
                txtStart.setText(childs.getStartPoint());
                txtStart.setOnClickListener(toastClickListener);
                txtEnd.setText(childs.getEndPoint());
                txtEnd.setOnClickListener(toastClickListener);
                // Prefixes the yuan sign U+00A5 to each child trip's amount.
                tvInstantOrderFee.setText("\u00a5" + childs.getOrderAmount());
                /*添加item*/
                rgInstantCarFeeDetail.addView(flowView);
            }
        }
        // Stores the amount as a string for the coupon arithmetic in onActivityResult.
        this.totalAmount = bean.getOrderAmount();
        planNo.setText(orderNo);
        carNo.setText(plateNo);
        createTime.setText(stationStart);
        tvInstantOrderAllFee.setText(totalAmount);
        payForInfact.setText("实付:¥" + totalAmount);
    }


    @Override
    protected PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }


    /**
     * Registers the receiver before sending the request so the result broadcast can be caught. The
     * request copies the server-signed fields from the PayBean into a PayReq, and sendReq hands it
     * to the WeChat app.
     */
    public void startWechatPay(PayBean payBean1) {
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        registerPayReceiver();
        this.payBean = payBean1;
        PayReq req = new PayReq();
        req.appId = payBean1.getAppid();
        req.partnerId = payBean1.getPartnerid();
        req.prepayId = this.payBean.getPrepayid();
        req.nonceStr = this.payBean.getNoncestr();
        req.timeStamp = this.payBean.getTimestamp();
        req.packageValue = this.payBean.getPackageStr();
        req.sign = this.payBean.getSign();
        toastS("正在调起微信支付...");
        wxApi.sendReq(req);
    }

    /**
     * 使用支付宝或银联进行支付
     */
    private void startThirdPay(String sign) {
        if (payType == 1) {//表示使用支付宝进行支付
            final String orderInfo = sign;
            // 完整的符合支付宝参数规范的订单信息
            Runnable payRunnable = new AlipayPayRunnable(this, orderInfo);
// 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 3) {//银联
            UPPayAssistEx.startPay(IntelligentTravelPayActivity.this, null, null, sign, unionPayMode);
        }
    }


    /**
     * A paymentStatus of 1 skips every payment SDK and opens the order detail, with orderId parsed
     * to a long (0 if it cannot be parsed). Otherwise each channel takes a different field:
     * urlData for Alipay, the whole bean for WeChat and tn for UnionPay.
     */
    @Override
    public void showPayInfo(final PayBean bean) {
        if (bean.getPaymentStatus() == 1) {//直接放行
            startActivity(InstantOrderDetailActivity.createIntent(NumberUtils.parseLong(orderId, 0L), AppConstants.modeFive));
        } else {//调第三方支付
            if (payType == 1) {
                startThirdPay(bean.getUrlData());
            } else if (payType == 2) {
                startWechatPay(bean);
            } else if (payType == 3) {
                startThirdPay(bean.getTn());
            }
        }
    }

    /**
     * Builds the intent whose "orderId" extra init and onNewIntent read.
     */
    public static Intent newIntent(String orderId, int next) {
        Intent intent = new Intent(GlobalContext.getInstance(), IntelligentTravelPayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("next", next);
        return intent;
    }


    /**
     * Any non-null result opens the order detail; the result's content is not checked.
     */
    @Override
    public void showPayCallback(BaseResult<PayCallBackBean> result) {
        if (result != null) {
            startActivity(InstantOrderDetailActivity.createIntent(NumberUtils.parseLong(orderId, 0L), AppConstants.modeFive));
        }
    }

    /**
     * 根据预支付信息设置可用的支付方式与优惠券状态
     */
    @Override
    public void showPrePay(final IntelligentPrePayBean result) {
        aliPayEnabled = result.isAliPay();
        unionPayEnabled = result.isUnionPay();
        wechatPayEnabled = result.isWechatPay();
        setPayChannelsVisibility(View.VISIBLE);
        boolean couponPayement = result.isCoinPay();
        if (!couponPayement) {
            tvSelectRedPacketsForPay.setText("暂无可用优惠券");
            tvSelectRedPacketsForPay.setEnabled(false);
        } else {
            if (result.getUsableCoins() != null && result.getUsableCoins().size() > 0) {
                tvSelectRedPacketsForPay.setText("有优惠券可用");
                tvSelectRedPacketsForPay.setEnabled(true);
                tvSelectRedPacketsForPay.setOnClickListener(new RedPacketSelectClickListener(this, result));
            } else {
                tvSelectRedPacketsForPay.setText("暂无可用优惠券");
                tvSelectRedPacketsForPay.setEnabled(false);
            }
        }
    }

    /**
     * 显示/隐藏区域View
     */
    public void setPayChannelsVisibility(int visibility) {
        viewThirdPay.setVisibility(visibility);
        if (aliPayEnabled) {
            cbAliPay.setVisibility(visibility);
        }
        if (wechatPayEnabled) {
            cbWeChatPay.setVisibility(visibility);
        }
        if (unionPayEnabled) {
            cbUnionPay.setVisibility(visibility);
        }
    }

    /**
     * Unchecks all three boxes and then checks one, so exactly one stays checked even though they
     * are CheckBoxes rather than radio buttons.
     */
    private void selectPayChannel(CheckBox checkBox) {
        cbAliPay.setChecked(false);
        cbWeChatPay.setChecked(false);
        cbUnionPay.setChecked(false);
        checkBox.setChecked(true);
    }

    /**
     * bankType carries the channel code; useCoins is null unless coupons were selected in
     * onActivityResult.
     */
    private void requestPayment(int payNumber) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("orderId", orderId);
        params.put("bankType", payNumber);
        params.put("useCoins", redPacketIds);
        presenter.createPayment(params);
    }

    /**
     * Rounds to cents, formats with the resource pattern and parses the result back. Locale.US
     * keeps '.' as the decimal separator so parseDouble accepts it. For example, 12.345 gives
     * Math.round(1234.5) = 1235, about 12.35 before formatting.
     */
    private double formatMoney(double money) {
        // 四舍五入到分，再按资源中的格式输出
        String formatStr = getResources().getString(R.string.order_money_only_double);
        return Double.parseDouble(String.format(Locale.US, formatStr, Math.round(money * 100) * 0.01));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 with RESULT_OK is the coupon picker. Null data means the selection was
        // cleared, so the ids are reset, the full amount is shown with a zero deduction and the
        // channels are shown again.
        if (resultCode == RESULT_OK && requestCode == 101) {
            if (data == null) {
                /**
                 * 还原处理
                 */
                this.redPacketIds = null;
                tvSelectRedPacketsForPay.setText("有优惠券可用");
                payForInfact.setText("实付:¥" + formatMoney(Double.parseDouble(totalAmount) - 0) + "元");
                tvInstantOrderCutDownMoney.setText("已抵扣¥0.00");
                setPayChannelsVisibility(View.VISIBLE);
            } else {
                // Caps the discount at the order total. With a total of "30", a coupon of 50
                // becomes 30, leaving 0 to pay and hiding the channels; a coupon of 10 leaves 20
                // to pay and keeps them shown. A discount of 0 leaves the ids and the payable text
                // unchanged.
                double redPacketsPay = data.getDoubleExtra("redPacketsPay", 0D);
                /*将优惠金额设置在左边*/
                if (redPacketsPay >= Double.parseDouble(totalAmount)) {
                    redPacketsPay = Double.parseDouble(totalAmount);
                }
                tvSelectRedPacketsForPay.setText("-" + redPacketsPay + "元");
                tvInstantOrderCutDownMoney.setText("已抵扣¥" + redPacketsPay);
                if (redPacketsPay > 0) {//有选择优惠卷
                    /**
                     * 返回优惠卷列表
                     */
                    redPacketIds = data.getLongArrayExtra("redPacketsPayIdArray");
                    /*优惠金额大于订单金额*/
                    if (redPacketsPay >= Double.parseDouble(totalAmount)) {
                        payForInfact.setText("实付:¥" + formatMoney(Double.parseDouble(totalAmount) - redPacketsPay) + "元");
                        setPayChannelsVisibility(View.GONE);
                    } else {
                        payForInfact.setText("实付:¥" + formatMoney(Double.parseDouble(totalAmount) - redPacketsPay) + "元");
                        setPayChannelsVisibility(View.VISIBLE);
                    }
                }
            }
        }
        //处理银联支付结果
        if (data == null || TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        // Success with result_data is confirmed with the server through queryPayCallback using
        // tradeType 3; success without it only shows a toast. "fail" and "cancel" show toasts, and
        // any other value is ignored.
        if (payResult.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                //结果result_data为成功时，去商户后台查询一下再展示成功
                String result = data.getExtras().getString("result_data");
                try {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("results", result);
                    params.put("bankType", payType);
                    params.put("orderId", orderId);
                    params.put("tradeType", 3);
                    presenter.queryPayCallback(params);
                } catch (Exception e) {

                }
            } else {
                toastS("未收到支付信息，建议确认是否支付成功");
            }
        } else if (payResult.equalsIgnoreCase("fail")) {
            toastS("支付失败");
        } else if (payResult.equalsIgnoreCase("cancel")) {
            toastS("您取消了支付");
        }
    }

    Handler mHandler = new PayResultHandler(this);

    /**
     * Listens for AppConstants.activityDeadAction. Only a "code" extra equal to "0" triggers
     * queryPayCallback, with results set to true and the current payType; other codes are ignored.
     */
    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (!TextUtils.isEmpty(intent.getStringExtra("code")) && intent.getStringExtra("code").equals("0")) {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("results", true);
                    params.put("bankType", payType);
                    params.put("orderId", orderId);
                    params.put("tradeType", 3);
                    presenter.queryPayCallback(params);
                }
            }
        }
    }
}
