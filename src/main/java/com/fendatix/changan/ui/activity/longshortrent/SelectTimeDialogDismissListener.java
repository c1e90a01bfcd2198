/*
 * Dismisses the MaterialDialog it was built with when the bound view is clicked. The click affects
 * only that dialog and not the activity.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SelectTimeDialogDismissListener implements View.OnClickListener {

    final SelectTimeFromCalendarActivity activity;
    final MaterialDialog dialog;

    SelectTimeDialogDismissListener(SelectTimeFromCalendarActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
