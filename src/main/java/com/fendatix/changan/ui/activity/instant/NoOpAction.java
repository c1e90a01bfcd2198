/*
 * Action0 whose call does nothing, usable where an Rx operator needs an action but no work is
 * wanted.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.functions.Action0;

// empty func
class NoOpAction implements Action0 {
    private final InstantOrderFreezeFreezeDepositionActivity activity;

    NoOpAction(InstantOrderFreezeFreezeDepositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {

    }
}
