/*
 * Runnable that closes the dialog, posts the finish event and finishes the activity it was built
 * with.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.common.support.EventBusHelper;

/**
 * Runs once the "creating order" wait after a paid deposit is over: closes the wait dialog, the
 * freeze-deposit screen and this screen.
 */
class FinishDelayRunnable implements Runnable {
    private final InstantOrderDepositionRechargeNeedMoneyActivity activity;

    FinishDelayRunnable(InstantOrderDepositionRechargeNeedMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissCreatingOrderDialog();
        // The event is this exact string, so any change to it must also be made where it is
        // received.
        EventBusHelper.post("finishInstantOrderFreezeFreezeDepositionActivity");
        activity.finish();
    }
}
