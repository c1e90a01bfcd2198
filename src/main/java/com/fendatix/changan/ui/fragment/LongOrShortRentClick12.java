/*
 * Debounced click listener: each click ButterKnife's DebouncingOnClickListener lets through
 * reaches doClick, which passes the view on to LongOrShortRentFragment.onClick unchanged.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongOrShortRentClick12 extends DebouncingOnClickListener {
    final LongOrShortRentFragment$$ViewBinder binder;
    final LongOrShortRentFragment fragment;

    LongOrShortRentClick12(LongOrShortRentFragment$$ViewBinder binder, LongOrShortRentFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
