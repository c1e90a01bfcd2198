/*
 * Confirm button handler that hands control to SelectTimeFromCalendarActivity.confirmExit. This
 * class holds no state of its own apart from the activity.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class SelectTimeConfirmListener implements View.OnClickListener {

    final SelectTimeFromCalendarActivity activity;

    SelectTimeConfirmListener(SelectTimeFromCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmExit();
    }
}
