/*
 * Reports a WeChat payment outcome to an open PayAssistActivity by sending the
 * WX_PAY_RESULT_ACTION local broadcast within this process.
 */
package com.fendatix.module.pay;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

public class PayBroadcaster {

    public static void sendPayResult(Context context, int resultCode) {
        Intent i = new Intent(PayAssistActivity.WX_PAY_RESULT_ACTION);
        i.putExtra(PayAssistActivity.EXTRA_PAY_RESULT, resultCode);
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }
}
