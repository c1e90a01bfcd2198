/*
 * Rx Action0 for LongOrShortRentFragment whose call does nothing. It can fill an action slot with
 * no effect.
 */
package com.fendatix.changan.ui.fragment;

import rx.functions.Action0;

class NoOpActionFragmentHolder implements Action0 {
    final LongOrShortRentFragment fragment;

    NoOpActionFragmentHolder(LongOrShortRentFragment longOrShortRentFragment) {
        this.fragment = longOrShortRentFragment;
    }

    /**
     * Deliberately empty: the stored fragment is never read.
     */
    @Override
    public void call() {
    }
}
