/*
 * Routes debounced clicks from an IntelligentTravelStatusActivity view into that activity's shared
 * onClick with the clicked view.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StatusActivityClickListener2 extends DebouncingOnClickListener {
    final IntelligentTravelStatusActivity activity;
    final IntelligentTravelStatusActivity$$ViewBinder binder;

    StatusActivityClickListener2(IntelligentTravelStatusActivity$$ViewBinder binder, IntelligentTravelStatusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debouncing superclass drops taps that come while an earlier debounced click is still
     * pending, so onClick runs once.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
