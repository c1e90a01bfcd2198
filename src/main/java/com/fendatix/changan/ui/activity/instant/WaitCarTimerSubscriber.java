/*
 * Timer observer for InstantWaitCarActivity: each tick reloads the order detail through the
 * presenter, while completion and errors are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Observer;

/**
 * 每次收到计时事件时重新加载订单详情
 */
class WaitCarTimerSubscriber implements Observer<Long> {
    final InstantWaitCarActivity activity;

    WaitCarTimerSubscriber(InstantWaitCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Long tick) {
        // Ticks that arrive while presenter is null are skipped.
        if (activity.presenter != null) {
            activity.presenter.loadOrderDetail(activity.orderId, activity.orderType, true);
        }
    }
}
