package com.github.ble.blelibrary.callback;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.exception.BleException;

/**
 * Stand-in for the BLE lock library's characteristic callback: the outcome of one write, told on
 * the main thread.
 */
public abstract class BleCharacterCallback {
    public abstract void onSuccess(BluetoothGattCharacteristic characteristic);

    public abstract void onFailure(BleException exception);
}
