/*
 * Click handler that dismisses the current dialog and then finishes the activity, so the dialog is
 * closed before the activity goes away.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class AutoReturnTakePhotoCloseListener implements View.OnClickListener {
    final AutoReturnTakePhotoActivity activity;

    AutoReturnTakePhotoCloseListener(AutoReturnTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        this.activity.finish();
    }
}
