/*
 * Debounced ButterKnife click listener that hands the clicked view to
 * InstantConfirmAutoReturnCarDialog.onClick, which can then identify the tapped button by its
 * view.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantConfirmAutoReturnCarSecondClickListener extends DebouncingOnClickListener {
  final InstantConfirmAutoReturnCarDialog$$ViewBinder binder;
  final InstantConfirmAutoReturnCarDialog dialog;

  InstantConfirmAutoReturnCarSecondClickListener(InstantConfirmAutoReturnCarDialog$$ViewBinder binder, final InstantConfirmAutoReturnCarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
