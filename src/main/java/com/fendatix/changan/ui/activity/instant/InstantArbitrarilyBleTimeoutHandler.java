package com.fendatix.changan.ui.activity.instant;

import android.os.Handler;
import android.os.Message;

/**
 * 操作超时处理
 */
class InstantArbitrarilyBleTimeoutHandler extends Handler {
    private final InstantArbitrarilyActivity activity;

    InstantArbitrarilyBleTimeoutHandler(InstantArbitrarilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // what 1, 4, 3 and 5 are the auth, lock, door and whistle timeouts. Each warns only while
        // its flag is still false, and other codes do nothing.
        switch (msg.what) {
            case 1:
                if (!activity.extraFlag) {
                    activity.showMessage("蓝牙认证操作超时");
                }
                break;
            case 4:
                if (!activity.lockPending) {
                    activity.showMessage("蓝牙锁车操作超时");
                }
                break;
            case 3:
                if (!activity.doorOpenPending) {
                    activity.showMessage("蓝牙开门操作超时");
                }
                break;
            case 5:
                if (!activity.whistlePending) {
                    activity.showMessage("蓝牙鸣笛操作超时");
                }
                break;
            default:
                break;
        }
    }
}
