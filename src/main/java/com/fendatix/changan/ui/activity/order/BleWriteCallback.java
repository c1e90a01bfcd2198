package com.fendatix.changan.ui.activity.order;

import android.bluetooth.BluetoothGattCharacteristic;

import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.a.b_2;
import com.github.ble.blelibrary.b.f_2;

class BleWriteCallback extends b_2 {
    final OperateOrderActivity activity;

    BleWriteCallback(OperateOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Success is only logged.
     */
    @Override
    public void a(BluetoothGattCharacteristic characteristic) {
        Logger.debug(OperateOrderActivity.TAG, "写命令成功");
    }

    @Override
    public void a(f_2 exception) {
        Logger.debug(OperateOrderActivity.TAG, "写命令失败:" + exception.toString());
        // Hides loading on failure so the screen does not keep waiting, then passes the exception
        // to bleHelper.
        activity.hideLoading();
        activity.bleHelper.a(exception);
    }
}
