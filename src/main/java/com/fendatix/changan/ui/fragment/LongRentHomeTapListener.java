/*
 * Sends taps on a LongRentHomeFragment view to the fragment's shared onViewClicked handler through
 * ButterKnife's debouncing listener, which ignores quick repeats.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentHomeTapListener extends DebouncingOnClickListener {
    final LongRentHomeFragment$$ViewBinder binder;
    final LongRentHomeFragment fragment;

    LongRentHomeTapListener(LongRentHomeFragment$$ViewBinder longRentHomeFragment$$ViewBinder, LongRentHomeFragment longRentHomeFragment) {
        this.binder = longRentHomeFragment$$ViewBinder;
        this.fragment = longRentHomeFragment;
    }

    /**
     * The same handler serves several views, so onViewClicked must switch on the view's id to
     * choose the action.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
