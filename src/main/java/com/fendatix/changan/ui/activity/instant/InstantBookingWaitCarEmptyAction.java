package com.fendatix.changan.ui.activity.instant;

import j.d.a_2;

class InstantBookingWaitCarEmptyAction implements a_2 {
    final InstantBookingWaitCarActivity activity;

    InstantBookingWaitCarEmptyAction(InstantBookingWaitCarActivity activity) {
        this.activity = activity;
    }

    /**
     * Invoking this has no effect.
     */
    @Override
    public void call() {
    }
}
