/*
 * Drives ShootCarActivity's countdown: each seconds-left value is split into minutes and seconds
 * shown as two digits, so 125 shows 02 and 05. On completion the activity queries order detail
 * again; errors are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Subscriber;

import java.text.DecimalFormat;

class CountdownSubscriber extends Subscriber<Integer> {

    final ShootCarActivity activity;

    CountdownSubscriber(ShootCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Integer secondsLeft) {
        int minute = secondsLeft / 60;
        int second = secondsLeft % 60;
        activity.countDownMinuteText.setText(new DecimalFormat("00").format(minute));
        activity.countDownSecondText.setText(new DecimalFormat("00").format(second));
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onCompleted() {
        activity.queryOrderDetail();
    }
}
