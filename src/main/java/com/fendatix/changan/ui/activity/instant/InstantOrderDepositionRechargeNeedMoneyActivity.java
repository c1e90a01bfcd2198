/*
 * Pays the amount a customer must add to the deposit account through Alipay, WeChat or UnionPay,
 * with UnionPay hidden in init. The channel picked in onClick is kept in payType, and confirm
 * sends a pay request to the presenter. The PayBean handed back to showPayResult is routed to an
 * Alipay thread, the UnionPay SDK or a WeChat PayReq. UnionPay results return through
 * onActivityResult and WeChat results through a registered broadcast receiver; both report success
 * to presenter.recharge. onPayStart and onPayEnd then close the screen, directly, after a delayed
 * dialog, with an OK result, or after a settle request.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.payment.OrderPayPresenter;
import com.fendatix.changan.payment2.PayView;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.widget.CustomTransparentTitleView;
import com.fendatix.common.support.EventBusHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import lib.dialog.loading.LoadingDialog;

import java.util.HashMap;

public class InstantOrderDepositionRechargeNeedMoneyActivity extends DkBaseActivity<PayView, OrderPayPresenter> implements PayView, View.OnClickListener {

    @Bind(R.id.view_title)
    CustomTransparentTitleView mTitle;

    //区分普通充值还是事件充值
    private int eventTag;

    @Bind(R.id.tvLeftDepositionMoney)
    TextView tvLeftDepositionMoney;

    @Bind(R.id.tvInstantOrderDepositionNeedRecharge)
    TextView tvInstantOrderDepositionNeedRecharge;

    @Bind(R.id.cbAliPay)
    CheckBox cbAliPay;

    @Bind(R.id.cbWeChatPay)
    CheckBox cbWeChatPay;

    @Bind(R.id.cbUnionPay)
    CheckBox cbUnionPay;

    @Bind(R.id.btnSurePay)
    Button btnSurePay;
    /**
     * bankType values sent to the server; UnionPay uses 3 inline.
     */
    private static final int ALI_PAY_TYPE = 1;
    private static final int WECHAT_PAY_TYPE = 2;

    private PayResultReceiver payResultReceiver;
    private PayBean payBean;
    private IWXAPI wxApi;
    /**
     * cstId and orderType are read once in init and reused in every request map.
     */
    long cstId;
    int orderType;
    private double needRechargeMoney;
    private double freezeTotalDeposition;

    /**
     * Alipay stays the channel until the user taps another checkbox, so confirming straight away
     * pays by Alipay.
     */
    int payType = ALI_PAY_TYPE;

    private final String unionPayMode = "00";
    private LoadingDialog loadingDialog;


    /**
     * Event variant: it sets eventTag but not freezeTotalDeposition, which init then reads as 0.
     */
    public static Intent buildEventRechargeIntent(double needRechargeMoney, double leftDepositionMoney, long cstId, int eventTag, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderDepositionRechargeNeedMoneyActivity.class);
        intent.putExtra("needRechargeMoney", needRechargeMoney);
        intent.putExtra("leftDepositionMoney", leftDepositionMoney);
        intent.putExtra("cstId", cstId);
        intent.putExtra("eventTag", eventTag);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    /**
     * Normal variant: there is no eventTag extra, so init reads 0 and onPayEnd takes the settle
     * branch, with freezeTotalDeposition as the amount.
     */
    public static Intent buildRechargeIntent(double needRechargeMoney, long cstId, double freezeTotalDeposition, double leftDepositionMoney, int orderType) {
        Intent intent = new Intent(GlobalContext.getInstance(), InstantOrderDepositionRechargeNeedMoneyActivity.class);
        intent.putExtra("needRechargeMoney", needRechargeMoney);
        intent.putExtra("cstId", cstId);
        intent.putExtra("leftDepositionMoney", leftDepositionMoney);
        intent.putExtra("freezeTotalDeposition", freezeTotalDeposition);
        intent.putExtra("orderType", orderType);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(false).fitsSystemWindows(false).transparentStatusBar().init();
        mTitle.setTitle("现金支付");
        mTitle.setLeftButtonIcon(R.mipmap.icon_white_back, new InstantOrderDepositionTitleBackListener(this));
        // 支付宝、微信可见，银联隐藏
        cbAliPay.setVisibility(View.VISIBLE);
        cbWeChatPay.setVisibility(View.VISIBLE);
        cbUnionPay.setVisibility(View.GONE);
        // Only the value 1 changes behaviour, in submitPayment and onPayEnd; 0 and every other
        // value count as a normal recharge.
        eventTag = getIntent().getIntExtra("eventTag", 0);
        cstId = getIntent().getLongExtra("cstId", 0);
        orderType = getIntent().getIntExtra("orderType", AppConstants.modeOne);
        needRechargeMoney = getIntent().getDoubleExtra("needRechargeMoney", 0);
        freezeTotalDeposition = getIntent().getDoubleExtra("freezeTotalDeposition", 0);
        // String.valueOf on a double prints 50.0 for an amount of 50.
        tvInstantOrderDepositionNeedRecharge.setText(String.valueOf(needRechargeMoney));
        // The balance is only shown, not stored, so no request uses it.
        tvLeftDepositionMoney.setText("押金账户可用余额：" + getIntent().getDoubleExtra("leftDepositionMoney", 0) + "元");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instant_order_deposition_recharge_need_money;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 接收不同平台的返回值
         **/
        if (data == null || TextUtils.isEmpty(data.getExtras().getString("pay_result")))
            return;
        // Reached only with a non-empty pay_result. It is compared case-insensitively, and any
        // value other than success, fail or cancel is ignored.
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            // On success without result_data, nothing is sent and the user is told to check
            // whether the payment went through.
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("results", result);
                    // payType is whatever channel is selected when the result arrives.
                    params.put("bankType", payType);
                    params.put("orderType", orderType);
                    presenter.recharge(params);
                } catch (Exception e) {
                }
            } else {
                toastL("未收到支付信息，建议确认是否支付成功");
            }
        } else if (payResult.equalsIgnoreCase("fail")) {
            toastL("支付失败");
        } else if (payResult.equalsIgnoreCase("cancel")) {
            toastL("您取消了支付");
        }
    }

    @Override
    @OnClick({R.id.cbAliPay, R.id.cbUnionPay, R.id.cbWeChatPay, R.id.btnSurePay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cbAliPay:
                // Each checkbox tap sets payType and makes that box the only checked one.
                payType = ALI_PAY_TYPE;
                selectPayChannel(cbAliPay);
                break;
            case R.id.cbWeChatPay:
                payType = WECHAT_PAY_TYPE;
                selectPayChannel(cbWeChatPay);
                break;
            case R.id.cbUnionPay:
                payType = 3;
                selectPayChannel(cbUnionPay);
                break;
            case R.id.btnSurePay:
                submitPayment();
                break;
        }
    }

    /**
     * Clears all three boxes before checking the given one, so they behave as a radio group even
     * when checkBox was already checked.
     */
    private void selectPayChannel(CheckBox checkBox) {
        cbAliPay.setChecked(false);
        cbWeChatPay.setChecked(false);
        cbUnionPay.setChecked(false);
        checkBox.setChecked(true);
    }

    private void submitPayment() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("app", "android" + GlobalContext.getInstance().getVersionCode());
        params.put("bankType", payType);
        params.put("bizType", 4);
        params.put("money", needRechargeMoney);
        params.put("payType", 2);
        // The customer id travels as extendData.
        params.put("extendData", cstId);
        params.put("orderType", orderType);
        // eventTag is sent only for the value 1; normal recharges omit the key.
        if (eventTag == 1) {
            params.put("eventTag", eventTag);
        }
        presenter.pay(params);
    }

    @Override
    public void showPayResult(PayBean data) {
        // Dispatches on the current payType: Alipay reads getUrlData, UnionPay reads getTn and
        // WeChat uses the whole bean, while any other payType does nothing.
        switch (payType) {
            case ALI_PAY_TYPE:
                launchPay(data.getUrlData());
                break;
            case WECHAT_PAY_TYPE:
                startWechatPay(data);
                break;
            case 3:
                launchPay(data.getTn());
                break;
        }
    }

    public void startWechatPay(PayBean data) {
        // A new WXAPI instance is created and registered on every WeChat payment and replaces any
        // earlier one.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The receiver is registered before sendReq so the result broadcast has a listener; later
        // payments reuse the first receiver.
        registerResultReceiver();
        payBean = data;

        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.packageValue = payBean.getPackageStr();
        request.sign = payBean.getSign();
        toastL("正在调起微信支付...");
        wxApi.sendReq(request);
    }

    private void registerResultReceiver() {
        // 已注册时不重复注册，避免重复提交充值结果
        if (payResultReceiver != null)
            return;
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConstants.activityDeadAction);
        // RECEIVER_NOT_EXPORTED exists from API 33 and stops broadcasts from other apps reaching
        // the receiver; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if startWechatPay registered a receiver; nulling the field prevents a
        // second unregister of the same receiver.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 接收支付结果广播，code为0时向服务器提交充值结果
     */
    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent data) {
            if (data != null) {
                // A missing or empty code is ignored. Only the exact string 0 triggers recharge,
                // with results set to true rather than platform data.
                if (!TextUtils.isEmpty(data.getStringExtra("code")))
                    if (data.getStringExtra("code").equals("0")) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("access_token", GlobalContext.getInstance().getUserToken());
                        params.put("results", true);
                        params.put("bankType", payType);
                        params.put("orderType", orderType);
                        presenter.recharge(params);
                    }
            }
        }
    }

    private void launchPay(String data) {
        if (payType == ALI_PAY_TYPE) {
            // The Alipay task runs on a new thread rather than the UI thread; this class does not
            // handle its outcome directly.
            Runnable payRunnable = new PaymentTaskRunnable(InstantOrderDepositionRechargeNeedMoneyActivity.this, data);
            // 启动线程
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 3) {
            // The UnionPay SDK reports back through onActivityResult with a pay_result extra.
            UPPayAssistEx.startPay(this, null, null, data, unionPayMode);
        }
    }

    @Override
    public void onPayStart() {
        // For orderType modeOne, a non-cancelable dialog appears and FinishDelayRunnable is posted
        // to run after 5,000 ms. Other order types post the finish event and close at once.
        if (orderType == AppConstants.modeOne) {
            showCreatingOrderDialog();
            // This local Handler is separate from the mHandler field.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new FinishDelayRunnable(this), 5_000);
        } else {
            EventBusHelper.post("finishInstantOrderFreezeFreezeDepositionActivity");
            finish();
        }
    }

    private void showCreatingOrderDialog() {
        // The dialog is built once and reused, so repeated calls show the same instance.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).setMessage("支付成功，正在创建订单").create();
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    final void dismissCreatingOrderDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    Handler mHandler = new PaymentResultHandler(this);

    @Override
    public void onPayEnd() {
        // Event recharges return RESULT_OK to the caller. Normal ones ask the presenter to settle
        // freezeTotalDeposition for this customer and order type.
        if (eventTag == 1) {
            setResult(RESULT_OK);
            finish();
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("access_token", GlobalContext.getInstance().getUserToken());
            params.put("cstId", cstId);
            params.put("amount", freezeTotalDeposition);
            params.put("orderType", orderType);
            presenter.settle(params);
        }
    }

    @Override
    protected OrderPayPresenter createPresenter() {
        return new OrderPayPresenter();
    }
}
