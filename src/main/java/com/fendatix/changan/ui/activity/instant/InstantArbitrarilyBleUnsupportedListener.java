/*
 * Click listener for vehicles without Bluetooth support. Each click shows a long toast, through
 * the application context, saying the car cannot be operated over Bluetooth yet.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;
import android.widget.Toast;

/**
 * 任意取还车不支持蓝牙的车辆
 */
class InstantArbitrarilyBleUnsupportedListener implements View.OnClickListener {
    private final InstantArbitrarilyActivity activity;

    InstantArbitrarilyBleUnsupportedListener(InstantArbitrarilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity.getApplicationContext(), "该车辆暂不支持蓝牙操作",
                Toast.LENGTH_LONG).show();
    }
}
