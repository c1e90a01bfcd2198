/*
 * Debounced click listener that passes the clicked view to LongRentHomeFragment.onViewClicked. The
 * base class drops taps that come before it is enabled again.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentHomeClickListener extends DebouncingOnClickListener {
    final LongRentHomeFragment$$ViewBinder binder;
    final LongRentHomeFragment fragment;

    LongRentHomeClickListener(LongRentHomeFragment$$ViewBinder longRentHomeFragment$$ViewBinder, LongRentHomeFragment longRentHomeFragment) {
        this.binder = longRentHomeFragment$$ViewBinder;
        this.fragment = longRentHomeFragment;
    }

    /**
     * Called once per accepted click. It shares its enabled flag with all other debounced
     * listeners, so one tap briefly blocks all of them.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
