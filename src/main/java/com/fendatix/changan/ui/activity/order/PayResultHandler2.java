/*
 * Interprets messages for PayedItemActivity: what 1 carries a raw Alipay result string parsed by
 * PayResult, and what 2 carries a value to show in a toast.
 */
package com.fendatix.changan.ui.activity.order;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fendatix.changan.bean.PayResult;

class PayResultHandler2 extends Handler {
    final PayedItemActivity activity;

    PayResultHandler2(PayedItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Status 9000 submits the result info; 8000 only shows a pending toast, and any
                // other status is ignored without feedback.
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.submitPayResult(resultInfo);
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    activity.getRxContext().toastL("支付结果确认中");
                }
                break;
            }
            case 2: {

                // msg.obj is joined by string concatenation, so a null obj shows as "null".
                activity.getRxContext().toastL("检查结果为：" + msg.obj);
            }
            break;
            default:
                break;
        }
    }
}
