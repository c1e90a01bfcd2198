/*
 * Turns the Alipay authorization result from AuthTaskRunnable, posted as message 2, into a
 * presenter call when the status is 9000. On any other status it shows a long toast with the
 * returned message, or a fixed failure text when that message is empty.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.fendatix.common.utils.android.ToastUtils;
import com.fendatix.module.pay.PayAuthResult;

import java.util.Map;

class AuthResultHandler extends Handler {
    private final InstantOrderFreezeFreezeDepositionActivity activity;

    AuthResultHandler(InstantOrderFreezeFreezeDepositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 2 is handled; messages with any other code are ignored.
        switch (msg.what) {
            case 2:
                // msg.obj must be the Map returned by AuthTask.authV2, or this unchecked cast
                // fails when it is read.
                PayAuthResult authResult = new PayAuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    activity.presenter.submitPointsResult(authResult.getResult());
                } else {
                    if (!TextUtils.isEmpty(authResult.getMessage())) {
                        ToastUtils.showToast(activity, authResult.getMessage(), Toast.LENGTH_LONG);
                    } else {
                        ToastUtils.showToast(activity, "授权失败", Toast.LENGTH_LONG);
                    }
                }
                break;
        }
    }
}
