/*
 * Process-wide singleton holding the application context set by init; before init the context is
 * null and isOpenDebugLog returns false.
 */
package cn.ixdania.admobgensdk.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The ADMobGen SDK's process-wide state: the application context the platform SDKs are started
 * with, and whether they log for debugging (so in a debuggable build).
 */
public final class ADMobGenSDK {

    private static final ADMobGenSDK INSTANCE = new ADMobGenSDK();

    private Context context;

    private ADMobGenSDK() {
    }

    public static ADMobGenSDK instance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept instead of the one passed, so no activity is held for
        // the life of the process.
        this.context = context.getApplicationContext();
    }

    public Context getAdMobSdkContext() {
        return context;
    }

    public boolean isOpenDebugLog() {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
