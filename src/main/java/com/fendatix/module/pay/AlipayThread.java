/*
 * Runs the blocking Alipay PayTask call off the UI thread and wraps the returned string in
 * AlipayResult. It then posts a PayResultRunnable back to the activity's UI thread to finish the
 * activity.
 */
package com.fendatix.module.pay;

import com.alipay.sdk.app.PayTask;

class AlipayThread extends Thread {
    final PayAssistActivity activity;
    final String payInfo;

    AlipayThread(PayAssistActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(payInfo, true);
        AlipayResult payResult = new AlipayResult(result);
        activity.runOnUiThread(new PayResultRunnable(this, payResult));
    }
}
