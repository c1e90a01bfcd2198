package com.fendatix.changan.ui.activity.usermoney;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class CouponAlipayRunnable implements Runnable {
    final CouponActivity activity;
    final String payInfo;

    CouponAlipayRunnable(CouponActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // pay blocks until the payment flow returns, so this must run off the main thread. true
        // shows a loading view.
        String result = new PayTask(this.activity).pay(this.payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // The result goes back to the Alipay result handler as what 1 for parsing.
        this.activity.alipayHandler.sendMessage(msg);
    }
}
