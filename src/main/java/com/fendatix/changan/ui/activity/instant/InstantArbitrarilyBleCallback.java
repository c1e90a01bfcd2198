/*
 * Receives the outcome of a Bluetooth characteristic write for InstantArbitrarilyActivity. A
 * success is only logged. A failure is logged with the error text, closes the activity's loading
 * dialog, and passes the exception on to the activity's bleCallback.
 */
package com.fendatix.changan.ui.activity.instant;

import android.bluetooth.BluetoothGattCharacteristic;

import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

class InstantArbitrarilyBleCallback extends BleCharacterCallback {
    private final InstantArbitrarilyActivity activity;

    InstantArbitrarilyBleCallback(InstantArbitrarilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        Logger.debug(InstantArbitrarilyActivity.TAG, "写命令成功");
    }

    @Override
    public void onFailure(BleException error) {
        Logger.debug(InstantArbitrarilyActivity.TAG, "写命令失败:" + error.toString());
        // The dialog is closed before the exception is handed on, so a failed write does not leave
        // the loading dialog on screen.
        activity.dismissLoadingDialog();
        activity.bleCallback.handleException(error);
    }
}
