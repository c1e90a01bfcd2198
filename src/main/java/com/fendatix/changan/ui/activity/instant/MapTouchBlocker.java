/*
 * Touch listener that consumes every touch event by returning true, so the view it is attached to
 * does no touch handling of its own.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.MotionEvent;
import android.view.View;

class MapTouchBlocker implements View.OnTouchListener {
    private final InstantCarUsingActivity activity;

    MapTouchBlocker(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
