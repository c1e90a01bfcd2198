/*
 * Relays debounced view clicks on IntelligentTravelPayActivity to its common onClick, leaving the
 * clicked view as the argument.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayActivityClickListener4 extends DebouncingOnClickListener {
    final IntelligentTravelPayActivity activity;
    final IntelligentTravelPayActivity$$ViewBinder binder;

    PayActivityClickListener4(IntelligentTravelPayActivity$$ViewBinder binder, IntelligentTravelPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Rapid repeat taps are dropped by the superclass before they get here, so onClick runs once
     * per burst.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
