/*
 * Forwards debounced clicks from LongRentHomeFragment views to the fragment's onViewClicked, so
 * that several quick taps lead to only one call.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LongRentHomeActionClickListener extends DebouncingOnClickListener {
    final LongRentHomeFragment$$ViewBinder binder;
    final LongRentHomeFragment fragment;

    LongRentHomeActionClickListener(LongRentHomeFragment$$ViewBinder longRentHomeFragment$$ViewBinder, LongRentHomeFragment longRentHomeFragment) {
        this.binder = longRentHomeFragment$$ViewBinder;
        this.fragment = longRentHomeFragment;
    }

    /**
     * ButterKnife calls doClick only for the first click in a burst. The fragment's handler must
     * look at the view to tell which control fired.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
