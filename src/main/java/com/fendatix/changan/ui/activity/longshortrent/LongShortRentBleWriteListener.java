package com.fendatix.changan.ui.activity.longshortrent;

import android.bluetooth.BluetoothGattCharacteristic;

import com.fendatix.changan.support.Logger;
import com.github.ble.blelibrary.a.b_2;
import com.github.ble.blelibrary.b.f_2;

/**
 * A successful write only logs. The response timeout stays armed until onCharacteristicChanged
 * cancels it on the reply.
 */
class LongShortRentBleWriteListener extends b_2 {
    final LongShortRentUsingCarActivity activity;

    LongShortRentBleWriteListener(LongShortRentUsingCarActivity longshortrentusingcaractivity) {

        super();
        activity = longshortrentusingcaractivity;
    }

    @Override
    public void a(BluetoothGattCharacteristic bluetoothgattcharacteristic)
    {
        Logger.debug(LongShortRentUsingCarActivity.TAG, "写命令成功");
    }

    @Override
    public void a(f_2 exception)
    {
        Logger.debug(LongShortRentUsingCarActivity.TAG, (new StringBuilder()).append("写命令失败:").append(exception.toString()).toString());
       // After a failed write no reply will arrive, so the timeout is cancelled before the error
       // is handed on.
       activity.cancelResponseTimeout();
       activity.bleExceptionHandler.a(exception);
    }
}
