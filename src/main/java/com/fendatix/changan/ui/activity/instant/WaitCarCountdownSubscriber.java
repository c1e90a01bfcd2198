/*
 * Shows the remaining wait time as mm:ss in the wait-car label and calls onWaitTimeout once the
 * countdown source completes.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Subscriber;

import java.text.DecimalFormat;

class WaitCarCountdownSubscriber extends Subscriber<Integer> {
  final InstantWaitCarActivity activity;

  WaitCarCountdownSubscriber(InstantWaitCarActivity instantWaitCarActivity) {
    this.activity = instantWaitCarActivity;
  }

  @Override
  public void onCompleted() {
    this.activity.onWaitTimeout();
  }

  /**
   * An error stops the countdown without calling onWaitTimeout.
   */
  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Integer secondsLeft) {
    // For 59 seconds this gives 0 minutes and 59 seconds, shown as "00:59".
    this.activity.canTakeLeftTimeText.setText(new DecimalFormat("00").format(secondsLeft / 60) + ":" + new DecimalFormat("00").format(secondsLeft % 60));
  }
}
