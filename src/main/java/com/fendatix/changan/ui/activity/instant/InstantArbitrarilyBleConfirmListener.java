/*
 * Handles the confirm button of the Bluetooth notice dialog. It reaches the activity through the
 * toggle listener and starts Bluetooth auth preparation if Bluetooth operation is not yet enabled.
 * The current dialog is dismissed in every case.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class InstantArbitrarilyBleConfirmListener implements View.OnClickListener {
    private final InstantArbitrarilyBleToggleListener toggleListener;

    InstantArbitrarilyBleConfirmListener(InstantArbitrarilyBleToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onClick(View view) {
        if (!toggleListener.activity.isBleOperationEnabled()) {
            toggleListener.activity.prepareBleAuth();
        }
        DialogHelper.dismissCurrentDialog();
    }
}
