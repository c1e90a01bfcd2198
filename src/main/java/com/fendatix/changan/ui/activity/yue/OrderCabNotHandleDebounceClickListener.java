/*
 * Debounced click adapter built with OrderCabNotHandleActivity$$ViewBinder. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat taps, and each accepted click is forwarded to the
 * activity's onClick with the tapped view.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCabNotHandleDebounceClickListener extends DebouncingOnClickListener {
    final OrderCabNotHandleActivity$$ViewBinder binder;
    final OrderCabNotHandleActivity activity;

    OrderCabNotHandleDebounceClickListener(OrderCabNotHandleActivity$$ViewBinder binder, OrderCabNotHandleActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
