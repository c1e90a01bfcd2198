package com.fendatix.changan.ui.activity.instant;

import j.d.a_2;

class InstantBookingPayNoopAction implements a_2 {

  private final InstantOrderBookingPayActivity activity;

  InstantBookingPayNoopAction(InstantOrderBookingPayActivity activity) {
    this.activity = activity;
  }

  /**
   * call has no effect and never touches the held activity.
   */
  @Override
  public void call() {
    //ignore
  }
}
