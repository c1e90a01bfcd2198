/*
 * Action attached to the countdown's subscription; its call does nothing.
 */
package com.fendatix.changan.ui.dialog;

import rx.functions.Action0;

class ReceiveRedPacketsEmptyAction implements Action0 {
  final ReceiveRedPacketsClickListener owner;
  ReceiveRedPacketsEmptyAction(ReceiveRedPacketsClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void call() {

  }
}
