package com.fendatix.changan.ui.activity.instant;

import rx.Subscriber;

class InstantBookingCountdownSubscriber extends Subscriber<Integer> {
    final InstantBookingWaitCarActivity activity;

    InstantBookingCountdownSubscriber(InstantBookingWaitCarActivity activity) {
        this.activity = activity;
    }

    /**
     * integer is seconds left. For example, 90061 shows 1 day, 1 hour, 1 min and 1 sec. Values are
     * not zero-padded.
     */
    @Override
    public void onNext(Integer integer) {
        int day = integer / 86400;
        int hour = integer / 3600 % 24;
        int min = integer / 60 % 60;
        int sec = integer % 60;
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
