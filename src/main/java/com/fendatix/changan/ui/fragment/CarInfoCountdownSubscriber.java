/*
 * Rx subscriber that shows each remaining-seconds value as mm:ss in the fragment's countdown label
 * and switches the fragment to its no-car state on completion.
 */
package com.fendatix.changan.ui.fragment;

import java.text.DecimalFormat;

class CarInfoCountdownSubscriber extends rx.Subscriber<Integer> {
    final CarInfoFragmentNew fragment;

    CarInfoCountdownSubscriber(CarInfoFragmentNew fragment) {
        this.fragment = fragment;
    }

    public void onNext(Integer time) {
        // Example: 125 seconds gives minute 2 and 125 % 60 = 5, which the "00" format pads and
        // shows as 02:05.
        int minute = time / 60;
        this.fragment.tvLeftRemindTime.setText(new DecimalFormat("00").format(minute) + ":" + new DecimalFormat("00").format(time % 60));
    }

    public void onCompleted() {
        this.fragment.showNoCarState(0);
    }

    public void onError(Throwable throwable) {
    }
}
