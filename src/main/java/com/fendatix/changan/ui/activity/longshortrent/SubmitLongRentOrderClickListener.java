/*
 * Forwards a debounced click from a view bound through SubmitLongRentOrderActivity$$ViewBinder to
 * the activity's shared onClick, which gets the clicked view and branches on it. Quick repeat
 * clicks are dropped by the base class.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitLongRentOrderClickListener extends DebouncingOnClickListener {

    final SubmitLongRentOrderActivity$$ViewBinder binder;
    final SubmitLongRentOrderActivity activity;

    SubmitLongRentOrderClickListener(SubmitLongRentOrderActivity$$ViewBinder binder, SubmitLongRentOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
