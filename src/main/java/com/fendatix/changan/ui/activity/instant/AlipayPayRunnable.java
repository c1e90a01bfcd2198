/*
 * Runs an Alipay payment on a background thread and posts the raw result string to the activity's
 * handler as message 1, the case that PayResultHandler parses.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    private final OrderAdvancePayActivity activity;
    private final String orderInfo;

    AlipayPayRunnable(OrderAdvancePayActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        // pay blocks until the Alipay flow returns, so run() must not execute on the UI thread.
        String result = alipay.pay(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
