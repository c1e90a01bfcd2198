/*
 * Turns the WeChat result broadcast into PayAssistActivity's result. It copies the result code,
 * tags the channel as WECHAT and finishes the activity. It bypasses finishWithResult, so no extra
 * info is set.
 */
package com.fendatix.module.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PayResultReceiver extends BroadcastReceiver {
    final PayAssistActivity activity;

    PayResultReceiver(PayAssistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checks the action again, although the receiver is registered only for this action.
        if (PayAssistActivity.WX_PAY_RESULT_ACTION.equals(intent.getAction())) {
            int resultCode = intent.getIntExtra(PayAssistActivity.EXTRA_PAY_RESULT, 0);
            Intent data = new Intent();
            data.putExtra(PayAssistActivity.EXTRA_PAY_RESULT, resultCode);
            data.putExtra(PayAssistActivity.EXTRA_PAY_CHANNEL, PayChannel.WECHAT);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
