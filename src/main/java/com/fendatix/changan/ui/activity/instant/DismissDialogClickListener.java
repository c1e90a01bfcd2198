/*
 * Dialog button listener that closes the dialog it belongs to, whichever button was pressed. It
 * leaves the screen behind the dialog open.
 */
package com.fendatix.changan.ui.activity.instant;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final InstantOrderFreezeFreezeDepositionActivity activity;

    DismissDialogClickListener(InstantOrderFreezeFreezeDepositionActivity instantOrderFreezeFreezeDepositionActivity) {
        this.activity = instantOrderFreezeFreezeDepositionActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
