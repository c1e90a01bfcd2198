package com.fendatix.changan.ui.activity.order;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.a.b_2;
import com.github.ble.blelibrary.b.f_2;

/**
 * Both callbacks are empty, so the result and any failure of this operation are ignored.
 */
class BleNoopCallback extends b_2 {
    final OperateOrderActivity activity;

    BleNoopCallback(OperateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 exception) {

    }

    @Override
    public void a(BluetoothGattCharacteristic characteristic) {

    }
}
