/*
 * Runs the PayTask payment call with the given order string and posts the raw result string to the
 * activity's mHandler.
 */
package com.fendatix.changan.ui.activity.user;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
  PayRunnable(MyViolationPayActivity activity, String payInfo) {
    this.activity = activity;
    this.payInfo = payInfo;
  }

  final MyViolationPayActivity activity;

  final String payInfo;

  @Override
  public void run() {
    PayTask alipay = new PayTask(activity);
    String result = alipay.pay(payInfo, true);

    Message msg = new Message();
    // The handler reads obj as the payment result string when what is 1.
    msg.what = 1;
    msg.obj = result;
    activity.mHandler.sendMessage(msg);
  }
}
