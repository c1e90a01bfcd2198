/*
 * Drives the resend label: each tick shows the whole seconds left, and at the end the timer
 * restores the resend text and enables the view again.
 */
package com.fendatix.changan.ui.activity.login;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.fendatix.changan.R;

class RetrieveCountDownTimer extends CountDownTimer {
    final LoginStep2Fragment fragment;
    final TextView textView;

    RetrieveCountDownTimer(LoginStep2Fragment fragment, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText(R.string.login_step2_retrieve);
        textView.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,600 ms remaining shows as 59.
        textView.setText(fragment.getContext().getString(R.string.login_step2_retrieve_suffix, millisUntilFinished / 1000));
    }
}
