package com.fendatix.changan.ui.activity.longshortrent;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.a.b_2;
import com.github.ble.blelibrary.b.f_2;

/**
 * Both outcomes dismiss the progress dialog. Only the failure path passes the exception on to
 * bleExceptionHandler.
 */
class LongShortRentBleCharacteristicListener extends b_2{
    final LongShortRentUsingCarActivity activity;

    LongShortRentBleCharacteristicListener(LongShortRentUsingCarActivity longshortrentusingcaractivity) {
        super();
        activity = longshortrentusingcaractivity;
    }

    @Override
    public void a(BluetoothGattCharacteristic bluetoothgattcharacteristic)
    {
        activity.progressDialog.dismiss();
    }

    @Override
    public void a(f_2 exception)
    {
        // The dialog is dismissed before the handler runs, so it is already gone whatever the
        // handler shows.
        activity.progressDialog.dismiss();
        activity.bleExceptionHandler.a(exception);
    }
}
