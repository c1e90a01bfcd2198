/*
 * Touch listener that returns true for every event, so it consumes all touches on the view it is
 * attached to.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.MotionEvent;
import android.view.View;

/**
 * 拦截所有触摸事件
 */
class InstantArbitrarilyTouchBlocker implements View.OnTouchListener {
    private final InstantArbitrarilyActivity activity;

    InstantArbitrarilyTouchBlocker(InstantArbitrarilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
