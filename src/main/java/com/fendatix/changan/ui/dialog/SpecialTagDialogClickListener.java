/*
 * Debounced click listener, based on ButterKnife's DebouncingOnClickListener, that passes the
 * clicked view to SpecialTagDialog's onClick handler.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SpecialTagDialogClickListener extends DebouncingOnClickListener {
  final SpecialTagDialog$$ViewBinder binder;
  final SpecialTagDialog dialog;

  SpecialTagDialogClickListener(SpecialTagDialog$$ViewBinder binder, final SpecialTagDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
