package com.fendatix.changan.ui.fragment;

import j.d.a_2;

class NoOpActionFragmentHolder implements a_2 {
    final LongOrShortRentFragment fragment;

    NoOpActionFragmentHolder(LongOrShortRentFragment longOrShortRentFragment) {
        this.fragment = longOrShortRentFragment;
    }

    /**
     * Empty action: calling it changes nothing, and the fragment is only held.
     */
    @Override
    public void call() {
    }
}
