/*
 * Consumes every touch on its view by returning true, so the view itself never handles the touch
 * and the touch is not passed on.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.MotionEvent;
import android.view.View;

class InstantBookingWaitCarTouchListener implements View.OnTouchListener {
    final InstantBookingWaitCarActivity activity;

    InstantBookingWaitCarTouchListener(InstantBookingWaitCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
