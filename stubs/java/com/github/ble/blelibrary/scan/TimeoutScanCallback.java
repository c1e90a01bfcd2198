package com.github.ble.blelibrary.scan;

import android.os.Handler;
import android.os.Looper;

import com.github.ble.blelibrary.BleManager;

/**
 * Stand-in for the BLE lock library's timed scan callback: a scan that the manager stops after
 * the given time, then tells {@link #onScanTimeout()}.
 */
public abstract class TimeoutScanCallback extends BleScanCallback {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final long timeoutMillis;

    public TimeoutScanCallback(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public abstract void onScanTimeout();

    @Override
    public void onScanStarted(BleManager manager) {
        main.removeCallbacksAndMessages(null);
        main.postDelayed(() -> {
            manager.stopScan(this);
            onScanTimeout();
        }, timeoutMillis);
    }

    @Override
    public void onScanStopped() {
        main.removeCallbacksAndMessages(null);
    }
}
