/*
 * Cancel handler for a picker dialog on the calendar screen. It dismisses only the MaterialDialog
 * it was built with, so no picked value is read or applied to the calendar.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CalendarPickerCancelListener implements View.OnClickListener {
    final SelectTimeShortCalendarActivity activity;
    final MaterialDialog dialog;

    CalendarPickerCancelListener(SelectTimeShortCalendarActivity selectTimeShortCalendarActivity, MaterialDialog dialog) {
        this.activity = selectTimeShortCalendarActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
