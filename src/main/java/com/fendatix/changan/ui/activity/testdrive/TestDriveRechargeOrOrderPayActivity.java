/*
 * Lets the user either top up a deposit (type 2) or pay a test-drive order, choosing balance,
 * Alipay, WeChat or UnionPay, and hands each choice to OrderPresenter2. init reads the order id,
 * amount and type from the intent and picks a default pay mode. Checkbox clicks keep payMode in
 * step with a single ticked box, and the submit button builds a parameter map and sends it to the
 * presenter method for that mode. Presenter callbacks then start the payment SDKs. WeChat results
 * come back through a broadcast receiver and UnionPay results through onActivityResult, and both
 * are reported to the presenter with payType.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fendatix.changan.R;
import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.DeepOrderPriceBean;
import com.fendatix.changan.bean.WxPayBean;
import com.fendatix.changan.presenter3.OrderPresenter2;
import com.fendatix.changan.rxapp.DkBaseActivity;
import com.fendatix.changan.view2.PayOrderView;
import com.fendatix.changan.widget.CustomTitleView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;

/**
 * 押金充值或订单支付
 */
public class TestDriveRechargeOrOrderPayActivity extends DkBaseActivity<PayOrderView, OrderPresenter2> implements View.OnClickListener, PayOrderView {
    @Bind(R.id.view_title)
    CustomTitleView mTitle;
    @Bind(R.id.tvRechargeTxt)
    TextView tvRechargeTxt; //充值金额或支付金额的标题
    @Bind(R.id.tvNeedRecharge)
    TextView tvNeedRecharge;
    /**
     * Row holding the balance option. It is hidden for deposit top-ups, and for order payments
     * when the usable balance is not above the amount.
     */
    @Bind(R.id.linearLeftMoneyPayOrder)
    LinearLayout linearLeftMoneyPayOrder;
    @Bind(R.id.viewLeftMoneyLine)
    View viewLeftMoneyLine; //余额下面的分隔线
    @Bind(R.id.cbLeftMoney)
    CheckBox cbLeftMoney; //余额

    @Bind(R.id.cbAliPay)
    CheckBox cbAplipay; //支付宝
    @Bind(R.id.cbWeChat)
    CheckBox cbWeChat; //微信
    @Bind(R.id.cbUnion)
    CheckBox cbUnion; //银联

    /**
     * 支付宝支付 1
     */
    private static final int PAY_MODE_ALIPAY = 1;

    /**
     * 微信支付 2
     */
    private static final int PAY_MODE_WECHAT = 2;

    /**
     * Read from the "testDriveOrderBeanId" extra and defaults to 0 when that extra is missing.
     */
    private Long orderId; //订单Id
    /**
     * For top-ups this comes from the intent extra; for order payments showPayPrice replaces it
     * with the summed price.
     */
    private double amount;
    /**
     * Also sent as "type" in the submit map and passed to both confirmation calls.
     */
    int payType;//2: 押金充值，其他: 订单支付
    /**
     * Changed only in init and onClick. submitPay switches on it to pick the presenter call.
     */
    private int payMode = 0;//0：余额支付，1：支付宝支付，2：微信支付，3:银联支付
    /**
     * Passed unchanged to UnionPay as the environment argument of startPay.
     */
    private final String payEnvironment = "00";    // 环境区分 "01"测试环境 "00"正式环境

    /* 微信支付 */
    private IWXAPI wxApi;
    /**
     * Set in showWxPay; the receiver reads its csaId, so a WeChat result is only meaningful after
     * showWxPay has run.
     */
    private WxPayBean wxPayBean;
    /**
     * Created on the first WeChat submit; while it is non-null it is registered.
     */
    private PayResultReceiver payResultReceiver;

