/*
 * An RxJava Action0 that holds the order pay activity; its call method does no work.
 */
package com.fendatix.changan.ui.activity.instant;

import rx.functions.Action0;

class InstantOrderPayEmptyAction implements Action0 {
  final InstantOrderPayActivity activity;

  InstantOrderPayEmptyAction(InstantOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override public void call() {

  }
}
