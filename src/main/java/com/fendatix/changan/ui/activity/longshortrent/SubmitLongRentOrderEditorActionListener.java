/*
 * Runs checkRentDays for any editor action of the text field, whatever actionId is. Returning
 * false leaves the action unconsumed, so the normal editor handling still happens.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.KeyEvent;
import android.widget.TextView;

class SubmitLongRentOrderEditorActionListener implements TextView.OnEditorActionListener {

    final SubmitLongRentOrderActivity activity;

    SubmitLongRentOrderEditorActionListener(SubmitLongRentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.checkRentDays();
        return false;
    }
}
