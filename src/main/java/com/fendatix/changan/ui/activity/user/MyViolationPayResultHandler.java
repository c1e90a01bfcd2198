/*
 * Reacts to payment-related messages for MyViolationPayActivity on the thread that owns this
 * handler. A message with what 1 carries a raw result string that PayResult parses. A success
 * status sends the result to the presenter, and a pending status only shows a toast. A message
 * with what 2 shows the check result carried in obj.
 */
package com.fendatix.changan.ui.activity.user;

import android.text.TextUtils;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayResult;

import java.util.HashMap;

class MyViolationPayResultHandler extends android.os.Handler {
  final com.fendatix.changan.ui.activity.user.MyViolationPayActivity activity;

  MyViolationPayResultHandler(MyViolationPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(android.os.Message msg) {
    switch (msg.what) {
      case 1:
        // For what 1, msg.obj must be a String, or the cast throws ClassCastException.
        PayResult payResult = new PayResult((String) msg.obj);
        String results = payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // resultStatus 为“9000”代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
          final HashMap<String, Object> map = new HashMap<>();
          map.put("access_token", GlobalContext.getInstance().getUserToken());
          map.put("results", results);
          map.put("bankType", activity.payType);
          // The user token, the raw result string and the activity's payType are handed to
          // loadPayResult together.
          activity.presenter.loadPayResult(map);
        } else {
          // “8000”代表支付结果还在等待确认
          if (TextUtils.equals(resultStatus, "8000")) {
            activity.toastS("支付结果确认中");
          }
        }
        break;
      case 2:
        // msg.obj is concatenated as is, so a null value shows as "null".
        activity.toastS("检查结果为：" + msg.obj);
        break;
      default:
        break;
    }
  }
}
