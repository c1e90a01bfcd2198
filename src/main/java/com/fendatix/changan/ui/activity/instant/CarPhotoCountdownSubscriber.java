/*
 * Shows a seconds countdown as mm:ss in the take-car time label and reloads the order detail once
 * the source completes.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.Subscriber;

import java.text.DecimalFormat;

class CarPhotoCountdownSubscriber extends Subscriber<Integer> {
  final CarPhotoActivity activity;

  CarPhotoCountdownSubscriber(CarPhotoActivity carPhotoActivity) {
    this.activity = carPhotoActivity;
  }

  @Override
  public void onCompleted() {
    this.activity.loadOrderDetail();
  }

  /**
   * An error ends the stream without reloading the order detail.
   */
  @Override
  public void onError(Throwable e) {
  }

  @Override
  public void onNext(Integer secondsLeft) {
    // For 125 seconds this gives 125/60 = 2 and 125%60 = 5, shown as "02:05".
    this.activity.tvCanTakeCarLeftTime.setText(new DecimalFormat("00").format(secondsLeft / 60) + ":" + new DecimalFormat("00").format(secondsLeft % 60));
  }
}
