/*
 * Acts on payment messages by their what value. Value 1 carries a raw Alipay result string, which
 * is parsed into a PayResult and, on success, sent with the user token to the presenter. Value 2
 * carries a check result that is shown as a toast. Other what values are ignored.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayResult;

import java.util.HashMap;
import java.util.Map;

class CouponPayResultHandler extends Handler {
    final CouponActivity activity;

    /**
     * The no-argument Handler constructor ties messages to the Looper of the thread that builds
     * this object, so that thread must have one.
     */
    CouponPayResultHandler(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Alipay result: "9000" is reported to the server, "8000" is still being confirmed.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("results", resultInfo);
                    // payType is read from the activity when the message is handled, not when
                    // payment started, so it must still hold the chosen method then.
                    params.put("bankType", this.activity.payType);
                    this.activity.presenter.submitPayCallback(params);
                    return;
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    this.activity.toastS("支付结果确认中");
                    return;
                } else {
                    return;
                }
            case 2:
                // obj is joined by string concatenation, so a null object shows as "null".
                this.activity.toastS("检查结果为：" + msg.obj);
                return;
            default:
                return;
        }
    }
}
