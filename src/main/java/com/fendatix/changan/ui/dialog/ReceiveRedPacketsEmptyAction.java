package com.fendatix.changan.ui.dialog;

import j.d.a_2;

/**
 * A no-op action passed into the countdown chain.
 */
class ReceiveRedPacketsEmptyAction implements a_2 {
  final ReceiveRedPacketsClickListener owner;
  ReceiveRedPacketsEmptyAction(ReceiveRedPacketsClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void call() {

  }
}
