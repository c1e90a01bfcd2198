/*
 * Singleton whose four callbacks each log a fixed line under the tag JPushManager; neither the
 * context nor the push message is read.
 */
package com.fendatix.changan.support;

import android.content.Context;

import com.fendatix.common.utils.android.LogUtils;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of the push service's alias, tag and mobile-number operations that
 * MyJPushMessageReceiver forwards, and logs them (the alias itself is set by JPushAliasHelper).
 */
public class JPushManager {

    private static final String TAG = "JPushManager";
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final JPushManager INSTANCE = new JPushManager();

    public static JPushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Records only that the operation ended; success or failure is not logged.
     */
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        LogUtils.i(TAG, "alias operation finished");
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        LogUtils.i(TAG, "tag check finished");
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        LogUtils.i(TAG, "mobile number operation finished");
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        LogUtils.i(TAG, "tag operation finished");
    }
}
