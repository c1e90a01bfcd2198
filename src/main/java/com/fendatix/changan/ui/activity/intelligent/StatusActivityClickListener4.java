/*
 * Relays debounced clicks from a status screen view to IntelligentTravelStatusActivity's onClick,
 * keeping the clicked view as the argument.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StatusActivityClickListener4 extends DebouncingOnClickListener {
    final IntelligentTravelStatusActivity activity;
    final IntelligentTravelStatusActivity$$ViewBinder binder;

    StatusActivityClickListener4(IntelligentTravelStatusActivity$$ViewBinder binder, IntelligentTravelStatusActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Clicks that arrive while a previous debounced click is pending are filtered out before this
     * method runs.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
