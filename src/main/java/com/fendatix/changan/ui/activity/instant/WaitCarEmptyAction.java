/*
 * An RxJava Action0 that holds the wait-car activity and does nothing when called.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.functions.Action0;

class WaitCarEmptyAction implements Action0 {
  final InstantWaitCarActivity activity;

  WaitCarEmptyAction(InstantWaitCarActivity instantWaitCarActivity) {
    this.activity = instantWaitCarActivity;
  }

  @Override
  public void call() {

  }
}
