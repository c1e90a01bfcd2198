/*
 * Rx observer that, on each emitted tick, sends the activity's current location for its instant
 * order through the presenter; the tick value itself is not used, and nothing is sent while the
 * presenter is null.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Observer;

class CarUsingStatusPoller implements Observer<Long> {

    final InstantCarUsingActivity activity;

    CarUsingStatusPoller(InstantCarUsingActivity instantCarUsingActivity) {
        this.activity = instantCarUsingActivity;
    }

    @Override
    public void onNext(Long aLong) {
        if (activity.presenter != null) {
            // A fixed position of exactly (0, 0) counts as not yet set, so the raw userLat/userLon
            // are sent instead; if only one coordinate is zero, the fixed pair is still used.
            if (activity.userLatFixed == 0 && activity.userLonFixed == 0) {
                activity.presenter.updateOrderLocation(activity.instantOrderId, activity.userLat, activity.userLon, 1,activity.orderType);
            } else {
                activity.presenter.updateOrderLocation(activity.instantOrderId, activity.userLatFixed, activity.userLonFixed, 1,activity.orderType);
            }
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
