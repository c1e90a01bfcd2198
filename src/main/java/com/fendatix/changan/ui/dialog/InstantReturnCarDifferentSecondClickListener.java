/*
 * Forwards each accepted click, with the clicked view, to the same dialog's onViewClicked. The
 * ButterKnife debouncing base drops repeat clicks that come before it re-enables.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReturnCarDifferentSecondClickListener extends DebouncingOnClickListener {
  final InstantReturnCarDifferentDialog$$ViewBinder binder;
  final InstantReturnCarDifferentDialog dialog;

  InstantReturnCarDifferentSecondClickListener(InstantReturnCarDifferentDialog$$ViewBinder binder, InstantReturnCarDifferentDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
