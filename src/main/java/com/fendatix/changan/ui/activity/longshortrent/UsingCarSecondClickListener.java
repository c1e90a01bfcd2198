/*
 * A second debounced forwarder for LongShortRentUsingCarActivity that behaves exactly like the
 * first. doClick passes the received view to the activity's shared onClick, so the activity
 * dispatches on that view.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UsingCarSecondClickListener extends DebouncingOnClickListener {
    final LongShortRentUsingCarActivity$$ViewBinder binder;
    final LongShortRentUsingCarActivity activity;

    UsingCarSecondClickListener(LongShortRentUsingCarActivity$$ViewBinder longRentUsingCarActivity$$ViewBinder, LongShortRentUsingCarActivity longRentUsingCarActivity) {
        this.binder = longRentUsingCarActivity$$ViewBinder;
        this.activity = longRentUsingCarActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