    /**
     * The null check makes repeated WeChat submits reuse one registration instead of adding
     * another receiver.
     */
    private void registerPayResultReceiver() {
        if (payResultReceiver != null) {
            return;
        }
        payResultReceiver = new PayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver listens only for AppConstants.activityDeadAction.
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
        // Unregisters only when a receiver was registered, because unregisterReceiver throws
        // IllegalArgumentException for an unregistered one.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    @Override
    public void showWxPay(WxPayBean wxPayBean) {
        this.wxPayBean = wxPayBean;
        PayReq request = new PayReq();
        request.appId = this.wxPayBean.getAppid();
        request.partnerId = this.wxPayBean.getPartnerid();
        request.prepayId = this.wxPayBean.getPrepayid();
        request.nonceStr = this.wxPayBean.getNoncestr();
        request.timeStamp = this.wxPayBean.getTimestamp();
        request.packageValue = this.wxPayBean.getPackageStr();
        request.sign = this.wxPayBean.getSign();
        toastS("正在调起微信支付...");
        wxApi.sendReq(request);
    }

    /**
     * Confirms a WeChat payment with the presenter; any code other than "0" leaves the order
     * unconfirmed here.
     */
    private class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("access_token", GlobalContext.getInstance().getAccessToken());
                map.put("csaId", wxPayBean.getCsaId());
                // isEmpty guards against a null code before equals. For example, code "0" submits
                // isSuccess true, while "-2" or a missing code does nothing.
                if (!TextUtils.isEmpty(intent.getStringExtra("code")) && intent.getStringExtra("code").equals("0")) {
                    map.put("isSuccess", true);
                    presenter.submitCommentOrder(map, payType);
                }
            }
        }
    }

    /* 银联支付 */
    public void startUnionPay(Activity act, String tn, String evn) {
        // tn is the transaction number delivered to showPayStatusText; UnionPay reports its
        // outcome through onActivityResult.
        UPPayAssistEx.startPay(act, null, null, tn, evn); // 启动Unionpay UI 控件
    }

    /* 支付结果处理 */
    Handler mHandler = new RechargePayResultHandler(this);

    /**
     * Puts no amount extra, so init reads amount as 0.0 for intents built here.
     */
    public static Intent newRechargeIntent(Long orderId, int type) {
        Intent intent = new Intent(GlobalContext.getInstance(), TestDriveRechargeOrOrderPayActivity.class);
        intent.putExtra("testDriveOrderBeanId", orderId);//测试驾驶订单Id
        intent.putExtra("type", type);//充值类型
        return intent;
    }

    public static Intent newPayIntent(Long orderId, double amount, int type) {
        Intent intent = new Intent(GlobalContext.getInstance(), TestDriveRechargeOrOrderPayActivity.class);
        intent.putExtra("testDriveOrderBeanId", orderId);//测试驾驶订单Id
        intent.putExtra("amount", amount);//充值金额
        intent.putExtra("type", type);//充值类型
        return intent;
    }

    /**
     * 提交支付
     */
    private void submitPay() {
        // The Alipay, WeChat and UnionPay branches share this map, while the balance branch passes
        // only orderId. With version code 42, "app" becomes "android42".
        HashMap<String, Object> map = new HashMap<>();
        map.put("access_token", GlobalContext.getInstance().getAccessToken());
        map.put("amount", amount);
        map.put("app", "android" + GlobalContext.getVersionCode());
        map.put("id", orderId);
        map.put("type", payType);
        switch (payMode) {
            case 0:   // 余额支付
                presenter.loadOrderDetail(orderId);
                break;
            case PAY_MODE_ALIPAY:   // 支付宝
                presenter.requestOrderInfo(map);
                break;
            case PAY_MODE_WECHAT:   // 微信支付
                // A fresh API object is made on each WeChat submit, and the receiver is registered
                // before the order request so the later result broadcast has a listener.
                wxApi = WXAPIFactory.createWXAPI(TestDriveRechargeOrOrderPayActivity.this, null);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                registerPayResultReceiver();
                presenter.fetchOrderStatus(map);
                break;
            case 3:   // 银联支付
                presenter.fetchPayTn(map);
                break;
            // Shown code only sets payMode to 0–3, so this branch does nothing.
            default:
                break;
        }

    }

    /**
     * 清空支付checkbox
     */
    private void clearPayChecks() {
        // Unticks every option so onClick can tick exactly one, making the checkboxes act as a
        // radio group.
        cbLeftMoney.setChecked(false);
        cbAplipay.setChecked(false);
        cbWeChat.setChecked(false);
        cbUnion.setChecked(false);
    }

    /**
     * 获取了银联支付流水号以后，拉起银联支付界面
     *
     * @param content
     */
    @Override
    public void showPayStatusText(String content) {
        // Despite its name, this callback treats content as the UnionPay transaction number and
        // launches payment with it.
        startUnionPay(this, content, payEnvironment);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Missing extras fall back to 0, 0.0 and 0, and any type other than 2 is handled as an
        // order payment.
        orderId = getIntent().getLongExtra("testDriveOrderBeanId", 0);
        amount = getIntent().getDoubleExtra("amount", 0.0);
        payType = getIntent().getIntExtra("type", 0);
        mTitle.setLeftButtonIcon(R.mipmap.icon_newback, new RechargeTitleBackListener(this));
        // Top-ups cannot use the balance, so Alipay (mode 1) is preselected.
        if (payType == 2) {//充值
            mTitle.setTitle("押金充值");
            tvRechargeTxt.setText("充值金额");
            // A double concatenates with its decimal, so 500 shows as "500.0元".
            tvNeedRecharge.setText(amount + "元");
            linearLeftMoneyPayOrder.setVisibility(View.GONE);

            payMode = 1;
            cbAplipay.setChecked(true);
        } else {//支付
            mTitle.setTitle("订单支付");
            tvRechargeTxt.setText("支付金额");
            // The test is strict: a balance of 100 against an amount of 100 hides the balance and
            // selects Alipay. It uses the intent amount, and the later showPayPrice update does
            // not re-run this check.
            if (GlobalContext.getInstance().getMemberInfo().getCanUseMoney() > amount) {
                linearLeftMoneyPayOrder.setVisibility(View.VISIBLE);
                payMode = 0;
                cbLeftMoney.setChecked(true);
            } else {
                linearLeftMoneyPayOrder.setVisibility(View.GONE);
                payMode = 1;
                cbAplipay.setChecked(true);
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("access_token", GlobalContext.getInstance().getAccessToken());
            map.put("orderId", orderId);
            // Asks the presenter for the order's price; the map uses the key "orderId", not "id"
            // as in submitPay.
            presenter.payOrder(map);
        }
    }

    /**
     * 银联支付结果通知
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //解析订单交易状态
        if (data == null || TextUtils.isEmpty(data.getExtras().getString("pay_result"))) {
            return;
        }
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            // A success result is confirmed with the backend only when "result_data" is present;
            // otherwise the user is told to verify the payment.
            if (data.hasExtra("result_data")) {// 有result_data时交给后台确认
                String result = data.getExtras().getString("result_data");
                try {
                    presenter.commitOrder(GlobalContext.getInstance().getAccessToken(), result, payType);
                } catch (Exception e) {
                }
            } else {
                this.toastS("未收到支付信息，建议确认是否支付成功");
            }

        } else if (payResult.equalsIgnoreCase("fail")) {
            this.toastS("支付失败");
        } else if (payResult.equalsIgnoreCase("cancel")) {
            this.toastS("您取消了支付");
        }
    }

    /**
     * 获取支付宝订单信息后，在子线程中发起支付宝支付
     *
     * @param result
     */
    @Override
    public void showPayError(String result) {
        // Despite its name, this receives the Alipay order string and runs AlipayOrderRunnable on
        // a new thread, so that work stays off the main thread.
        Runnable payRunnable = new AlipayOrderRunnable(TestDriveRechargeOrOrderPayActivity.this, result);
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    @Override
    protected OrderPresenter2 createPresenter() {
        return new OrderPresenter2();
    }

    @OnClick({R.id.btnSubmit, R.id.cbLeftMoney, R.id.cbAliPay, R.id.cbWeChat, R.id.cbUnion})
    @Override
    public void onClick(View view) {
        // Each checkbox click resets the others and sets payMode to match: balance 0, Alipay 1,
        // WeChat 2, UnionPay 3. Only btnSubmit starts a payment.
        switch (view.getId()) {
            case R.id.cbLeftMoney://余额支付
                clearPayChecks();
                cbLeftMoney.setChecked(true);
                payMode = 0;
                break;
            case R.id.cbAliPay://支付宝支付
                clearPayChecks();
                cbAplipay.setChecked(true);
                payMode = 1;
                break;
            case R.id.cbWeChat://微信支付
                clearPayChecks();
                cbWeChat.setChecked(true);
                payMode = 2;
                break;
            case R.id.cbUnion://银联支付
                clearPayChecks();
                cbUnion.setChecked(true);
                payMode = 3;
                break;
            case R.id.btnSubmit:
                submitPay();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_drive_recharge_or_order_pay;
    }

    @Override
    public void showPayPrice(DeepOrderPriceBean deepOrderPriceBean) {
        // The amount is rent plus deductible plus the getPayTimeou value. For example, 100 + 20 +
        // 5 gives 125.0, shown as "125.0元".
        amount = deepOrderPriceBean.getPayRent() + deepOrderPriceBean.getPayDeductible() + deepOrderPriceBean.getPayTimeou();
        tvNeedRecharge.setText(amount + "元");
    }
}
