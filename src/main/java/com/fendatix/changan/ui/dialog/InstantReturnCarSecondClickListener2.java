/*
 * Debounced click listener that hands the clicked view to InstantReturnCarDialog.onViewClicked,
 * the same shared handler that the other return-car listeners use.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReturnCarSecondClickListener2 extends DebouncingOnClickListener {
  final InstantReturnCarDialog$$ViewBinder binder;
  final InstantReturnCarDialog dialog;

  InstantReturnCarSecondClickListener2(InstantReturnCarDialog$$ViewBinder binder, final InstantReturnCarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
