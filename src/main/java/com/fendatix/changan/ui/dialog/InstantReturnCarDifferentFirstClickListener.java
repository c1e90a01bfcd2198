/*
 * A debounced click listener that passes each accepted click, with its view, to the dialog's
 * onViewClicked. ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks until the
 * main loop re-enables it.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReturnCarDifferentFirstClickListener extends DebouncingOnClickListener {
  final InstantReturnCarDifferentDialog$$ViewBinder binder;
  final InstantReturnCarDifferentDialog dialog;

  InstantReturnCarDifferentFirstClickListener(InstantReturnCarDifferentDialog$$ViewBinder binder, InstantReturnCarDifferentDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
