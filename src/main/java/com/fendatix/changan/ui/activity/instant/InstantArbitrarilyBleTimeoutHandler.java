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
        // The auth timeout comes under ACTION_SEARCH; the lock, door and whistle timeouts under their
        // own action codes. Each warns only while its flag is still false, and other codes do nothing.
        switch (msg.what) {
            case InstantArbitrarilyActivity.ACTION_SEARCH:
                if (!activity.extraFlag) {
                    activity.showMessage("蓝牙认证操作超时");
                }
                break;
            case InstantArbitrarilyActivity.ACTION_LOCK_CAR:
                if (!activity.lockPending) {
                    activity.showMessage("蓝牙锁车操作超时");
                }
                break;
            case InstantArbitrarilyActivity.ACTION_OPEN_DOOR:
                if (!activity.doorOpenPending) {
                    activity.showMessage("蓝牙开门操作超时");
                }
                break;
            case InstantArbitrarilyActivity.ACTION_WHISTLE:
                if (!activity.whistlePending) {
                    activity.showMessage("蓝牙鸣笛操作超时");
                }
                break;
            default:
                break;
        }
    }
}
