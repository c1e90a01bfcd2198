/*
 * Handles each tick of a periodic timer by sending the order's location to the presenter.
 * Completion and errors are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import android.util.Log;

import rx.Observer;

/**
 * 每周期通知事件
 */
class CarUsingTimerObserver implements Observer<Long> {
    private final InstantCarUsingActivity activity;

    CarUsingTimerObserver(InstantCarUsingActivity activity) {
        this.activity = activity;
    }

    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(Long aLong) {
        //上传定位
        Log.e(InstantCarUsingActivity.TAG,  "onNext: 执行到这里了");
        // The fields are read at each tick, so every upload uses the values the activity holds at
        // that moment.
        activity.presenter.updateOrderLocation(activity.orderDetail.getOrderId(), activity.userLat, activity.userLat, 1, activity.orderType);
    }
}
