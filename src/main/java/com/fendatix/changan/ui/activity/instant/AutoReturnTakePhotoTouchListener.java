/*
 * Touch listener that returns true for every event, so it consumes all touches on its view and the
 * view's own touch and click handling never runs.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.MotionEvent;
import android.view.View;

class AutoReturnTakePhotoTouchListener implements View.OnTouchListener {
    final AutoReturnTakePhotoActivity activity;

    AutoReturnTakePhotoTouchListener(AutoReturnTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
