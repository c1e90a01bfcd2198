/*
 * Runs the blocking PayTask.pay call with the given order string and sends the raw result string
 * to the activity's mHandler as message what 1, which RechargePayResultHandler parses; run()
 * therefore belongs on a background thread.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/*
 * Runs the Alipay payment and posts the result to the activity's handler.
 */
class AlipayOrderRunnable implements Runnable {
    final TestDriveRechargeOrOrderPayActivity activity;
    final String payInfo;

    AlipayOrderRunnable(TestDriveRechargeOrOrderPayActivity activity, String payInfo) {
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
