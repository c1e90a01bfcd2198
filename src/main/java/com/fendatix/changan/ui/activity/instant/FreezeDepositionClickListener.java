/*
 * Dialog button handler for InstantOrderFreezeFreezeDepositionActivity; a click only closes the
 * dialog DialogHelper currently holds, and nothing on the activity is called.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class FreezeDepositionClickListener implements View.OnClickListener {
    final InstantOrderFreezeFreezeDepositionActivity activity;

    FreezeDepositionClickListener(InstantOrderFreezeFreezeDepositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
    }
}
