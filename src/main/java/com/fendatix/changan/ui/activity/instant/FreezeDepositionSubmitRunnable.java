/*
 * Builds an order creation request from the user's token and the activity's cstId, asks the
 * presenter to create the rental order with the activity's subType, then dismisses the creating
 * dialog.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.changan.app.GlobalContext;

import java.util.HashMap;

class FreezeDepositionSubmitRunnable implements Runnable {
    private final InstantOrderFreezeFreezeDepositionActivity activity;

    FreezeDepositionSubmitRunnable(InstantOrderFreezeFreezeDepositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("access_token", GlobalContext.getInstance().getUserToken());
        params.put("cstId", activity.cstId);

        activity.presenter.createRentalOrder(params, activity.subType);
        activity.dismissCreatingDialog();
    }
}
