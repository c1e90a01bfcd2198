/*
 * Runs PayTask.pay for the booking payment and posts the returned result string to the activity's
 * mHandler as message 1, which InstantBookingPayResultHandler parses. The pay call returns a value
 * instead of using a callback, so the result goes back through the Handler.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class InstantBookingPayAlipayRunnable implements Runnable {
    private final InstantOrderBookingPayActivity activity;
    private final String payInfo;

    InstantBookingPayAlipayRunnable(InstantOrderBookingPayActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(payInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
