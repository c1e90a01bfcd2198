/*
 * Holds two process-wide flags for the Mintegral SDK, whether its start has begun and whether it
 * finished, set by whoever starts it; isInitSuccess reports the finished flag and
 * notifyInitFinished only logs it.
 */
package cn.ixdania.admobgensdk.mobvsita;

import android.util.Log;

/**
 * Whether the Mintegral SDK was started for the app: its adapters load nothing before.
 */
public final class SdkInitManager {

    private static final SdkInitManager INSTANCE = new SdkInitManager();

    /**
     * Volatile, so a flag set on one thread is seen at once by readers on others.
     */
    private volatile boolean initStarted;
    private volatile boolean initFinished;

    private SdkInitManager() {
    }

    public static SdkInitManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitStarted() {
        return initStarted;
    }

    public void setInitStarted(boolean initStarted) {
        this.initStarted = initStarted;
    }

    public void setInitFinished(boolean initFinished) {
        this.initFinished = initFinished;
    }

    public boolean isInitSuccess() {
        return initFinished;
    }

    public void notifyInitFinished() {
        Log.i("ADMobGen_Inner_Log", "mobvsita init finished: " + initFinished);
    }
}
