package com.fendatix.changan.ui.activity.instant;

import j.d.a_2;

class InstantOrderPayEmptyAction implements a_2 {
  final InstantOrderPayActivity activity;

  InstantOrderPayEmptyAction(InstantOrderPayActivity activity) {
    this.activity = activity;
  }

  /**
   * call() does nothing. This object serves purely as a no-op callback.
   */
  @Override public void call() {

  }
}
