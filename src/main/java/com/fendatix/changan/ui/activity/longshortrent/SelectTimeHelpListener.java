/*
 * Help button handler that closes whatever dialog DialogHelper currently tracks.
 * SelectTimeFromCalendarActivity stays open, unlike with SelectTimeCloseListener, which also
 * finishes it.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class SelectTimeHelpListener implements View.OnClickListener {

    final SelectTimeFromCalendarActivity activity;

    SelectTimeHelpListener(SelectTimeFromCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
    }
}
