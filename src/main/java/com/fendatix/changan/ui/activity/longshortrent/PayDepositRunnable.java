/*
 * Runs the Alipay PayTask for the deposit order string and posts the raw result text to the
 * activity's handler as message 1, which PayResultHandler parses.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayDepositRunnable implements Runnable {
  final LongRentPayDepositionActivity activity;

  final String orderInfo;

  PayDepositRunnable(LongRentPayDepositionActivity activity, String orderInfo) {
    this.activity = activity;
    this.orderInfo = orderInfo;
  }

  @Override
  public void run() {
    PayTask alipay = new PayTask(this.activity);
    // pay blocks until the payment flow returns, which is why this runs as a Runnable and reports
    // back through a Handler message.
    String result = alipay.pay(this.orderInfo, true);
    Message msg = new Message();
    msg.what = 1;
    msg.obj = result;
    activity.mHandler.sendMessage(msg);
  }
}
