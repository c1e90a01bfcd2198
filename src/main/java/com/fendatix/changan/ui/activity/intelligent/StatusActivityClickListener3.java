/*
 * Delivers debounced view clicks on IntelligentTravelStatusActivity to its common onClick, giving
 * it the view that was clicked.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StatusActivityClickListener3 extends DebouncingOnClickListener {
    final IntelligentTravelStatusActivity activity;
    final IntelligentTravelStatusActivity$$ViewBinder binder;

    StatusActivityClickListener3(IntelligentTravelStatusActivity$$ViewBinder binder, IntelligentTravelStatusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Invoked by the superclass only for clicks not discarded as repeats, so fast taps produce a
     * single onClick call.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
