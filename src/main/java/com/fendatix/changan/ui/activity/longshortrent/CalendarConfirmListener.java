/*
 * Click handler that delegates entirely to the calendar activity's confirmExit. It keeps no state
 * beyond the activity reference.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class CalendarConfirmListener implements View.OnClickListener {
    final SelectTimeShortCalendarActivity activity;

    CalendarConfirmListener(SelectTimeShortCalendarActivity selectTimeShortCalendarActivity) {
        this.activity = selectTimeShortCalendarActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmExit();
    }
}
