/*
 * Debounced click listener, based on ButterKnife's DebouncingOnClickListener, that forwards the
 * clicked view to InstantReturnCarDialog's onViewClicked.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReturnCarClickListener extends DebouncingOnClickListener {
  final InstantReturnCarDialog$$ViewBinder binder;
  final InstantReturnCarDialog dialog;

  InstantReturnCarClickListener(InstantReturnCarDialog$$ViewBinder binder, final InstantReturnCarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
