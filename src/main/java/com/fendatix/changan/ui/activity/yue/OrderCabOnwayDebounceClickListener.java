/*
 * Debounced click adapter tied to OrderCabOnwayActivity and its view binder; taps that pass
 * ButterKnife's repeat-tap filter reach OrderCabOnwayActivity.onClick along with the clicked view.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCabOnwayDebounceClickListener extends DebouncingOnClickListener {
    final OrderCabOnwayActivity$$ViewBinder binder;
    final OrderCabOnwayActivity activity;

    OrderCabOnwayDebounceClickListener(OrderCabOnwayActivity$$ViewBinder binder, OrderCabOnwayActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
