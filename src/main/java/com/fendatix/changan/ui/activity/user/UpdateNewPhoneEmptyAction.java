/*
 * Rx Action0 tied to UpdateNewPhoneActivity whose call performs no work; the activity is only
 * stored.
 */
package com.fendatix.changan.ui.activity.user;

import rx.functions.Action0;

class UpdateNewPhoneEmptyAction implements Action0 {
    final UpdateNewPhoneActivity activity;

    UpdateNewPhoneEmptyAction(UpdateNewPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
    }
}
