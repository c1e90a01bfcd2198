package com.fendatix.changan.ui.activity.instant;

import rx.Subscriber;

import java.text.DecimalFormat;

class InstantOrderPayCountdownObserver extends Subscriber<Integer> {
    private final InstantOrderPayActivity activity;

    InstantOrderPayCountdownObserver(InstantOrderPayActivity activity) {
        this.activity = activity;
    }

    /**
     * Completion, not a zero tick, is what triggers the order timeout handling.
     */
    @Override
    public void onCompleted() {
        activity.handleOrderTimeout();
    }

    @Override
    public void onError(Throwable e) {
        //ignore
    }

    @Override
    public void onNext(Integer s) {
        // s is the seconds left, so 125 gives "02:05". Minutes past 99 print as three digits.
        int minute = s / 60;
        int second = s % 60;
        DecimalFormat df = new DecimalFormat("00");
        String text = df.format(minute) + ":" + df.format(second);
        activity.tvSomeNeedPayMessageTxt.setText(text);
    }
}
