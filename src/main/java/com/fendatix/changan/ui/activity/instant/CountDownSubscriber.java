/*
 * Drives ShootCarInteriorActivity's countdown display. Each value is split into minutes and
 * seconds. On completion the activity is marked expired, the presenter is asked to cancel the
 * order, and the countdown views give way to the end hint.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import rx.Subscriber;

import java.text.DecimalFormat;

class CountDownSubscriber extends Subscriber<Integer> {
    final ShootCarInteriorActivity activity;

    CountDownSubscriber(ShootCarInteriorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.countdownExpired = true;
        activity.presenter.cancelOrder(activity.orderId);
        activity.countDownLayout.setVisibility(View.GONE);
        activity.cancelOrderText.setVisibility(View.GONE);
        activity.countDownEndHint.setVisibility(View.VISIBLE);
        activity.presenter.cancelOrder(activity.orderId);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Integer secondsLeft) {
        // For example, 125 seconds gives 2 and 5, shown as "02" and "05" through the two-digit
        // pattern.
        int cdMinute = secondsLeft / 60;
        int cdSecond = secondsLeft % 60;
        activity.countDownMinute.setText(new DecimalFormat("00").format(cdMinute));
        activity.countDownSecond.setText(new DecimalFormat("00").format(cdSecond));
    }

}
