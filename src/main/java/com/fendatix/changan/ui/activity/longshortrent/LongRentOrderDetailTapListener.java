/*
 * Forwards a debounced click from a view bound by LongRentOrderDetailActivity$$ViewBinder to
 * LongRentOrderDetailActivity.onClick. The binder reference is stored alongside, and the activity
 * decides what the tapped view does.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentOrderDetailTapListener extends DebouncingOnClickListener {

    final LongRentOrderDetailActivity$$ViewBinder binder;
    final LongRentOrderDetailActivity activity;

    LongRentOrderDetailTapListener(LongRentOrderDetailActivity$$ViewBinder binder, LongRentOrderDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
