/*
 * Handler that turns delayed messages into timeout notices for Bluetooth operations. Each message
 * code reads one flag on the activity: 1 reads isBleAuthorized, 3 reads isOpenPending, 4 reads
 * isClosePending and 5 reads isWhistlePending. If that flag is still false when the message
 * arrives, the activity shows the matching timeout text and dismisses. A set flag or any other
 * code does nothing.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.os.Handler;
import android.os.Message;

class BleTimeoutHandler extends Handler {
    final LongShortRentUsingCarActivity activity;

    BleTimeoutHandler(LongShortRentUsingCarActivity longRentUsingCarActivity) {
        this.activity = longRentUsingCarActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                if (!this.activity.isBleAuthorized) {
                    this.activity.showMessageAndDismiss("蓝牙认证操作超时");
                    return;
                }
                return;
            case 3:
                if (!this.activity.isOpenPending) {
                    this.activity.showMessageAndDismiss("蓝牙开门操作超时");
                    return;
                }
                return;
            case 4:
                if (!this.activity.isClosePending) {
                    this.activity.showMessageAndDismiss("蓝牙锁车操作超时");
                    return;
                }
                return;
            case 5:
                if (!this.activity.isWhistlePending) {
                    this.activity.showMessageAndDismiss("蓝牙鸣笛操作超时");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
