/*
 * Handles the cancel button of the calendar dialog: it clears one or both of the activity's shared
 * Calendar fields, chosen by the dialog's type, and then closes the dialog.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 日历布局 取消
 */
class CalendarCancelClickListener implements View.OnClickListener {
    private final ShortSelectTimeFromCalendarActivity activity;
    private final int type;
    private final MaterialDialog dialog;

    CalendarCancelClickListener(ShortSelectTimeFromCalendarActivity activity, int type,
                                       MaterialDialog dialog) {
        super();
        this.activity = activity;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Types 0, 2 and 3 are the take-time types, as in CalendarDaySelectClickListener, so the
        // take and return times both reset; any other type keeps the take time and clears only the
        // return time.
        if (type == 0
                ||
                (type == 2
                ||
                type == 3
                )) {
            activity.takeCalendar = null;
            activity.returnCalendar = null;
        } else {
            activity.returnCalendar = null;
        }

        dialog.dismiss();
    }
}
