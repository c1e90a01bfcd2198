/*
 * Runs the Alipay PayTask for the given order info, which blocks until the payment finishes, then
 * posts the returned string to the activity's mHandler as message 1 for PayResultHandler.
 */
package com.fendatix.changan.ui.activity.order;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
  final RechargeDepositionActivity rechargeDepositionActivity;
  final String payInfo;

  PayRunnable(RechargeDepositionActivity activity, String info) {
    this.rechargeDepositionActivity = activity;
    payInfo = info;
  }

  @Override public void run() {
    PayTask alipay = new PayTask(rechargeDepositionActivity);
    String result = alipay.pay(payInfo, true);

    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    rechargeDepositionActivity.mHandler.sendMessage(msg);
  }
}
