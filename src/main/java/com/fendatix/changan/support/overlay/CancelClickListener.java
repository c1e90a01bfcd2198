/*
 * Debounced click handler that the view binder attaches to the cancel view; each accepted click
 * calls the dialog's onCancelClick, which dismisses it.
 */
package com.fendatix.changan.support.overlay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final BottomSheetWalk$$ViewBinder binder;
  final BottomSheetWalk dialog;

  CancelClickListener(BottomSheetWalk$$ViewBinder binder, BottomSheetWalk dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(
      View view
  ) {
    dialog.onCancelClick(view);
  }
}
