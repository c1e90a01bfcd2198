/*
 * Debounced ButterKnife click listener that gives the clicked view to
 * InstantCarNotInParkDialog.onClick, so that one handler can tell the buttons apart.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantCarNotInParkSecondClickListener extends DebouncingOnClickListener {
  final InstantCarNotInParkDialog$$ViewBinder binder;
  final InstantCarNotInParkDialog dialog;

  InstantCarNotInParkSecondClickListener(InstantCarNotInParkDialog$$ViewBinder binder, final InstantCarNotInParkDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
