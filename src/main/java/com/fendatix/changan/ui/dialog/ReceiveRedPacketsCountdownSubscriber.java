/*
 * Shows each countdown value on the close text as a seconds label.
 */
package com.fendatix.changan.ui.dialog;

import rx.Subscriber;

class ReceiveRedPacketsCountdownSubscriber extends Subscriber<Integer> {
  final ReceiveRedPacketsClickListener owner;
  ReceiveRedPacketsCountdownSubscriber(ReceiveRedPacketsClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onNext(Integer integer) {
    owner.dialog.tvCloseForReceiveSuccess.setText("关闭（"+integer+"s)");
  }

  /**
   * The dialog dismisses itself when the countdown ends or fails.
   */
  @Override
  public void onCompleted() {
    owner.dialog.dismiss();
  }

  @Override
  public void onError(Throwable e) {
    owner.dialog.dismiss();
  }
}
