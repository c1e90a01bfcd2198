/*
 * Intermediate activity that starts one payment for the channel named in its intent and finishes
 * with the outcome in its result extras. Alipay reports back through AlipayThread and
 * PayResultRunnable, and UnionPay through onActivityResult. WeChat reports back through a local
 * broadcast that PayResultReceiver turns into a result. The receiver is registered in onCreate
 * before any channel starts and unregistered in onDestroy.
 */
package com.fendatix.module.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

public class PayAssistActivity extends Activity {
    /**
     * Action of the local broadcast that PayBroadcaster sends and PayResultReceiver listens for.
     */
    public static final String WX_PAY_RESULT_ACTION = "_wx_pay_result_intent_filter";
    public static final String EXTRA_PAY_RESULT = "_pay_result_extra_pay_result";
    public static final String EXTRA_PAY_CHANNEL = "_pay_result_extra_pay_channel";
    public static final String EXTRA_PAY_EXTRA_INFO = "_pay_result_extra_pay_extra_info";

    public static final String EXTRA_PAY_CHANNEL_KEY = "pay_channel";
    public static final String EXTRA_WX_PAY_BEAN = "wx_pay_bean";
    public static final String EXTRA_ALIPAY_URL = "alipay_url";
    public static final String EXTRA_UNION_PAY_TN = "union_pay_tn";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result reaching here is treated as a UnionPay result, whatever the request code. A
        // missing data intent counts as a cancel.
        String payResult = data == null ? null : data.getStringExtra("pay_result");
        if ("success".equalsIgnoreCase(payResult)) {
            finishWithResult(PayResultCode.RESULT_OK, PayChannel.UNIONPAY, data.getStringExtra("result_data"));
        } else if ("fail".equalsIgnoreCase(payResult)) {
            finishWithResult(PayResultCode.RESULT_FAIL, PayChannel.UNIONPAY, null);
        } else if (payResult == null || "cancel".equalsIgnoreCase(payResult)) {
            finishWithResult(PayResultCode.RESULT_CANCEL, PayChannel.UNIONPAY, null);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter(WX_PAY_RESULT_ACTION);
        // Registered for every channel before any payment starts, so the WeChat result broadcast
        // already has a listener.
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, intentFilter);
        // A missing extra reads as 0, which matches no PayChannel constant and falls to the
        // default branch, which just finishes.
        int payChannel = getIntent().getIntExtra(EXTRA_PAY_CHANNEL_KEY, 0);
        switch (payChannel) {
            case PayChannel.ALIPAY:
                startAlipay();
                break;
            case PayChannel.WECHAT:
                startWxPay();
                break;
            case PayChannel.UNIONPAY:
                startUnionPay();
                break;
            default:
                finish();
                break;
        }
    }

    private void startUnionPay() {
        String tn = getIntent().getStringExtra(EXTRA_UNION_PAY_TN);
        // A missing or empty tn extra ends the activity without setting any result.
        if (TextUtils.isEmpty(tn)) {
            finish();
            return;
        }
        UPPayAssistEx.startPay(this, null, null, tn, PayConfig.UNIONPAY_MODE);
    }

    private void startWxPay() {
        WXPayBean wxPayBean = getIntent().getParcelableExtra(EXTRA_WX_PAY_BEAN);
        if (wxPayBean == null) {
            finish();
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(PayConfig.WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = wxPayBean.appid;
        request.partnerId = wxPayBean.partnerid;
        request.prepayId = wxPayBean.prepayid;
        request.packageValue = wxPayBean.packageStr;
        request.nonceStr = wxPayBean.noncestr;
        request.timeStamp = wxPayBean.timestamp;
        request.sign = wxPayBean.sign;
        // If the request cannot be sent, the activity ends at once. Otherwise it stays open until
        // PayResultReceiver hears the broadcast.
        if (!api.sendReq(request)) {
            finish();
        }
    }

    private BroadcastReceiver payResultReceiver = new PayResultReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
    }

    private void startAlipay() {
        String payInfo = getIntent().getStringExtra(EXTRA_ALIPAY_URL);
        if (TextUtils.isEmpty(payInfo)) {
            finish();
            return;
        }
        // The activity stays open until PayResultRunnable finishes it on the UI thread.
        AlipayThread thread = new AlipayThread(this, payInfo);
        thread.start();
    }

    /**
     * Used by the UnionPay and Alipay paths; PayResultReceiver sets its result directly instead.
     * The activity result code is always Activity.RESULT_OK, and the real outcome is the
     * PayResultCode in EXTRA_PAY_RESULT, so callers must read the extras.
     */
    final void finishWithResult(int resultCode, int payChannel, String extraInfo) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PAY_RESULT, resultCode);
        intent.putExtra(EXTRA_PAY_CHANNEL, payChannel);
        intent.putExtra(EXTRA_PAY_EXTRA_INFO, extraInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

}
