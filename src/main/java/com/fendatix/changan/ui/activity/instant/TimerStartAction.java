package com.fendatix.changan.ui.activity.instant;

import j.d.a_2;

/**
 * This is passed to the countdown's c(...) in showPaySuccess. Its call() does nothing.
 */
class TimerStartAction implements a_2 {
final CarScanChargeActivity activity;

        TimerStartAction(CarScanChargeActivity activity) {
        this.activity = activity;
        }

@Override
public void call() {


        }
        }
