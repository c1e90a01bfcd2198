/*
 * Pays for a violation item: init loads the amount for the csvId extra, the user ticks one payment
 * box, and submit sends a payment request through PayPresenter. showBalance stores the amount;
 * showBalancePay starts the channel chosen by payType. Results return through onActivityResult or
 * a broadcast receiver, each asking the presenter for the final result, and onBalanceRefresh
 * closes the screen.
 */
package com.fendatix.changan.ui.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.account.PayPresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.account2.PaymentBalanceView;
import com.fendatix.changan.widget.CustomSmallHeightTitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;

/**
 * 功能: 我的违章支付
 */
public class MyViolationPayActivity extends DkBaseActivity<PaymentBalanceView, PayPresenter> implements
        View.OnClickListener, PaymentBalanceView {

    @Bind(R.id.title)
    CustomSmallHeightTitleView mTitle;
    @Bind(R.id.tvMoney)
    TextView tvMoney;
    @Bind(R.id.cbAliPay)
    CheckBox cbAliPay;
    @Bind(R.id.cbWeChatPay)
    CheckBox cbWeChatPay;
    @Bind(R.id.cbUnionPay)
    CheckBox cbUnionPay;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * csvId comes from the extra set by newIntent and is sent as "item"; money stays null until
     * showBalance sets it.
     */
    private String csvId;
    private Double money;

    private IWXAPI wxApi;

    /**
     * Values of payType; the value 3 is also used, set by the cbUnionPay click, with no constant.
     */
    private static final int ALIPAY_TYPE = 1;
    private static final int WECHAT_TYPE = 2;

    /**
     * Created by registerPayReceiver on the first WeChat payment and unregistered in onDestroy.
     */
    private PayResultReceiver payResultReceiver;
    private PayBean payBean;

    private final String unionPayMode = "00";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_violation_pay;
    }

    /**
     * payType starts at ALIPAY_TYPE, so submitting without ticking a box takes the payType-1 path.
     */
    Handler mHandler = new MyViolationPayResultHandler(this);
    int payType = ALIPAY_TYPE;

    /**
     * Called from startWeChatPay; a repeat attempt keeps the first receiver instead of registering
     * a second one.
     */
    private void registerPayReceiver() {
        // 只保留一个已注册的接收器
        if (payResultReceiver != null) {
            return;
        }
        payResultReceiver = new PayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AppConstants.activityDeadAction);
        // The overload taking RECEIVER_NOT_EXPORTED exists from API 33 and stops other apps
        // sending to the receiver; older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
    }

    /**
     * Sends the current payType as bankType and the amount stored by showBalance; the presenter
     * answers through showBalancePay.
     */
    private void requestPay() {
        HashMap<String, Object> paramCreat = new HashMap<>();
        paramCreat.put("access_token", GlobalContext.getInstance().getUserToken());
        paramCreat.put("app", "android" + GlobalContext.getInstance().getVersionCode());
        paramCreat.put("bankType", payType);
        paramCreat.put("bizType", 1);
        paramCreat.put("item", csvId);
        paramCreat.put("money", money);
        paramCreat.put("payType", 10);
        presenter.submitPayment(paramCreat);
    }


    /**
     * Reacts to AppConstants.activityDeadAction; only an intent whose "code" extra is exactly "0"
     * triggers a result query, with results set to true.
     */
    private class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null &&
                    !TextUtils.isEmpty(intent.getStringExtra("code")) &&
                    intent.getStringExtra("code").equals("0")) {
                HashMap<String, Object> paramCreat = new HashMap<>();
                paramCreat.put("access_token", GlobalContext.getInstance().getUserToken());
                paramCreat.put("results", true);
                paramCreat.put("bankType", payType);
                presenter.loadPayResult(paramCreat);
            }
        }
    }

    /**
     * Puts the item id under "csvId", the key init reads.
     */
    public static Intent newIntent(String csvId) {
        Intent intent = new Intent(GlobalContext.getInstance(), MyViolationPayActivity.class);
        intent.putExtra("csvId", csvId);
        return intent;
    }

    /**
     * Handles payType 1 and 3 only: 1 runs PayRunnable with the order string on a new thread, 3
     * passes the transaction number to UPPayAssistEx; any other value does nothing.
     */
    private void startPayment(final String payData) {
        if (payType == ALIPAY_TYPE) {
            PayRunnable payRunnable = new PayRunnable(MyViolationPayActivity.this, payData);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 3) {
            UPPayAssistEx.startPay(this, null, null, payData, unionPayMode);
        }
    }

    /**
     * Every path that calls finish, including the title back button and onBalanceRefresh, reports
     * RESULT_OK to the caller.
     */
    @Override
    public void finish() {
        this.setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new CustomSmallHeightTitleView.OnBackClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read before loadPayInfo so the request carries the id given to newIntent.
        csvId = getIntent().getStringExtra("csvId");
        mTitle.setTitle("帮我处理");
        cbAliPay.setVisibility(View.VISIBLE);
        cbWeChatPay.setVisibility(View.VISIBLE);
        // Only two choices are shown; onClick still handles cbUnionPay.
        cbUnionPay.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmit.setText("确认支付");
        tvSubmit.setBackgroundResource(R.drawable.btn_common_round_green_bg);
        presenter.loadPayInfo(csvId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns when there is no data or no "pay_result"; "success" with "result_data" sends
        // that data to loadPayResult, "success" without it shows a hint, and "fail" or "cancel"
        // show toasts, all compared ignoring case.
        if (data == null || TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    HashMap<String, Object> paramCreat = new HashMap<>();
                    paramCreat.put("access_token", GlobalContext.getInstance().getUserToken());
                    paramCreat.put("results", result);
                    paramCreat.put("bankType", payType);
                    presenter.loadPayResult(paramCreat);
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

    /**
     * Checkbox clicks only change the selection and payType; nothing is charged until tvSubmit
     * calls requestPay.
     */
    @OnClick({R.id.cbAliPay, R.id.cbUnionPay, R.id.cbWeChatPay, R.id.tvSubmit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cbUnionPay:
                selectPayCheckBox(cbUnionPay);
                payType = 3;
                break;
            case R.id.cbAliPay:
                selectPayCheckBox(cbAliPay);
                payType = ALIPAY_TYPE;
                break;
            case R.id.cbWeChatPay:
                selectPayCheckBox(cbWeChatPay);
                payType = WECHAT_TYPE;
                break;
            case R.id.tvSubmit:
                requestPay();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the receiver exists only after startWeChatPay has run.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    /**
     * Presenter callback; closing the screen goes through the overridden finish, so the caller
     * gets RESULT_OK.
     */
    @Override
    public void onBalanceRefresh() {
        Log.e("payBack", "支付回调成功");
        finish();
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }


    /**
     * Registers with the SDK and registers the result receiver before sending, so the result
     * broadcast can be caught; the PayReq fields are copied one to one from the PayBean.
     */
    public void startWeChatPay(PayBean payBean) {
        wxApi = WXAPIFactory.createWXAPI(this, null);
        //app注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        registerPayReceiver();
        this.payBean = payBean;

        PayReq req = new PayReq();
        req.appId = this.payBean.getAppid();
        req.partnerId = this.payBean.getPartnerid();
        req.prepayId = this.payBean.getPrepayid();
        req.nonceStr = this.payBean.getNoncestr();
        req.timeStamp = this.payBean.getTimestamp();
        req.packageValue = this.payBean.getPackageStr();
        req.sign = this.payBean.getSign();
        toastS("正在调起微信支付...");
        wxApi.sendReq(req);

    }

    /**
     * Unticks all three boxes and then ticks the given one, so exactly one stays checked.
     */
    private void selectPayCheckBox(CheckBox checkBox) {
        cbAliPay.setChecked(false);
        cbWeChatPay.setChecked(false);
        cbUnionPay.setChecked(false);
        checkBox.setChecked(true);
    }

    @Override
    public void showBalance(Double balance) {
        // Stored in money because requestPay sends this value.
        tvMoney.setText("¥" + balance);
        money = balance;
    }

    @Override
    public void showBalancePay(PayBean bean) {
        // Dispatches on the current payType: 3 passes the transaction number, 1 the order string
        // and 2 the whole bean; any other value is ignored.
        switch (payType) {
            case 3:
                startPayment(bean.getTn());
                break;
            case ALIPAY_TYPE:
                startPayment(bean.getUrlData());
                break;
            case WECHAT_TYPE:
                startWeChatPay(bean);
                break;
            default:
                break;
        }
    }
}
