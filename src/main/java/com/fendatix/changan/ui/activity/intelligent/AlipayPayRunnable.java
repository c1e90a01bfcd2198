/*
 * Runs one Alipay payment for a prepared order string and posts the SDK's raw result string to the
 * pay activity's handler.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final String orderInfo;
    final IntelligentTravelPayActivity activity;

    AlipayPayRunnable(IntelligentTravelPayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // PayTask.pay blocks until the payment flow ends, so this runnable must run off the main
        // thread.
        String payResult = (new PayTask(this.activity)).pay(this.orderInfo, true);
        Message message = new Message();
        // Code 1 is the only what value PayResultHandler acts on.
        message.what = 1;
        message.obj = payResult;
        this.activity.mHandler.sendMessage(message);
    }
}
