/*
 * Debounced click listener, based on ButterKnife's DebouncingOnClickListener, that forwards the
 * clicked view to InstantConfirmAutoReturnCarDialog's onClick handler.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantConfirmAutoReturnCarClickListener extends DebouncingOnClickListener {
  final InstantConfirmAutoReturnCarDialog$$ViewBinder binder;
  final InstantConfirmAutoReturnCarDialog dialog;

  InstantConfirmAutoReturnCarClickListener(InstantConfirmAutoReturnCarDialog$$ViewBinder binder, final InstantConfirmAutoReturnCarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
