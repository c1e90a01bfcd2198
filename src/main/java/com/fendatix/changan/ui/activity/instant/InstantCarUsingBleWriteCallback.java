/*
 * Receives the outcome of a Bluetooth characteristic write made from InstantCarUsingActivity.
 * Success is only logged. On failure it logs the exception, dismisses the loading indicator and
 * passes the exception to the activity's bleCallback, so write errors follow that callback's
 * shared handling.
 */
package com.fendatix.changan.ui.activity.instant;

import android.bluetooth.BluetoothGattCharacteristic;

import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

/**
 * 蓝牙写命令回调
 */
class InstantCarUsingBleWriteCallback extends BleCharacterCallback {
    final InstantCarUsingActivity activity;

    InstantCarUsingBleWriteCallback(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BluetoothGattCharacteristic characteristic) {
        Logger.debug(InstantCarUsingActivity.TAG, "写命令成功");
    }

    @Override
    public void onFailure(BleException exception) {
        Logger.debug(InstantCarUsingActivity.TAG, "写命令失败:" + exception.toString());
        activity.dismissLoading();
        activity.bleCallback.handleException(exception);
    }
}
