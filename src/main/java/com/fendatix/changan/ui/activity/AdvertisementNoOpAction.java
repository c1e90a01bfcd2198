/*
 * Supplies an Action0 callback bound to the advertisement screen whose call performs no work.
 */
package com.fendatix.changan.ui.activity;

import rx.functions.Action0;

class AdvertisementNoOpAction implements Action0 {
    final AdvertisementActivity activity;

    AdvertisementNoOpAction(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
    }
}
