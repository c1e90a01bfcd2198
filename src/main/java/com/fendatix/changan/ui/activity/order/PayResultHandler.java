/*
 * Receives payment messages for RechargeDepositionActivity on the handler's looper thread. Message
 * 1 carries the raw result string posted by PayRunnable: status "9000" sends the user token, the
 * result info and the activity's payType to the presenter's recharge call, "8000" shows a pending
 * toast, and any other status is ignored. Message 2 toasts its object.
 */
package com.fendatix.changan.ui.activity.order;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fendatix.changan.app.GlobalContext;
import com.fendatix.changan.bean.PayResult;

import java.util.HashMap;
import java.util.Map;

class PayResultHandler extends Handler {
  final RechargeDepositionActivity rechargeDepositionActivity;

  PayResultHandler(RechargeDepositionActivity activity) {
    this.rechargeDepositionActivity = activity;
  }

  @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1: {
        // For message 1, msg.obj must be a String; PayRunnable supplies the string returned by
        // PayTask.pay.
        PayResult payResult = new PayResult((String) msg.obj);
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
        if (TextUtils.equals(resultStatus, "9000")) {
          Map<String, Object> params = new HashMap<>();
          params.put("access_token", GlobalContext.getInstance().getUserToken());
          params.put("results", resultInfo);
          params.put("bankType", rechargeDepositionActivity.payType);
          rechargeDepositionActivity.presenter.recharge(params);
        } else {
          // 判断resultStatus 为非“9000”则代表可能支付失败
          // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
          // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
          if (TextUtils.equals(resultStatus, "8000")) {
            rechargeDepositionActivity.toastL("支付结果确认中");
          }
        }
        break;
      }
      case 2: {
        rechargeDepositionActivity.toastL("检查结果为：" + msg.obj);
        break;
      }
      default:
        break;
    }
  }
}
