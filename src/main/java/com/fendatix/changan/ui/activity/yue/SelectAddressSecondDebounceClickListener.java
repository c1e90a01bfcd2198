/*
 * Second debounced forwarder for SelectAddressActivity views, behaving like the first: doClick
 * runs only for taps the base class lets through and calls the activity's onClick with that view.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAddressSecondDebounceClickListener extends DebouncingOnClickListener {
    final SelectAddressActivity$$ViewBinder binder;
    final SelectAddressActivity activity;

    SelectAddressSecondDebounceClickListener(SelectAddressActivity$$ViewBinder binder, SelectAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
