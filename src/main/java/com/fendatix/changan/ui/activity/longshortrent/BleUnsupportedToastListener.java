/*
 * Click handler that only shows a long toast saying this vehicle does not yet support Bluetooth
 * operation; no other state is touched.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class BleUnsupportedToastListener implements View.OnClickListener {
    final LongShortRentUsingCarActivity activity;

    BleUnsupportedToastListener(LongShortRentUsingCarActivity longRentUsingCarActivity) {
        this.activity = longRentUsingCarActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.toastL("该车辆暂不支持蓝牙操作");
    }
}
