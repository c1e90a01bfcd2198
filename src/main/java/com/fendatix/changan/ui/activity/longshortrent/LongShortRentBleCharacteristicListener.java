/*
 * BLE characteristic callback for the using-car activity. Success and failure both dismiss the
 * activity's progress dialog. A failure is also passed to the activity's characteristicCallback,
 * which handles the exception.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

class LongShortRentBleCharacteristicListener extends BleCharacterCallback{
    final LongShortRentUsingCarActivity activity;

    LongShortRentBleCharacteristicListener(LongShortRentUsingCarActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BluetoothGattCharacteristic characteristic)
    {
        // Success needs nothing further, and the characteristic value is not read here.
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(BleException exception)
    {
        activity.progressDialog.dismiss();
        activity.characteristicCallback.handleException(exception);
    }
}
