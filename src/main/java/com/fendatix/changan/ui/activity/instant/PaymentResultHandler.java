/*
 * Handles messages delivered to the main thread. A message with what 1 carries the raw payment
 * result string from PaymentTaskRunnable, parsed with PayResult: a success status sends a recharge
 * request through the activity's presenter, and a pending status shows a toast. A message with
 * what 2 toasts its object as a check result. Other codes are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayResult;

import java.util.HashMap;

/**
 * 支付客户端回调处理
 */
class PaymentResultHandler extends Handler {

    final InstantOrderDepositionRechargeNeedMoneyActivity activity;

    PaymentResultHandler(InstantOrderDepositionRechargeNeedMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:

                PayResult payResult = new PayResult((String) msg.obj);

                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                    // The recharge request carries the user token, the raw result info, and the
                    // activity's pay type and order type.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("access_token", GlobalContext.getInstance().getUserToken());
                    map.put("results", resultInfo);
                    map.put("bankType", this.activity.payType);
                    map.put("orderType", this.activity.orderType);
                    this.activity.presenter.recharge(map);

                } else {
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        activity.toastL("支付结果确认中");

                    }
                }
                // Any other result status reaches this point without a toast or a request.
                break;
            case 2:
                activity.toastL("检查结果为：" + msg.obj);
                break;
            default:
                break;
        }
    }
}
