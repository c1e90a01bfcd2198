package com.github.ble.blelibrary;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.github.ble.blelibrary.exception.BleException;

/**
 * Stand-in for the BLE lock library's connection callback: the GATT callbacks of a connection made
 * by {@link BleManager#connect}, told on the main thread, plus its coming up and going down.
 */
public abstract class BleConnectListener extends BluetoothGattCallback {
    /** The link is up; service discovery has been started. */
    public abstract void onConnectSuccess(BluetoothGatt gatt, int status);

    /** The link could not be made, or was lost. */
    public abstract void onConnectFailure(BleException exception);
}
