/*
 * Drives the booking payment countdown. Each emitted number of seconds left appears in the
 * activity's message text as zero-padded minutes and seconds, and completion calls
 * onBookingTimeout. onError does nothing, so a countdown that fails never reaches the timeout.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Subscriber;

import java.text.DecimalFormat;

class InstantBookingPayCountdownObserver extends Subscriber<Integer> {
  private final InstantOrderBookingPayActivity activity;

  InstantBookingPayCountdownObserver(InstantOrderBookingPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
    activity.onBookingTimeout();
  }

  @Override
  public void onError(Throwable e) {
    //ignore
  }

  @Override
  public void onNext(Integer secondsLeft) {
    // 65 seconds left shows "01:05". Minutes above 99 print with three digits.
    int minute = secondsLeft / 60;
    int second = secondsLeft % 60;
    // "00" pads each part to at least two digits, so 5 seconds left shows "00:05".
    DecimalFormat df = new DecimalFormat("00");
    String text = df.format(minute) + ":" + df.format(second);
    activity.tvSomeNeedPayMessageTxt.setText(text);
  }
}
