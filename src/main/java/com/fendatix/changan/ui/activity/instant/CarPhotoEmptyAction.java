/*
 * A do-nothing RxJava Action0 tied to a CarPhotoActivity, so passing it to a subscriber means the
 * completion signal is ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.functions.Action0;

class CarPhotoEmptyAction implements Action0 {
    final CarPhotoActivity activity;

    CarPhotoEmptyAction(CarPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {

    }
}
