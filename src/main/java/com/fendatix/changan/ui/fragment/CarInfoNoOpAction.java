/*
 * Rx Action0 whose call performs no work when invoked.
 */
package com.fendatix.changan.ui.fragment;

import rx.functions.Action0;

class CarInfoNoOpAction implements Action0 {
    final CarInfoFragmentNew fragment;

    CarInfoNoOpAction(CarInfoFragmentNew fragment) {
        this.fragment = fragment;
    }

    public void call() {
    }
}
