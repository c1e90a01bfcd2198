/*
 * Receives messages posted to the activity's handler. Message 1 carries the raw PayTask text,
 * which PayResult splits into a status and a result payload. A successful payment is reported
 * through the activity's presenter with loadPayment, a pending payment only shows a toast, and any
 * other status does nothing.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayResult;
import com.fendatix.changan.longrent.presenter.PaymentPresenter;

import java.util.HashMap;

class PayResultHandler extends Handler {
  final LongRentPayDepositionActivity activity;

  PayResultHandler(LongRentPayDepositionActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
          // msg.obj must be the String returned by PayTask.pay, and any other type throws
          // ClassCastException here.
          PayResult payResult = new PayResult((String) msg.obj);

          String resultInfo = payResult.getResult();
          String resultStatus = payResult.getResultStatus();

          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
              // The raw result text and activity.payWay are sent through the activity's presenter.
              HashMap<String, Object> params = new HashMap<>();
              params.put("access_token", GlobalContext.getInstance().getUserToken());
              params.put("results", resultInfo);
              params.put("bankType", activity.payWay);
              activity.presenter.loadPayment(params);
          } else {
              // "8000"代表支付结果还在等待确认
              if (TextUtils.equals(resultStatus, "8000")) {
                  activity.toastS( "支付结果确认中");
              }
          }
        break;
      case 2:
          // Only toasts whatever object the message carries. PayDepositRunnable only ever sends
          // message 1.
          activity. toastS("检查结果为：" + msg.obj);
        break;
      default:
        break;
    }
  }
}
