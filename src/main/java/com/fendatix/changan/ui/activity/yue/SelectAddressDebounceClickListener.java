/*
 * Debounced click adapter for SelectAddressActivity. ButterKnife's base class swallows taps that
 * come in quick succession, and each accepted tap is forwarded with its view to
 * SelectAddressActivity.onClick.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAddressDebounceClickListener extends DebouncingOnClickListener {
    final SelectAddressActivity$$ViewBinder binder;
    final SelectAddressActivity activity;

    SelectAddressDebounceClickListener(SelectAddressActivity$$ViewBinder binder, SelectAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        activity.onClick(view);
    }
}
