/*
 * Handles the Bluetooth toggle on the car-using screen. Checking it sets the "on" label and shows
 * an explanatory dialog whose button continues in BleConnectionAlertListener. Unchecking it sets
 * the "off" label, toasts if the shared manager still reports a connection, clears
 * isBleAuthorized, and calls releaseBle and clearBleRandom.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.widget.CompoundButton;

import com.fendatix.changan.support.DialogHelper;

class BleCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final LongShortRentUsingCarActivity activity;

    BleCheckedChangeListener(LongShortRentUsingCarActivity longRentUsingCarActivity) {
        this.activity = longRentUsingCarActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The checked path returns right after showing the dialog, so no connection work starts
        // until the dialog's button is pressed.
        if (isChecked) {
            this.activity.cbLongShortOperateBle.setText("蓝牙(开)");
            DialogHelper.showSingleButtonAlertDialog(this.activity, "提示", "在手机或车辆网络无法连接的情况下，可以通过手机蓝牙连接车辆蓝牙，来对车辆进行操作。蓝牙范围大概在10米之内。", "我知道了", new BleConnectionAlertListener(this));
            return;
        }
        this.activity.cbLongShortOperateBle.setText("蓝牙(关)");
        if (!(LongShortRentUsingCarActivity.bleManager == null || !LongShortRentUsingCarActivity.bleManager.isConnected())) {
            this.activity.toastL("蓝牙连接已断开");
        }
        this.activity.isBleAuthorized = false;
        this.activity.releaseBle();
        this.activity.clearBleRandom();
    }
}
