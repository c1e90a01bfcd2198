/*
 * Reacts to delayed Bluetooth timeout messages for InstantCarUsingActivity, keyed by what: 1
 * authentication, 5 whistle, 3 door open, 4 lock. When a message arrives, the matching flag on the
 * activity is read; if it is false the activity finishes with that operation's timeout toast.
 * Flags are read at delivery time, so only their value then counts, and any other what value is
 * ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.Handler;
import android.os.Message;

class UsingTimeoutHandler extends Handler {

    final InstantCarUsingActivity activity;

    UsingTimeoutHandler(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            //蓝牙认证超时
            case 1:
                // Authentication checks isBleConnected, while the other cases check their pending
                // flags.
                if (!activity.isBleConnected) {
                    activity.finishWithToast("蓝牙认证操作超时");
                }
                break;
            //蓝牙鸣笛超时
            case 5:
                if (!activity.isWhistlePending) {
                    activity.finishWithToast("蓝牙鸣笛操作超时");
                }
                break;
            //蓝牙开门超时
            case 3:
                if (!activity.isDoorOpenPending) {
                    activity.finishWithToast("蓝牙开门操作超时");
                }
                break;
            //蓝牙闭锁超时
            case 4:
                if (!activity.isLockPending) {
                    activity.finishWithToast("蓝牙锁车操作超时");
                }
                break;
        }
    }
}
