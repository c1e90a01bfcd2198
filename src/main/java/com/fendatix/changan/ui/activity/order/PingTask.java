/*
 * Timer task that, on each run, builds a heartbeat command and writes it with writeAuthData,
 * posted to the UI thread because TimerTask runs on the timer's own thread.
 */
package com.fendatix.changan.ui.activity.order;

import com.fendatix.changan.support.Logger;
import com.fendatix.changan.support.TransferCommandUtil;

import java.util.TimerTask;

class PingTask extends TimerTask {
    final OperateOrderActivity activity;

    PingTask(OperateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.debug(OperateOrderActivity.TAG, "在ping");
        activity.runOnUiThread(() -> activity.writeAuthData(TransferCommandUtil.buildHeartbeatCommand()));
    }
}
