/*
 * Drives a countdown display. Each emitted value is a number of remaining seconds, split into
 * days, hours, minutes and seconds and written to four text views on the activity. Completion and
 * errors are ignored.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Subscriber;

class InstantBookingCountdownSubscriber extends Subscriber<Integer> {
    final InstantBookingWaitCarActivity activity;

    InstantBookingCountdownSubscriber(InstantBookingWaitCarActivity activity) {
        this.activity = activity;
    }

    /**
     * For example, 90061 seconds left shows 1 day, 1 hour, 1 min and 1 sec. Values are
     * not zero-padded.
     */
    @Override
    public void onNext(Integer secondsLeft) {
        int day = secondsLeft / 86400;
        // Taking the result mod 24, and mod 60 for minutes, drops the whole days and hours already
        // counted in the larger units.
        int hour = secondsLeft / 3600 % 24;
        int min = secondsLeft / 60 % 60;
        int sec = secondsLeft % 60;
        this.activity.tvTimeDay.setText("" + day);
        this.activity.tvTimeHour.setText("" + hour);
        this.activity.tvTimeMin.setText("" + min);
        this.activity.tvTimeSec.setText("" + sec);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
