/*
 * Gives the BLE library a characteristic callback whose outcomes are both dropped: no logging, no
 * dialog or loading change, so results of operations using it are never surfaced.
 */
package com.fendatix.changan.ui.activity.order;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

class BleNoopCallback extends BleCharacterCallback {
    final OperateOrderActivity activity;

    BleNoopCallback(OperateOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * An empty body means a failed operation leaves no trace here.
     */
    @Override
    public void onFailure(BleException exception) {

    }

    @Override
    public void onSuccess(BluetoothGattCharacteristic characteristic) {

    }
}
