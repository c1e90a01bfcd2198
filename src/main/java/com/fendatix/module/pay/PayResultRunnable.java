/*
 * Runs on the UI thread after an Alipay call. It finishes PayAssistActivity with RESULT_OK only
 * when the result status string is exactly "9000"; any other status, including null, is reported
 * as RESULT_FAIL.
 */
package com.fendatix.module.pay;

import android.text.TextUtils;

class PayResultRunnable implements Runnable {
    final AlipayThread thread;
    final AlipayResult result;

    PayResultRunnable(AlipayThread thread, AlipayResult result) {
        this.thread = thread;
        this.result = result;
    }

    @Override
    public void run() {
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            thread.activity.finishWithResult(PayResultCode.RESULT_OK, PayChannel.ALIPAY, null);
        } else {
            thread.activity.finishWithResult(PayResultCode.RESULT_FAIL, PayChannel.ALIPAY, null);
        }
    }
}
