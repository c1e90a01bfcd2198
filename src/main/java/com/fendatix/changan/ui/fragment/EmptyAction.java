/*
 * An Action0 whose call has no effect, so invoking it changes nothing.
 */
package com.fendatix.changan.ui.fragment;

import rx.functions.Action0;

class EmptyAction implements Action0 {
  final CarInfoFragment123 fragment;

  EmptyAction(CarInfoFragment123 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call() {

  }
}
