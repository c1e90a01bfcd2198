/*
 * Consumes every touch event on the view it is attached to by returning true, so the view's
 * onTouchEvent, including click handling, is never called.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.MotionEvent;
import android.view.View;

class AutoReturnTakePhotoTouchListener2 implements View.OnTouchListener {
    final AutoReturnTakePhotoActivity activity;

    AutoReturnTakePhotoTouchListener2(AutoReturnTakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
