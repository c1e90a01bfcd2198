/*
 * Debounced click handler for the deposit payment screen; ButterKnife's base class filters rapid
 * repeat taps, and each tap that passes goes to activity.onClick with the tapped view.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentPayDepositionClickListener2 extends DebouncingOnClickListener {
    final LongRentPayDepositionActivity$$ViewBinder binder;
    final LongRentPayDepositionActivity activity;

    LongRentPayDepositionClickListener2(LongRentPayDepositionActivity$$ViewBinder binder, LongRentPayDepositionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
