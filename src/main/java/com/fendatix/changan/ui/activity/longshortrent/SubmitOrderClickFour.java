/*
 * Debounced click handler for the long-rent order submit screen. Quick repeat taps are dropped by
 * the base class, and each remaining tap goes to activity.onClick.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitOrderClickFour extends DebouncingOnClickListener {
    final SubmitLongRentOrderActivity$$ViewBinder binder;
    final SubmitLongRentOrderActivity activity;

    SubmitOrderClickFour(SubmitLongRentOrderActivity$$ViewBinder binder, SubmitLongRentOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
