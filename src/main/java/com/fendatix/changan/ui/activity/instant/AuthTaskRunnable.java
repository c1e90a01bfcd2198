/*
 * Performs the Alipay authorization on a background thread and posts the result map to the
 * activity's handler as message 2, the code that AuthResultHandler switches on.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Message;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

class AuthTaskRunnable implements Runnable {
    private final InstantOrderFreezeFreezeDepositionActivity activity;
    private final String authInfo;

    AuthTaskRunnable(InstantOrderFreezeFreezeDepositionActivity activity, String authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    @Override
    public void run() {
        AuthTask authTask = new AuthTask(activity);
        // authV2 blocks until the user leaves the authorization flow.
        Map<String, String> result = authTask.authV2(authInfo, true);
        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
