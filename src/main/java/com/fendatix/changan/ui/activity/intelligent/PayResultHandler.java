/*
 * Interprets Alipay results posted by AlipayPayRunnable: it parses the raw string into a
 * PayResult, toasts the outcome and, on success, passes the payment details to the activity's
 * presenter through queryPayCallback, reading payType and orderId from the activity when the
 * message is handled.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayResult;

import java.util.HashMap;

class PayResultHandler extends Handler {
    final IntelligentTravelPayActivity activity;

    PayResultHandler(IntelligentTravelPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages with any other what code are ignored.
        if(message.what == 1) {
            PayResult payResult = new PayResult((String)message.obj);
            String result = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 9000 is the only status treated as paid; 8000 shows a pending toast and sends no
            // callback; any other status, null included, counts as failure.
            if(TextUtils.equals(resultStatus, "9000")) {
                this.activity.toastS("支付成功");
                // Raw HashMap holding mixed values: four strings from the token, result and
                // activity fields, and an Integer tradeType.
                HashMap params = new HashMap();
                params.put("access_token", GlobalContext.getInstance().getUserToken());
                params.put("results", result);
                params.put("bankType", this.activity.payType);
                params.put("orderId", this.activity.orderId);
                params.put("tradeType", Integer.valueOf(3));
                this.activity.presenter.queryPayCallback(params);
            } else if(TextUtils.equals(resultStatus, "8000")) {
                this.activity.toastS("支付结果确认中");
            } else {
                this.activity.toastS("支付失败");
            }
        }

    }
}
