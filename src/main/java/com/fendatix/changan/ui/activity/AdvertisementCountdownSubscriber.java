/*
 * Drives the countdown label on the advertisement screen from a stream of integers and moves on to
 * the next screen once the stream completes.
 */
package com.fendatix.changan.ui.activity;

import android.text.TextUtils;

import rx.Subscriber;

/**
 * Countdown Subscriber.
 */
class AdvertisementCountdownSubscriber extends Subscriber<Integer> {
    final AdvertisementActivity activity;

    AdvertisementCountdownSubscriber(AdvertisementActivity advertisementActivity) {
        this.activity = advertisementActivity;
    }

    @Override
    public void onNext(Integer integer) {
        // Each emitted value is shown before the skip label, so 3 becomes "3 跳过".
        activity.tvSkipInstant.setText(TextUtils.concat(integer.intValue() + " 跳过"));
    }

    @Override
    public void onCompleted() {
        //倒计时完毕
        activity.navigateNext();
    }

    /**
     * An error ends the stream without a call to navigateNext.
     */
    @Override
    public void onError(Throwable e) {
    }
}
