package com.fendatix.changan.ui.fragment;

import j.d.a_2;

/**
 * Holds the fragment but does nothing when called.
 */
class EmptyAction implements a_2 {
  final CarInfoFragment123 fragment;

  EmptyAction(CarInfoFragment123 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call() {

  }
}
