/*
 * Click listener for the auto-return car dialog that forwards each accepted tap to the dialog's
 * onClick; DebouncingOnClickListener ignores further clicks until the main thread has handled the
 * current one.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReturnCarBinderClickListenerThree extends DebouncingOnClickListener {
  final InstantAutoReturnCarDialog$$ViewBinder binder;
  final InstantAutoReturnCarDialog dialog;

  ReturnCarBinderClickListenerThree(InstantAutoReturnCarDialog$$ViewBinder binder, InstantAutoReturnCarDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
