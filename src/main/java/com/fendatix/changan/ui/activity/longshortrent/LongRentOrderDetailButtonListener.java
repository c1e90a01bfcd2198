/*
 * Passes a debounced click from a view bound through LongRentOrderDetailActivity$$ViewBinder to
 * the activity's shared onClick. That method gets the clicked view and has to tell the views apart
 * itself; the base class drops a rapid repeat click first.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentOrderDetailButtonListener extends DebouncingOnClickListener {

    final LongRentOrderDetailActivity$$ViewBinder binder;
    final LongRentOrderDetailActivity activity;

    LongRentOrderDetailButtonListener(LongRentOrderDetailActivity$$ViewBinder binder, LongRentOrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
