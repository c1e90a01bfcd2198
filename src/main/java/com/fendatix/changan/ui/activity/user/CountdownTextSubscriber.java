/*
 * Drives a verification-code button's countdown. Each emitted integer is shown as seconds left,
 * with the view disabled and a countdown color; completion restores the label, its color and
 * clickability.
 */
package com.fendatix.changan.ui.activity.user;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

final class CountdownTextSubscriber extends rx.Subscriber<Integer> {
    final TextView textView;

    CountdownTextSubscriber(TextView v) {
        this.textView = v;
    }

    @Override
    public void onCompleted() {
        // Completion puts back the "get verification code" label.
        textView.setText("获取验证码");
        textView.setTextColor(Color.parseColor("#26B7BC"));
        textView.setEnabled(true);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Integer integer) {
        // For example, 59 is shown as "59s".
        textView.setText(TextUtils.concat(integer + "s"));
        textView.setEnabled(false);
        textView.setTextColor(Color.parseColor("#9DA7AB"));
    }
}
