/*
 * Drives the long-rent appointment countdown on the fragment's label from emitted remaining
 * seconds, and when the countdown completes, clears the label and asks the presenter to reload
 * cars.
 */
package com.fendatix.changan.ui.fragment;

import com.fendatix.changan.app.GlobalContext;

import java.text.DecimalFormat;
import java.util.HashMap;

import rx.Subscriber;

class LongRentTimerSubscriber extends Subscriber<Integer> {
  final LongRentHomeFragment fragment;

  LongRentTimerSubscriber(LongRentHomeFragment fragment) {
    this.fragment = fragment;
  }

  public void onCompleted() {
    fragment.tvAppointOrderGoDoSomeThingIcon.setText("  ");

    HashMap<String, Object> map = new HashMap<>();
    map.put("access_token", GlobalContext.getInstance().getUserToken());

    // The reload sends only the user token, with no other filter values.
    fragment.presenter.loadCarsByFilter(map);
  }

  public void onError(Throwable e) {
  }

  // Shows the remaining seconds as mm:ss
  public void onNext(Integer seconds) {
    // For example 125 seconds gives 02:05; minutes are not capped, so 3600 seconds shows 60:00.
    int minutes = seconds / 60;
    int remainder = seconds % 60;
    fragment.tvAppointOrderGoDoSomeThingIcon.setText((new DecimalFormat("00")).format(minutes) + ":" + (new DecimalFormat("00")).format(remainder));
  }
}
