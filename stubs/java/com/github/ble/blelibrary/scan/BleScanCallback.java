package com.github.ble.blelibrary.scan;

import android.bluetooth.BluetoothAdapter;

import com.github.ble.blelibrary.BleManager;

/**
 * Stand-in for the BLE lock library's scan callback: takes the devices a scan started by
 * {@link BleManager#startScan} finds.
 */
public abstract class BleScanCallback implements BluetoothAdapter.LeScanCallback {

    /** Told by the manager that this callback's scan started. */
    public void onScanStarted(BleManager manager) {
    }

    /** Told by the manager that this callback's scan stopped. */
    public void onScanStopped() {
    }
}
