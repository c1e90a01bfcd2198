/*
 * RxJava subscriber that writes each emitted second count into CarInfoFragment123's tvDuration as
 * hh:mm:ss. On completion it shows all zeros and hides the reward layout.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import java.util.Locale;

class TimerSubscriber extends rx.Subscriber<Integer> {
  final CarInfoFragment123 fragment;

  TimerSubscriber (CarInfoFragment123 fragment) {
    this.fragment = fragment;
  }

  @Override public void onNext(Integer seconds) {
    String durationText;
    // Zero or negative counts show all zeros. For example, 3725 seconds gives 3725/3600=1,
    // (3725%3600)/60=2 and 3725%60=5, so 01:02:05. Counts of 100 hours or more print more than two
    // hour digits.
    if (seconds <= 0) {
      durationText = "00:00:00";
    } else if (seconds < 60) {
      durationText = String.format(Locale.getDefault(), "00:00:%02d", seconds % 60);
    } else if(seconds < 3600) {
      durationText = String.format(Locale.getDefault(), "00:%02d:%02d", seconds / 60, seconds % 60);
    } else {
      durationText = String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }
    fragment.tvDuration.setText(durationText);
  }

  @Override public void onCompleted() {
    fragment.tvDuration.setText("00:00:00");
    fragment.linearForReward.setVisibility(View.GONE);
  }

  @Override public void onError(Throwable e) {//定时器出错时执行的动作
  }
}
