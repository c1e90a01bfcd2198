/*
 * CountDownTimer that writes the remaining time as mm:ss into the view's time-limit label on each
 * tick and calls the view's timerEndListener, if one is set, when it finishes.
 */
package com.fendatix.changan.ui.view;

import android.os.CountDownTimer;

import java.util.Locale;

class SubscriptionCountDownTimer extends CountDownTimer {
    final SubscriptionInfoView view;

    SubscriptionCountDownTimer(SubscriptionInfoView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    public void onTick(long timeRange) {
        // Example: 125400 ms left gives 125 s, shown as 02:05; minutes are not capped, so 6000 s
        // shows 100:00.
        long seconds = timeRange / 1000;
        int min = (int) (seconds / 60);
        int second = (int) (seconds % 60);
        this.view.tvTimeLimit.setText(String.format(Locale.US, "%02d:%02d", min, second));
    }

    public void onFinish() {
        if (this.view.timerEndListener != null) {
            this.view.timerEndListener.onTimerEnd();
        }
    }
}
