package com.fendatix.changan.ui.activity.order;

import android.bluetooth.BluetoothGattCharacteristic;

import com.github.ble.blelibrary.a.b_2;
import com.github.ble.blelibrary.b.f_2;

/**
 * Either outcome dismisses the scan dialog; a failure is also passed on to bleHelper.
 */
class BleDismissCallback extends b_2 {
    final OperateOrderActivity parent;

    BleDismissCallback(OperateOrderActivity parent) {
        this.parent = parent;
    }

    @Override
    public void a(BluetoothGattCharacteristic characteristic) {
        parent.scanDialog.dismiss();
    }

    @Override
    public void a(f_2 exception) {
        parent.scanDialog.dismiss();
        parent.bleHelper.a(exception);
    }
}
