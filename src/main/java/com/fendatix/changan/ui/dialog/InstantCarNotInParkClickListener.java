/*
 * Debounced click listener, based on ButterKnife's DebouncingOnClickListener, that passes the
 * clicked view on to InstantCarNotInParkDialog's onClick handler.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantCarNotInParkClickListener extends DebouncingOnClickListener {
  final InstantCarNotInParkDialog$$ViewBinder binder;
  final InstantCarNotInParkDialog dialog;

  InstantCarNotInParkClickListener(InstantCarNotInParkDialog$$ViewBinder binder, final InstantCarNotInParkDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
