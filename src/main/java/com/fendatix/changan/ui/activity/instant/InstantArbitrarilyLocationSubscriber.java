/*
 * Reports the order's live location each time the Long stream emits. The emitted count itself is
 * ignored. The order id, the current latitude and longitude, and the order type are read from the
 * activity at that moment and passed to the presenter. Completion and errors are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import android.util.Log;

import rx.Observer;

/**
 * 上报任意还车的实时定位
 */
class InstantArbitrarilyLocationSubscriber implements Observer<Long> {
    private final InstantArbitrarilyActivity activity;

    InstantArbitrarilyLocationSubscriber(InstantArbitrarilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        //ignore
    }

    @Override
    public void onError(Throwable e) {
        //ignore
    }

    @Override
    public void onNext(Long count) {
        Log.e(InstantArbitrarilyActivity.TAG, "onNext: 执行到这里了");
        // currentLatLng must be set before the first emission, because its fields are read
        // directly.
        activity.presenter.reportLocation(
                activity.orderDetail.getOrderId(),
                activity.currentLatLng.latitude,
                activity.currentLatLng.longitude,
                activity.orderType);
    }
}
