/*
 * Delivers debounced clicks from a pay screen view to IntelligentTravelPayActivity's onClick,
 * passing the view that was clicked.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayActivityClickListener3 extends DebouncingOnClickListener {
    final IntelligentTravelPayActivity activity;
    final IntelligentTravelPayActivity$$ViewBinder binder;

    PayActivityClickListener3(IntelligentTravelPayActivity$$ViewBinder binder, IntelligentTravelPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Called by the debouncing superclass only for clicks not swallowed as repeats of a pending
     * one.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
