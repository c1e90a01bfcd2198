/*
 * Close button of the time-selection screen. It dismisses whatever dialog DialogHelper tracks as
 * current, then finishes SelectTimeFromCalendarActivity, so both close together.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class SelectTimeCloseListener implements View.OnClickListener {

    final SelectTimeFromCalendarActivity activity;

    SelectTimeCloseListener(SelectTimeFromCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        activity.finish();
    }
}
