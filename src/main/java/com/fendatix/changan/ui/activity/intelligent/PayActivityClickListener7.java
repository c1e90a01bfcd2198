/*
 * Passes debounced clicks on a pay screen view into IntelligentTravelPayActivity's onClick, giving
 * it the clicked view.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayActivityClickListener7 extends DebouncingOnClickListener {
    final IntelligentTravelPayActivity activity;
    final IntelligentTravelPayActivity$$ViewBinder binder;

    PayActivityClickListener7(IntelligentTravelPayActivity$$ViewBinder binder, IntelligentTravelPayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Reached only for clicks the superclass debounce lets through, so double taps call onClick
     * once.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
