/*
 * Drives a TextView from an Integer stream. Each value is shown as a seconds count while the view
 * is disabled and greyed out. Completion puts back the original label, colour and enabled state.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import rx.Subscriber;

// Shows the remaining seconds on the verification code button and re-enables it when done.
final class CountdownSubscriber extends Subscriber<Integer> {
    final TextView view;

    CountdownSubscriber(TextView view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        this.view.setText("获取验证码");
        this.view.setTextColor(Color.parseColor("#26B7BC"));
        this.view.setEnabled(true);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Integer value) {
        // A value of 42 shows as "42s". The view is disabled again on every tick, so taps are
        // refused until onCompleted runs.
        this.view.setText(TextUtils.concat(value.intValue() + "s"));
        this.view.setEnabled(false);
        this.view.setTextColor(Color.parseColor("#9DA7AB"));
    }
}
