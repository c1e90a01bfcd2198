/*
 * On each timer tick, sends the activity's current location for the instant order to the
 * presenter, together with the order id, the order type and a true flag. Completion and errors are
 * ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Observer;

class InstantBookingLocationSubscriber implements Observer<Long> {
    final InstantBookingWaitCarActivity activity;

    InstantBookingLocationSubscriber(InstantBookingWaitCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Long aLong) {
        // Ticks are skipped while the presenter is null.
        if (this.activity.presenter != null) {
            this.activity.presenter.submitOrderLocation(this.activity.instantOrderId, this.activity.currentLocation.latitude, this.activity.currentLocation.longitude, this.activity.orderType, true);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
