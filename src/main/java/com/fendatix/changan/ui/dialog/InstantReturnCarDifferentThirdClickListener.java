/*
 * Passes each accepted click and its view to the dialog's onViewClicked. The debouncing base class
 * ignores quick repeat clicks until it is re-enabled on the main loop.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReturnCarDifferentThirdClickListener extends DebouncingOnClickListener {
  final InstantReturnCarDifferentDialog$$ViewBinder binder;
  final InstantReturnCarDifferentDialog dialog;

  InstantReturnCarDifferentThirdClickListener(InstantReturnCarDifferentDialog$$ViewBinder binder, InstantReturnCarDifferentDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
