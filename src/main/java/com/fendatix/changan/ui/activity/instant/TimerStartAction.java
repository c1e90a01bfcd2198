package com.fendatix.changan.ui.activity.instant;

import rx.functions.Action0;

/**
 * This is passed to the countdown's doOnSubscribe(...) in showPaySuccess. Its call() does nothing.
 */
class TimerStartAction implements Action0 {
final CarScanChargeActivity activity;

        TimerStartAction(CarScanChargeActivity activity) {
        this.activity = activity;
        }

@Override
public void call() {


        }
        }
