/*
 * Handles payment results for the booking payment screen. Message 1 carries PayTask's raw string,
 * which is parsed into PayResult. A status of "9000" sends the token, result, pay type, order id
 * and trade type to the presenter's fetchRefundInfo. Any other status reloads the order detail,
 * and "8000" also shows a toast saying the result is being confirmed. Message 2 toasts its object,
 * and other codes are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayResult;

import java.util.HashMap;

class InstantBookingPayResultHandler extends Handler {
    private final InstantOrderBookingPayActivity activity;

    InstantBookingPayResultHandler(InstantOrderBookingPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // TextUtils.equals also accepts null, so a result string without a status falls
                // through to the else branch.
                if (TextUtils.equals(resultStatus, "9000")) {

                    HashMap<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("access_token", GlobalContext.getInstance().getUserToken());
                    paramsMap.put("results", resultInfo);
                    // The request's bankType comes from the activity's payType field.
                    paramsMap.put("bankType", activity.payType);
                    paramsMap.put("orderId", activity.orderId);
                    // For example, an order whose orderType equals AppConstants.modeOne sends
                    // tradeType 3, and every other order type sends 5.
                    int tradeType = activity.orderType == AppConstants.modeOne ? 3 : 5;
                    paramsMap.put("tradeType", tradeType);

                    activity.presenter.fetchRefundInfo(paramsMap);

                } else {
                    // Runs for every status except "9000", including null, so the screen is
                    // refreshed even when the payment did not succeed.
                    activity.loadOrderDetail();
                    if (TextUtils.equals(resultStatus, "8000")) {
                        activity.toastS("支付结果确认中");
                    }
                }
                break;
            }
            case 2: {
                activity.toastS("检查结果为：" + msg.obj);
                break;
            }
        }
    }
}
