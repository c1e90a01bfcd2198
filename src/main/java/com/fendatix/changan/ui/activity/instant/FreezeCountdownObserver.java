/*
 * Shows the remaining freeze time as mm:ss on the title bar's right button at each tick. On
 * completion it sets the text to 00:00 and finishes the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Subscriber;

import java.text.DecimalFormat;

class FreezeCountdownObserver extends Subscriber<Integer> {
    private final InstantOrderFreezeFreezeDepositionActivity activity;

    FreezeCountdownObserver(InstantOrderFreezeFreezeDepositionActivity activity) {
        this.activity = activity;
    }

    @Override public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(Integer secondsLeft) {
        int minute = secondsLeft / 60;
        int seconds = secondsLeft % 60;
        // The "00" pattern pads to at least two digits without capping them: 59 gives "00:59", and
        // 6000 gives "100:00".
        activity.mTitle.setRightButtonTxt(new DecimalFormat("00").format(minute) + ":" + new DecimalFormat("00").format(seconds));
    }

    @Override
    public void onCompleted() {
        activity.mTitle.setRightButtonTxt("00:00");
        activity.finish();
    }
}
