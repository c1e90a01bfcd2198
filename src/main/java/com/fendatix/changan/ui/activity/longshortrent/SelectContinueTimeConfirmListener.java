/*
 * Click handler for the continue-time calendar screen that, on click, calls getCurrentDate on the
 * activity's calendar widget.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class SelectContinueTimeConfirmListener implements View.OnClickListener {
    final SelectContinueTimeFromCalendarActivity activity;

    SelectContinueTimeConfirmListener(SelectContinueTimeFromCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.widget.getCurrentDate();
    }
}
