/*
 * When the red-packet dialog reports a receive, asks InstantCarUsingActivity's presenter to fetch
 * the activity order for that activity's instantOrderId and orderType.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.changan.ui.dialog.UsingCarForReceiveRedPacketsDialog;

class RedPacketDialogListener implements UsingCarForReceiveRedPacketsDialog.OnReceiveListener {
    final InstantCarUsingActivity activity;

    RedPacketDialogListener(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive() {
        activity.presenter.fetchActivityOrder(activity.instantOrderId, activity.orderType);
    }
}
