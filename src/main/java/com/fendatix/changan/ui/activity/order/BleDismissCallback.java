/*
 * Closes the activity's scanDialog when a BLE characteristic operation finishes either way; on
 * failure the dialog is dismissed first, then the exception goes to bleHelper.handleException for
 * whatever reporting it does.
 */
package com.fendatix.changan.ui.activity.order;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.callback.BleCharacterCallback;
import com.github.ble.blelibrary.exception.BleException;

class BleDismissCallback extends BleCharacterCallback {
    final OperateOrderActivity parent;

    BleDismissCallback(OperateOrderActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(BluetoothGattCharacteristic characteristic) {
        parent.scanDialog.dismiss();
    }

    @Override
    public void onFailure(BleException exception) {
        parent.scanDialog.dismiss();
        parent.bleHelper.handleException(exception);
    }
}
