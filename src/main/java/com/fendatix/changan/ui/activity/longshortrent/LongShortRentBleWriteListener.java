/*
 * Write callback for BLE commands sent by the using-car activity. A successful write is only
 * logged. A failed write is logged, cancels the activity's response timeout and passes the
 * exception to its characteristicCallback.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.bluetooth.BluetoothGattCharacteristic;

import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

class LongShortRentBleWriteListener extends BleCharacterCallback {
    final LongShortRentUsingCarActivity activity;

    LongShortRentBleWriteListener(LongShortRentUsingCarActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BluetoothGattCharacteristic characteristic)
    {
        Logger.debug(LongShortRentUsingCarActivity.TAG, "写命令成功");
    }

    @Override
    public void onFailure(BleException exception)
    {
        Logger.debug(LongShortRentUsingCarActivity.TAG, (new StringBuilder()).append("写命令失败:").append(exception.toString()).toString());
       // Cancelling first means the timeout cannot also fire for a command whose write has already
       // failed.
       activity.cancelResponseTimeout();
       activity.characteristicCallback.handleException(exception);
    }
}
