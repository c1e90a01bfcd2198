/*
 * Handles Alipay payment results from AlipayPayRunnable, posted as message 1. On status 9000 it
 * sends the result, token, bank type, order id and trade type to the presenter. Otherwise it
 * refreshes the order status and shows a toast when payment is pending. Message 2 shows msg.obj in
 * a toast.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayResult;

import java.util.HashMap;

class PayResultHandler extends Handler {
    private final OrderAdvancePayActivity activity;

    PayResultHandler(OrderAdvancePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj must be the String returned by PayTask.pay for this cast to succeed.
                PayResult result = new PayResult((String) msg.obj);
                String resultInfo = result.getResult();// 同步返回需要验证的信息
                String resultStatus = result.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("access_token", GlobalContext.getInstance().getUserToken());
                    params.put("results", resultInfo);
                    params.put("bankType", activity.bankType);
                    params.put("orderId", activity.instantOrderId);
                    // Trade type is 3 when the order type equals AppConstants.modeOne, and 5 for
                    // every other order type.
                    params.put("tradeType", activity.orderType == AppConstants.modeOne ? 3 : 5);
                    activity.presenter.fetchRefundInfo(params);
                } else {
                    // Every status other than 9000 refreshes the order status first, and only 8000
                    // adds a toast.
                    activity.refreshOrderStatus();
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        activity.toastS("支付结果确认中");
                    }
                }
                break;
            case 2:
                activity.toastS("检查结果为：" + msg.obj);
                break;
        }
    }
}
