package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/**
 * Stand-in for the JPush SDK's JPushMessageReceiver: where JPush reports the outcome of alias,
 * tag and mobile number operations. No push service sends those here, so it takes no broadcast
 * of its own, and each callback's default does nothing.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Empty, so no callback below runs; JPush's receiver dispatches its broadcasts to them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }
}
