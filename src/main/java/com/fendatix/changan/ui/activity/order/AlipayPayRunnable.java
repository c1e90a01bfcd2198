/*
 * Runs the Alipay payment for payParams through PayTask and posts the raw result string to the
 * activity's mHandler as message what 1, so interpreting the status is left to that handler.
 */
package com.fendatix.changan.ui.activity.order;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final PayedItemActivity activity;
    final String payParams;

    AlipayPayRunnable(PayedItemActivity activity, String payParams) {
        this.activity = activity;
        this.payParams = payParams;
    }

    @Override
    public void run() {
        String result = new PayTask(activity).pay(payParams, true);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        activity.mHandler.sendMessage(message);
    }
}
