/*
 * Shows a long toast on the listener's activity with a failure text followed by the error's
 * message, which appears as "null" when the message is missing.
 */
package com.fendatix.changan.ui.activity;

import android.widget.Toast;

class ShareFailureToast implements Runnable {
    final CommonWebShareListener listener;
    final Throwable error;

    ShareFailureToast(CommonWebShareListener listener, Throwable error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(listener.activity, "分享失败" + error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
