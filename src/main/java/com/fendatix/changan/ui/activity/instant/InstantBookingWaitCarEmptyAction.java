/*
 * A no-op Action0: call() performs no work and leaves the activity untouched.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.functions.Action0;

class InstantBookingWaitCarEmptyAction implements Action0 {
    final InstantBookingWaitCarActivity activity;

    InstantBookingWaitCarEmptyAction(InstantBookingWaitCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
    }
}
