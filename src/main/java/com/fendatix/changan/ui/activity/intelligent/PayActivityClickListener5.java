/*
 * Connects a pay screen view's debounced clicks to IntelligentTravelPayActivity's onClick, handing
 * over the clicked view.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayActivityClickListener5 extends DebouncingOnClickListener {
    final IntelligentTravelPayActivity activity;
    final IntelligentTravelPayActivity$$ViewBinder binder;

    PayActivityClickListener5(IntelligentTravelPayActivity$$ViewBinder binder, IntelligentTravelPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debouncing base class invokes this only when no earlier debounced click is still
     * pending.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
