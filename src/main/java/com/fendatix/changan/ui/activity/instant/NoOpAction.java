package com.fendatix.changan.ui.activity.instant;

import j.d.a_2;

// empty func
class NoOpAction implements a_2 {
    private final InstantOrderFreezeFreezeDepositionActivity activity;

    NoOpAction(InstantOrderFreezeFreezeDepositionActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs no code when invoked.
     */
    @Override
    public void call() {

    }
}
