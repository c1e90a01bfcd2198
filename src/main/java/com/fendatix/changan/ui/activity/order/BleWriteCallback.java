/*
 * Reports the outcome of a BLE command write. Success is only logged; failure logs the exception,
 * hides the activity's loading indicator so it doesn't stay on screen, and then hands the
 * exception to bleHelper.
 */
package com.fendatix.changan.ui.activity.order;

import android.bluetooth.BluetoothGattCharacteristic;

import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

class BleWriteCallback extends BleCharacterCallback {
    final OperateOrderActivity activity;

    BleWriteCallback(OperateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BluetoothGattCharacteristic characteristic) {
        Logger.debug(OperateOrderActivity.TAG, "写命令成功");
    }

    @Override
    public void onFailure(BleException exception) {
        Logger.debug(OperateOrderActivity.TAG, "写命令失败:" + exception.toString());
        activity.hideLoading();
        activity.bleHelper.handleException(exception);
    }
}
