/*
 * Sends debounced clicks on the views that the no-location return dialog binder wires to the
 * dialog's onViewClicked, so a single handler can branch on which view was clicked.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReturnNoLocationClickListener extends DebouncingOnClickListener {
  final InstantReturnCarNoLocationDialog$$ViewBinder binder;
  final InstantReturnCarNoLocationDialog dialog;

  InstantReturnNoLocationClickListener(InstantReturnCarNoLocationDialog$$ViewBinder binder,
                                       InstantReturnCarNoLocationDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
