/*
 * Debounced ButterKnife click listener that forwards the clicked view to InstantReturnCarDialog's
 * onViewClicked, which decides what the tap does.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReturnCarThirdClickListener extends DebouncingOnClickListener {
  final InstantReturnCarDialog$$ViewBinder binder;
  final InstantReturnCarDialog dialog;

  InstantReturnCarThirdClickListener(InstantReturnCarDialog$$ViewBinder binder, final InstantReturnCarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
