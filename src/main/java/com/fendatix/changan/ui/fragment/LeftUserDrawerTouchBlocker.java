package com.fendatix.changan.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

class LeftUserDrawerTouchBlocker implements View.OnTouchListener {
    final LeftUserDrawerFragment fragment;

    LeftUserDrawerTouchBlocker(LeftUserDrawerFragment fragment) {
        this.fragment = fragment;
    }

    // consumes every touch so it does not pass through the drawer
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true also keeps this view's own click handling from receiving these events.
        return true;
    }
}
