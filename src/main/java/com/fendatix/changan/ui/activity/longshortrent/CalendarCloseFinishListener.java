/*
 * Click handler that dismisses whatever dialog DialogHelper currently shows and then finishes the
 * calendar activity. No result is set here before finishing.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class CalendarCloseFinishListener implements View.OnClickListener {
    final SelectTimeShortCalendarActivity activity;

    CalendarCloseFinishListener(SelectTimeShortCalendarActivity selectTimeShortCalendarActivity) {
        this.activity = selectTimeShortCalendarActivity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        this.activity.finish();
    }
}
