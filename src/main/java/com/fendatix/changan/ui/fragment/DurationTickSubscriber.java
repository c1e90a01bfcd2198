/*
 * Turns each emitted count of seconds into an HH:mm:ss text on the car-info fragment's duration
 * view, and resets the text when the sequence completes; errors are ignored.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import java.util.Locale;

import rx.Subscriber;

class DurationTickSubscriber extends Subscriber<Integer> {
    final CarInfoFragmentNew fragment;

    DurationTickSubscriber(CarInfoFragmentNew fragment) {
        this.fragment = fragment;
    }

    public void onCompleted() {
        this.fragment.tvDuration.setText("00:00:00");
        // The reward row is removed once the countdown completes.
        this.fragment.linearForReward.setVisibility(View.GONE);
    }

    public void onError(Throwable e) {
    }

    // Shows the given number of seconds as HH:mm:ss
    public void onNext(Integer seconds) {
        String text;
        // Zero or negative counts show all zeros rather than negative fields.
        if (seconds <= 0) {
            text = "00:00:00";
        } else if (seconds < 60) {
            text = String.format(Locale.getDefault(), "00:00:%02d", seconds % 60);
        } else if (seconds < 3600) {
            text = String.format(Locale.getDefault(), "00:%02d:%02d", seconds / 60, seconds % 60);
        } else {
            // For example 3725 seconds gives 01:02:05; hours are not capped, so 360000 seconds
            // gives 100:00:00.
            text = String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }

        this.fragment.tvDuration.setText(text);
    }
}
