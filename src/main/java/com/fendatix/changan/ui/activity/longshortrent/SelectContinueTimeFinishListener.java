/*
 * Click handler on the continue-time calendar screen that finishes
 * SelectContinueTimeFromCalendarActivity, closing it without submitting a choice.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class SelectContinueTimeFinishListener implements View.OnClickListener {
    final SelectContinueTimeFromCalendarActivity activity;

    SelectContinueTimeFinishListener(SelectContinueTimeFromCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
