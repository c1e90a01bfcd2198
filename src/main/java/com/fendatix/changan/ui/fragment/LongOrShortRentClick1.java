/*
 * Relays a click from a view bound by LongOrShortRentFragment$$ViewBinder to
 * LongOrShortRentFragment.onClick.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongOrShortRentClick1 extends DebouncingOnClickListener {
    final LongOrShortRentFragment$$ViewBinder binder;
    final LongOrShortRentFragment fragment;

    LongOrShortRentClick1(LongOrShortRentFragment$$ViewBinder binder, LongOrShortRentFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Runs only for clicks the debouncing base class lets through; onClick receives the clicked
     * view and must tell controls apart by it.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
