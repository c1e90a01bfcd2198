/*
 * Runs an Alipay payment for LongRentPayActivity and hands the raw result string back through the
 * activity's mHandler as a message with what = 1. PayTask.pay blocks until the payment flow
 * returns, so this must run off the main thread.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable{
    private final LongRentPayActivity activity;
    private final String payInfo;

    AlipayPayRunnable(LongRentPayActivity activity, String payInfo) {
        super();
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        String result = payTask.pay(payInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }

}
