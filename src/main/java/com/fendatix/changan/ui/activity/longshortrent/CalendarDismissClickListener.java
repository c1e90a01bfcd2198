/*
 * Handles a dismiss button on the calendar dialog: it closes the dialog and leaves the activity's
 * take and return calendars untouched, unlike CalendarCancelClickListener, which also clears them.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 日历布局 取消
 */
class CalendarDismissClickListener implements View.OnClickListener {
    private final ShortSelectTimeFromCalendarActivity activity;
    private final MaterialDialog dialog;

    CalendarDismissClickListener(ShortSelectTimeFromCalendarActivity activity,
                                        MaterialDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
