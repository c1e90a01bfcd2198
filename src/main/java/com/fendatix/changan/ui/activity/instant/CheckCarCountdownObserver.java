/*
 * Drives the check-car countdown by showing each emitted seconds-left value as zero-padded minutes
 * and seconds. When the stream completes, it starts the trip.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Subscriber;

import java.text.DecimalFormat;

class CheckCarCountdownObserver extends Subscriber<Integer> {
    private final CheckCarActivity activity;

    CheckCarCountdownObserver(CheckCarActivity activity) {
        this.activity = activity;
    }

    @Override public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(Integer secondsLeft) {
        // For example, 125 seconds gives minute 2 and seconds 5, which are shown as "02" and "05".
        int minute = secondsLeft / 60;
        int seconds = secondsLeft % 60;
        activity.countDownMinuteView.setText(new DecimalFormat("00").format(minute));
        activity.countDownSecondView.setText(new DecimalFormat("00").format(seconds));
    }

    @Override
    public void onCompleted() {
        activity.startTrip();
    }
}
