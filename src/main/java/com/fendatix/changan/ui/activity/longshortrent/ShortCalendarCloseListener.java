/*
 * Click handler that only dismisses the dialog shown through DialogHelper. Unlike
 * CalendarCloseFinishListener, it leaves the calendar activity open.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class ShortCalendarCloseListener implements View.OnClickListener {
    final SelectTimeShortCalendarActivity activity;

    ShortCalendarCloseListener(SelectTimeShortCalendarActivity selectTimeShortCalendarActivity) {
        this.activity = selectTimeShortCalendarActivity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
    }
}
