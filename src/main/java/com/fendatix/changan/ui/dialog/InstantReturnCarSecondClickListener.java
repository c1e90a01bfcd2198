/*
 * Sends each accepted click and its view to the dialog's onViewClicked. The debouncing base class
 * ignores quick repeats until it re-enables.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReturnCarSecondClickListener extends DebouncingOnClickListener {
  final InstantReturnCarDialog$$ViewBinder binder;
  final InstantReturnCarDialog dialog;

  InstantReturnCarSecondClickListener(InstantReturnCarDialog$$ViewBinder binder, InstantReturnCarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
