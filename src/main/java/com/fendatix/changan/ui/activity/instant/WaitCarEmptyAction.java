package com.fendatix.changan.ui.activity.instant;

import j.d.a_2;

class WaitCarEmptyAction implements a_2 {
  final InstantWaitCarActivity activity;

  WaitCarEmptyAction(InstantWaitCarActivity instantWaitCarActivity) {
    this.activity = instantWaitCarActivity;
  }

  @Override
  public void call() {

  }
}
