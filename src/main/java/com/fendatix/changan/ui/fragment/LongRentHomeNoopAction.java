package com.fendatix.changan.ui.fragment;

import j.d.a_2;

/**
 * Empty a_2 callback. It holds the fragment but never uses it.
 */
class LongRentHomeNoopAction implements a_2{
  final LongRentHomeFragment fragment;
  
  LongRentHomeNoopAction(LongRentHomeFragment fragment){
    this.fragment = fragment;
  }
  
  // Intentionally does nothing.
  @Override
  public void call(){
  
  }
}
