/*
 * Cancel button of the continue-time dialog: it clears the activity's selectedCalendar to null and
 * dismisses the dialog, so selectedCalendar must be set again before a submit reads it.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SelectContinueTimeCancelListener implements View.OnClickListener {
    final SelectContinueTimeFromCalendarActivity activity;
    final MaterialDialog dialog;

    SelectContinueTimeCancelListener(SelectContinueTimeFromCalendarActivity activity, MaterialDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.selectedCalendar = null;
        dialog.dismiss();
    }
}
