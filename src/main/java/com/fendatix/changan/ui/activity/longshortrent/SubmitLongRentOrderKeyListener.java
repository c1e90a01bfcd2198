/*
 * Runs checkRentDays when the back key reaches the bound view, and consumes the key by returning
 * true. The key action is not checked, so both the down and the up event each trigger a check.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.KeyEvent;
import android.view.View;

class SubmitLongRentOrderKeyListener implements View.OnKeyListener {

    final SubmitLongRentOrderActivity activity;

    SubmitLongRentOrderKeyListener(SubmitLongRentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.checkRentDays();
            return true;
        }
        return false;
    }
}
