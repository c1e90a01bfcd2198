package com.tencent.bugly.webank.crashreport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the face vendor's own copy of the Bugly crash reporting SDK. There is no crash
 * service here: set-up is written to the device log, and nothing is uploaded.
 */
public final class CrashReport {
    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void setSdkExtraData(Context context, String appId, String sdkVersion) {
        Log.i(TAG, "sdk " + appId + " " + sdkVersion);
    }

    public static void putUserData(Context context, String key, String value) {
        Log.i(TAG, "user data " + key + "=" + value);
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        Log.i(TAG, "crash reporting for " + appId + ": " + strategy);
    }

    /** Which app, version and channel the reports are filed under. */
    public static class UserStrategy {
        private String appChannel;
        private String appPackageName;
        private String appVersion;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
            this.appChannel = appChannel;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        @Override
        public String toString() {
            return appPackageName + " " + appVersion + " (" + appChannel + ")";
        }
    }
}
