/*
 * Shows a countdown's remaining seconds as a two-part time on the fragment's tvLeftRemindTime
 * label, and switches the fragment to its no-car state when the stream completes.
 */
package com.fendatix.changan.ui.fragment;

import java.text.DecimalFormat;

class RemindTimeSubscriber extends rx.Subscriber<Integer> {
  final CarInfoFragment123 fragment;

  RemindTimeSubscriber(CarInfoFragment123 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onNext(Integer time) {
    // For example, 125 seconds gives 2 and 5, which the "00" pattern shows as 02:05.
    int remindTimeMin = time / 60;
    int remindTimeSec = time % 60;
    fragment.tvLeftRemindTime.setText(new DecimalFormat("00").format(remindTimeMin) + ":" + new DecimalFormat("00").format(remindTimeSec));
  }

  @Override
  public void onCompleted() {
    fragment.showNoCarState();
  }

  @Override
  public void onError(Throwable throwable) {

  }
}
