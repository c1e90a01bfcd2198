/*
 * A second debounced adapter for OrderCabNotHandleActivity that behaves the same way: only taps
 * that pass the base class's repeat filter reach the activity's onClick, along with the view that
 * was pressed.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderCabNotHandleSecondDebounceClickListener extends DebouncingOnClickListener {
    final OrderCabNotHandleActivity$$ViewBinder binder;
    final OrderCabNotHandleActivity activity;

    OrderCabNotHandleSecondDebounceClickListener(OrderCabNotHandleActivity$$ViewBinder binder, OrderCabNotHandleActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
