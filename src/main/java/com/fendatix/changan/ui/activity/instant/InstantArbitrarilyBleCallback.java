package com.fendatix.changan.ui.activity.instant;

import android.bluetooth.BluetoothGattCharacteristic;

import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.a.b_2;
import com.github.ble.blelibrary.b.f_2;

class InstantArbitrarilyBleCallback extends b_2 {
    private final InstantArbitrarilyActivity activity;

    InstantArbitrarilyBleCallback(InstantArbitrarilyActivity activity) {
        this.activity = activity;
    }

    /**
     * A successful write is only logged.
     */
    @Override
    public void a(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        Logger.debug(InstantArbitrarilyActivity.TAG, "写命令成功");
    }

    /**
     * A failed write hides the loading dialog, then hands the error to activity.bleCallback for
     * the shared failure handling.
     */
    @Override
    public void a(f_2 error) {
        Logger.debug(InstantArbitrarilyActivity.TAG, "写命令失败:" + error.toString());
        activity.dismissLoadingDialog();
        activity.bleCallback.a(error);
    }
}
