package com.fendatix.changan.ui.fragment;

import j.d.a_2;

/**
 * Empty action: calling it has no effect.
 */
class CarInfoNoOpAction implements a_2 {
    final CarInfoFragmentNew fragment;

    CarInfoNoOpAction(CarInfoFragmentNew fragment) {
        this.fragment = fragment;
    }

    public void call() {
    }
}
