/*
 * Drives the order payment countdown. Each emitted number of seconds left appears in the
 * activity's message text as zero-padded minutes and seconds, and completion calls
 * handleOrderTimeout. onError does nothing, so a countdown that errors never triggers the timeout.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Subscriber;

import java.text.DecimalFormat;

class InstantOrderPayCountdownObserver extends Subscriber<Integer> {
    private final InstantOrderPayActivity activity;

    InstantOrderPayCountdownObserver(InstantOrderPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.handleOrderTimeout();
    }

    @Override
    public void onError(Throwable e) {
        //ignore
    }

    @Override
    public void onNext(Integer secondsLeft) {
        // 125 seconds left gives "02:05". Minutes past 99 print as three digits.
        int minute = secondsLeft / 60;
        int second = secondsLeft % 60;
        // Pads to at least two digits, so 0 seconds left shows "00:00".
        DecimalFormat df = new DecimalFormat("00");
        String text = df.format(minute) + ":" + df.format(second);
        activity.tvSomeNeedPayMessageTxt.setText(text);
    }
}
