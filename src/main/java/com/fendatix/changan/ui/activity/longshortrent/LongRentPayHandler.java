/*
 * Handles results posted to the rent payment screen's main-thread handler, choosing by
 * message.what. For what 1, message.obj is a result string parsed into PayResult: status "9000"
 * sends the access token, the activity's payWay and the result info to presenter.confirmPay,
 * status "8000" shows a long toast saying the result is being confirmed, and any other status does
 * nothing. For what 2, the code falls out of the switch and toasts "检查结果为：" followed by
 * message.obj, and every other what returns through default without action.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayResult;

import java.util.HashMap;

class LongRentPayHandler extends Handler {
    final LongRentPayActivity activity;

    LongRentPayHandler(LongRentPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                return;
            case 1:
                PayResult payResult = new PayResult((String) message.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("payWay", activity.payWay);
                    params.put("resultInfo", resultInfo);
                    activity.presenter.confirmPay(params);
                    return;
                }
                if (TextUtils.equals(resultStatus, "8000")) {
                    activity.toastL("支付结果确认中");
                    return;
                }
                return;
            case 2:
        }
        activity.toastL("检查结果为：" + message.obj);
    }
}
