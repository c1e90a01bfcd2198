package com.fendatix.changan.ui.activity.instant;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.a.b_2;
import com.github.ble.blelibrary.b.f_2;

/**
 * 分时蓝牙写特征回调
 */
class InstantCarBleWriteListener extends b_2 {

    final InstantCarUsingActivity activity;

    InstantCarBleWriteListener(InstantCarUsingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(BluetoothGattCharacteristic characteristic) {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void a(f_2 exception) {
        activity.loadingDialog.dismiss();
        activity.bleCallback.a(exception);
    }
}
