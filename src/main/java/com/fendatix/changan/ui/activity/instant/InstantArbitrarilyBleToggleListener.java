/*
 * Responds to the Bluetooth checkbox on InstantArbitrarilyActivity. Checking only takes effect
 * when the order's issue status is 1: the label turns on and a notice dialog appears, and its
 * confirm button may start Bluetooth auth. Otherwise the order detail is reloaded and the box is
 * unchecked again. Unchecking resets the label, clears extraFlag and the Bluetooth random value,
 * and releases the client.
 */
package com.fendatix.changan.ui.activity.instant;

import android.widget.CompoundButton;

import com.fendatix.changan.support.DialogHelper;

/**
 * 蓝牙功能打开关闭监听
 */
class InstantArbitrarilyBleToggleListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Package-visible so that InstantArbitrarilyBleConfirmListener can reach the activity through
     * this listener.
     */
    final InstantArbitrarilyActivity activity;

    InstantArbitrarilyBleToggleListener(InstantArbitrarilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (activity.orderDetail.getIssueStatus() == 1) {
                activity.cbOperateBle.setText("蓝牙(开)");
                DialogHelper.showSingleButtonAlertDialog(activity,
                        "提示",
                        "在手机或车辆网络无法连接的情况下，可以通过手机蓝牙连接车辆蓝牙，来对车辆进行操作。蓝牙范围大概在10米之内。",
                        "我知道了",
                        new InstantArbitrarilyBleConfirmListener(InstantArbitrarilyBleToggleListener.this));
            } else {
                activity.presenter.loadOrderDetail(activity.orderDetail.getOrderId(), activity.orderType);
                // The box was just checked, so setChecked(false) changes its state and calls this
                // listener again with isChecked false, which runs the unchecked branch.
                activity.cbOperateBle.setChecked(false);
            }
        } else {
            activity.cbOperateBle.setText("蓝牙(关)");
            // The disconnect toast shows only if the manager exists and isConnected() is true.
            if (InstantArbitrarilyActivity.bleManager != null
                    && InstantArbitrarilyActivity.bleManager.isConnected()) {
                activity.toastL("蓝牙连接已断开");
            }
            // With extraFlag false, a later ACTION_SEARCH timeout in
            // InstantArbitrarilyBleTimeoutHandler shows its warning again.
            activity.extraFlag = false;
            activity.clearBleRandom();
            activity.releaseBleClient();
        }
    }
}
