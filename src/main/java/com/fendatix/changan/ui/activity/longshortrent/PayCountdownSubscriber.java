/*
 * Drives the countdown on the pay-success screen: each emitted number is shown in
 * tvPayCutDownTime, so 5 appears as "(5s)", and completion calls finishOrderFlow on the activity.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.text.TextUtils;

import rx.Subscriber;

/**
 * 支付成功页倒计时
 */
class PayCountdownSubscriber extends Subscriber<Integer> {
    final PaySuccessActivity activity;

    PayCountdownSubscriber(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        activity.finishOrderFlow();
    }

    /**
     * An error ends the stream quietly, without calling finishOrderFlow.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Integer time) {
        this.activity.tvPayCutDownTime.setText(TextUtils.concat("("+time,"s)"));
    }
}
