/*
 * Runs a deposit top-up screen. The user picks a preset amount and can cover part or all of it
 * from the commission balance. The remainder goes through a third-party channel chosen by
 * checkbox. surePay checks the amount range, and requestPay sends the order through presenter.pay.
 * The presenter answers in showPayStatus, which either finishes at once when nothing remains or
 * starts the channel named by payType. Channel results come back either as a broadcast (the WeChat
 * path) or in onActivityResult, and both call presenter.recharge. depositMoney,
 * commissionDeduction, remainMoney and payType are shared fields: listeners write them and the
 * payment steps read them later.
 */
package com.fendatix.changan.ui.activity.order;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayBean;
import com.fendatix.changan.payment.RechargePresenter;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.payment2.PayStatusView;
import com.fendatix.changan.widget.CustomTitleView;
import com.fendatix.changan.widget.FlowRadioGroup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements PayStatusView so the presenter created in createPresenter can report the order result
 * back through showPayStatus.
 */
public class RechargeDepositionActivity extends DkBaseActivity<PayStatusView, RechargePresenter> implements PayStatusView {


    /**
     * 选择支付宝
     */
    private static final int ALI_PAY_TYPE = 1;
    /**
     * 选择微信
     */
    private static final int WECHAT_PAY_TYPE = 2;
    @Bind(R.id.flowRgDeposition)
    FlowRadioGroup flowRgDeposition;
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.etRechargeDeposition)
    EditText etRechargeDeposition;
    @Bind(R.id.tvCommissionLeftMoney)
    TextView tvCommissionLeftMoney;
    @Bind(R.id.cbCheckCommissionLeftMoney)
    CheckBox cbCheckCommissionLeftMoney;
    @Bind(R.id.linearForThirdPay)
    LinearLayout linearForThirdPay;
    @Bind(R.id.cbAliPay)
    CheckBox cbAliPay;
    @Bind(R.id.cbWeChatPay)
    CheckBox cbWeChatPay;
    @Bind(R.id.cbUnionPay)
    CheckBox cbUnionPay;
    /**
     * Comes from the "userLeftMoney" extra and defaults to 0.0. A value of zero or less disables
     * the balance checkbox.
     */
    private double commissionLeftMoney;
    /**
     * 充值按钮金额
     */
    double depositMoney = 1000;
    /**
     * 佣金账户使用的金额
     */
    double commissionDeduction = 0;
    /**
     * 从网络获取的订单信息
     */
    private PayBean payBean;
    /**
     * 微信支付API
     */
    private IWXAPI wxApi;
    /**
     * <p>
     * bankType
     */
    int payType = ALI_PAY_TYPE;

    /**
     * The part still owed after the balance deduction. Only updateCommissionDeduction recomputes
     * it, and a value above 0 means a third-party channel is needed.
     */
    double remainMoney = 0;
    /**
     * Null until registerPayReceiver first runs. A non-null value means it is registered and must
     * be unregistered in onDestroy.
     */
    private PayResultReceiver payResultReceiver;
    private final String unionPayMode = "00";

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback,
                (CustomTitleView.CustomTitleLeftClickListener) view -> finish());
        mTitle.setTitle("充值");
        cbAliPay.setVisibility(View.VISIBLE);
        cbWeChatPay.setVisibility(View.VISIBLE);
        // The UnionPay checkbox starts hidden, so only the Alipay and WeChat clicks can set
        // payType here.
        cbUnionPay.setVisibility(View.GONE);
        setListeners();
        // Runs after the listeners are attached; it also preselects the first amount.
        initAmountView();
    }

    /**
     * 提交充值请求
     */
    private void requestPay() {
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("app", "android" + GlobalContext.getInstance().getVersionCode());
        // bankType is sent only when part of the amount is left for a third-party channel. A
        // payment fully covered by the balance sends no channel.
        if (remainMoney > 0)
            params.put("bankType", payType);
        params.put("useBalance", cbCheckCommissionLeftMoney.isChecked());

        params.put("bizType", 4);
        params.put("money", depositMoney);
        // bizType and payType are fixed values; the chosen channel travels separately in bankType.
        params.put("payType", 2);

        presenter.pay(params);
    }

    private void initAmountView() {
        commissionLeftMoney = getIntent().getDoubleExtra("userLeftMoney", 0.0);
        // The double is concatenated as is, so a balance of 300 shows as "余额¥300.0".
        tvCommissionLeftMoney.setText("余额¥" + commissionLeftMoney);
        // The checked-change listener is attached only when there is a positive balance. Otherwise
        // the checkbox stays disabled and never drives a deduction.
        if (commissionLeftMoney > 0) {
            cbCheckCommissionLeftMoney.setEnabled(true);
            cbCheckCommissionLeftMoney.setOnCheckedChangeListener(new RechargeCheckedListener(this));
        } else cbCheckCommissionLeftMoney.setEnabled(false);
        // Seven entries, one button each; the last one is inflated but hidden.
        int[] amountSettings = new int[]{1000, 2000, 3000, 5000, 8000, 10000, 3};

        for (int i = 0; i < amountSettings.length; i++) {

            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.rb_coupon, flowRgDeposition, false);
            rb.setText("¥" + amountSettings[i]);
            // The button id is the amount itself, so the group's checked id reads directly as a
            // value such as 2000.
            rb.setId(amountSettings[i]);
            // Index 6 is the last entry, so only that button is hidden.
            if (i == 6)
                rb.setVisibility(View.GONE);
            flowRgDeposition.addView(rb);
        }
        // The listener is set before the toggle below, so that initial selection also reaches it.
        flowRgDeposition.setOnCheckedChangeListener(new DepositionCheckedListener(this));
        RadioButton radioButton = (RadioButton) flowRgDeposition.getChildAt(0);
        // Checks the first button (1000), which matches the initial depositMoney.
        radioButton.toggle();
    }

    private void setListeners() {
        etRechargeDeposition.addTextChangedListener(new DepositionTextWatcher(this));
        // Each channel click stores its code in payType first, then selectPayType makes that
        // checkbox the only one checked.
        cbAliPay.setOnClickListener(v -> {
            payType = 1;
            selectPayType(cbAliPay);
        });
        cbWeChatPay.setOnClickListener(v -> {
            payType = 2;
            selectPayType(cbWeChatPay);
        });
        cbUnionPay.setOnClickListener(v -> {
            payType = 3;
            selectPayType(cbUnionPay);
        });
    }

    /**
     * 注册支付结果广播
     */
    private void registerPayReceiver() {
        // Prevents a second registration when startWeChatPay runs again for a retry.
        if (payResultReceiver != null) {
            return;
        }
        payResultReceiver = new PayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AppConstants.activityDeadAction);
        // Android 13 起传入 RECEIVER_NOT_EXPORTED，只接收本应用发出的广播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(payResultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(payResultReceiver, intentFilter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    /**
     * Handles the WeChat result broadcast. Only a "code" extra equal to "0" triggers recharge,
     * with results set to true; any other code is ignored without a message.
     */
    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != intent && !TextUtils.isEmpty(intent.getStringExtra("code"))
                    && intent.getStringExtra("code").equals("0")) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("access_token", GlobalContext.getInstance().getUserToken());
                params.put("results", true);
                // payType is read when the broadcast arrives, so it reflects the channel selected
                // at that moment.
                params.put("bankType", payType);
                presenter.recharge(params);
            }
        }
    }

    /**
     * Built with the application context from GlobalContext; the caller starts it. The balance is
     * passed as the "userLeftMoney" extra.
     */
    public static Intent newIntent(double commissionLeftMoney) {
        Intent intent = new Intent(GlobalContext.getInstance(), RechargeDepositionActivity.class);
        intent.putExtra("userLeftMoney", commissionLeftMoney);
        return intent;
    }

    @Override
    protected RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    /**
     * 选择支付方式
     */
    private void selectPayType(CheckBox checkBox) {
        cbAliPay.setChecked(false);
        cbWeChatPay.setChecked(false);
        cbUnionPay.setChecked(false);
        checkBox.setChecked(true);
    }

    /**
     * 调用微信支付
     */
    public void startWeChatPay(PayBean payBean) {
        // A new API instance is created on every payment attempt.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");//微信支付注册
        // The receiver is registered before sendReq, so the result broadcast has a listener
        // waiting.
        registerPayReceiver();//注册广播，接收支付结果
        this.payBean = payBean;
        PayReq req = new PayReq();//发出支付请求需要的基本条件
        req.appId = this.payBean.getAppid();
        req.partnerId = this.payBean.getPartnerid();
        req.prepayId = this.payBean.getPrepayid();
        req.nonceStr = this.payBean.getNoncestr();
        req.timeStamp = this.payBean.getTimestamp();
        req.packageValue = this.payBean.getPackageStr();
        req.sign = this.payBean.getSign();
        toastL("正在调起微信支付...");
        wxApi.sendReq(req);
    }

    /**
     * 如果选择了佣金账户支付的部分金额小于充值金额
     * payType用户选择第三方支付
     * 否则，充值成功，避免调第三方支付
     */
    @Override
    public void showPayStatus(PayBean data) {
        // Dispatches on payType. Type 1 passes data.getUrlData() to startThirdPay, type 2 hands
        // the whole bean to the WeChat SDK, and type 3 passes data.getTn(). Any other value does
        // nothing.
        if (remainMoney > 0) {
            switch (payType) {
                case ALI_PAY_TYPE:
                    startThirdPay(data.getUrlData());
                    break;
                case WECHAT_PAY_TYPE:
                    startWeChatPay(data);
                    break;
                case 3:
                    startThirdPay(data.getTn());
                    break;
                default:
                    break;
            }
        } else {
            // Nothing was left to pay, because the balance covered the full amount; the caller
            // receives RESULT_OK.
            toastS("充值成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_charge_deposition;
    }

    /**
     * 第三方支付选择部分的CheckBox状态改变和金额变换
     *
     * @param isChecked
     */
    final void updateCommissionDeduction(boolean isChecked) {
        // The deduction is the smaller of the balance and the deposit. With a deposit of 2000 and
        // a balance of 500, the deduction is 500, 1500 remains, and the channel section stays
        // visible. With a balance of 3000, the deduction is 2000, 0 remains, and the section is
        // hidden.
        if (isChecked) {
            if (commissionLeftMoney >= depositMoney) {
                commissionDeduction = depositMoney;
                linearForThirdPay.setVisibility(View.GONE);
            } else {
                commissionDeduction = commissionLeftMoney;
                linearForThirdPay.setVisibility(View.VISIBLE);
            }
            cbCheckCommissionLeftMoney.setText("-¥" + commissionDeduction);
        } else {
            // Unchecking drops the deduction to zero, so the full deposit falls to the third-party
            // channel.
            commissionDeduction = 0.0;
            cbCheckCommissionLeftMoney.setText(" ");
            linearForThirdPay.setVisibility(View.VISIBLE);
        }
        // Recomputed on every call, so it stays consistent with the latest amount and checkbox
        // state.
        remainMoney = depositMoney - commissionDeduction;
    }

    @OnClick(R.id.btnSurePay)
    protected void surePay() {
        // The range is 1 to 10000 inclusive; amounts outside it are refused before any request is
        // sent.
        if (depositMoney < 1) {
            toastL("请至少充值1元");
            return;
        }
        if (depositMoney > 10000) {
            toastL("最多一次充值10000元");
            return;
        }
        requestPay();
    }

    Handler mHandler = new PayResultHandler(this);

    /**
     * 调用第三方支付
     *
     * @param urlData
     */
    private void startThirdPay(String urlData) {
        // Type 1 runs PayRunnable on a new background thread with the order string. Type 3 opens
        // the UnionPay plugin with the transaction number in urlData.
        if (payType == 1) {
            PayRunnable payRunnable = new PayRunnable(this, urlData);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 3) {
            UPPayAssistEx.startPay(this, null, null, urlData, unionPayMode);
        }
    }

    /**
     * 支付查询返回，若有结果才调用充值接口，否则提示未收到信息
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early when there is no data or the "pay_result" extra is empty, so results
        // without that extra are ignored.
        if (data == null || TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        // The status is matched without regard to case against success, fail and cancel; any other
        // value shows nothing.
        if (payResult.equalsIgnoreCase("success")) {
            // 支付成功后，extra中如果存在result_data，取出提交
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    Map<String, Object> params = new HashMap<String, Object>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    // Unlike the broadcast path, which sends true, "results" here carries the
                    // returned result_data string.
                    params.put("results", result);
                    params.put("bankType", payType);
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


}
