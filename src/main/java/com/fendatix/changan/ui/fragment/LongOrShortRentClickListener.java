/*
 * Passes clicks to LongOrShortRentFragment.onClick through ButterKnife's debouncing listener,
 * which ignores further clicks until the main thread has handled the current one.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongOrShortRentClickListener extends DebouncingOnClickListener {
    private final LongOrShortRentFragment$$ViewBinder binder;
    private final LongOrShortRentFragment fragment;

    LongOrShortRentClickListener(LongOrShortRentFragment$$ViewBinder binder, LongOrShortRentFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
