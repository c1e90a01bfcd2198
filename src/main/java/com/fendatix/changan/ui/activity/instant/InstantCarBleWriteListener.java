/*
 * Handles the outcome of a BLE write: both outcomes dismiss the loading dialog, and a failure also
 * reaches bleCallback.handleException.
 */
package com.fendatix.changan.ui.activity.instant;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

/**
 * 分时蓝牙写特征回调
 */
class InstantCarBleWriteListener extends BleCharacterCallback {

    final InstantCarUsingActivity activity;

    InstantCarBleWriteListener(InstantCarUsingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(BluetoothGattCharacteristic characteristic) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(BleException exception) {
        activity.loadingDialog.dismiss();
        // Write failures are handed to the connect callback so they go through the same handler it
        // uses.
        activity.bleCallback.handleException(exception);
    }
}
