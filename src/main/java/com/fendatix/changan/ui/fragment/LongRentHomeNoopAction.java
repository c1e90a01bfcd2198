package com.fendatix.changan.ui.fragment;

import rx.functions.Action0;

/**
 * Empty Action0 callback. It holds the fragment but never uses it.
 */
class LongRentHomeNoopAction implements Action0{
  final LongRentHomeFragment fragment;
  
  LongRentHomeNoopAction(LongRentHomeFragment fragment){
    this.fragment = fragment;
  }
  
  // Intentionally does nothing.
  @Override
  public void call(){
  
  }
}
