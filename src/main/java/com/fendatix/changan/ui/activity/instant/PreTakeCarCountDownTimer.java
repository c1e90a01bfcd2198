/*
 * Each tick shows the remaining time as mm:ss in tvRemainTime. On expiry it shows a timeout toast
 * and finishes the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.os.CountDownTimer;
import android.widget.Toast;

import java.util.Locale;

class PreTakeCarCountDownTimer extends CountDownTimer {
    final PreTakeCarActivity activity;

    PreTakeCarCountDownTimer(PreTakeCarActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Toast.makeText(activity, "操作超时", Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are truncated and minutes are not capped, so 125999 ms shows 02:05 and 3600000
        // ms shows 60:00.
        long ct = millisUntilFinished / 1000;
        long min = ct / 60;
        long second = ct % 60;
        activity.tvRemainTime.setText(String.format(Locale.US, "%02d:%02d", min, second));
    }
}
