/*
 * Passes a debounced click from a view bound through LongRentOrderDetailActivity$$ViewBinder on to
 * LongRentOrderDetailActivity.onClick. The clicked view is forwarded unchanged so the activity can
 * branch on it, and rapid repeats never reach doClick.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentOrderDetailLinkListener extends DebouncingOnClickListener {

    final LongRentOrderDetailActivity$$ViewBinder binder;
    final LongRentOrderDetailActivity activity;

    LongRentOrderDetailLinkListener(LongRentOrderDetailActivity$$ViewBinder binder, LongRentOrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
