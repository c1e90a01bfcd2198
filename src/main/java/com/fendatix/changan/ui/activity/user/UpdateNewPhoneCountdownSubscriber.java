/*
 * Countdown display for the verification-code button of UpdateNewPhoneActivity. Each integer is
 * shown as seconds with the view disabled, and completion restores the label, its color and
 * clickability.
 */
package com.fendatix.changan.ui.activity.user;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

class UpdateNewPhoneCountdownSubscriber extends rx.Subscriber<Integer> {
    final UpdateNewPhoneActivity activity;
    final TextView textView;

    UpdateNewPhoneCountdownSubscriber(UpdateNewPhoneActivity activity, TextView v) {
        this.activity = activity;
        this.textView = v;
    }

    @Override
    public void onCompleted() {
        textView.setText("获取验证码");
        textView.setTextColor(Color.parseColor("#26B7BC"));
        textView.setEnabled(true);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Integer integer) {
        // For example, 30 shows "30s"; disabling the view on every tick keeps the button
        // unclickable for the whole countdown.
        textView.setText(TextUtils.concat(integer + "s"));
        textView.setEnabled(false);
        textView.setTextColor(Color.parseColor("#9DA7AB"));
    }
}
