/*
 * Handles the button of the Bluetooth explanation dialog. When the activity does not report a link
 * that is both connected and authorized, it calls checkBleConditions; it then always dismisses the
 * current dialog.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class BleConnectionAlertListener implements View.OnClickListener {
    final BleCheckedChangeListener bleListener;

    BleConnectionAlertListener(BleCheckedChangeListener bleCheckedChangeListener) {
        this.bleListener = bleCheckedChangeListener;
    }

    @Override
    public void onClick(View view) {
        if (!this.bleListener.activity.isBleConnectedAndAuthorized()) {
            this.bleListener.activity.checkBleConditions();
        }
        DialogHelper.dismissCurrentDialog();
    }
}
