/*
 * Forwards a click to CarInfoFragmentNew.onClick. The DebouncingOnClickListener base drops further
 * clicks until its posted re-enable runs on the main thread.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarInfoNewClickListener extends DebouncingOnClickListener {
  final CarInfoFragmentNew$$ViewBinder binder;

  final CarInfoFragmentNew fragment;

  CarInfoNewClickListener(CarInfoFragmentNew$$ViewBinder binder, CarInfoFragmentNew fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
