/*
 * Action0 whose call() does nothing, for places that need an action but should have no effect.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.functions.Action0;

class InstantBookingPayNoopAction implements Action0 {

  private final InstantOrderBookingPayActivity activity;

  InstantBookingPayNoopAction(InstantOrderBookingPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    //ignore
  }
}
