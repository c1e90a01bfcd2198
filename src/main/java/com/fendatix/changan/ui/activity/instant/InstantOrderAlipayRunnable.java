/*
 * Runs PayTask.pay for the order payment and posts the returned string to the activity's mHandler
 * as message 1, which InstantOrderPayResultHandler parses. The pay call returns a value instead of
 * using a callback, so the result goes back through the Handler.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class InstantOrderAlipayRunnable implements Runnable {
    private final InstantOrderPayActivity activity;
    private final String orderInfo;

    InstantOrderAlipayRunnable(InstantOrderPayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(orderInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
