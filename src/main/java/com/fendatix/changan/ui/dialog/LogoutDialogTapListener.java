/*
 * Passes debounced clicks from views bound by the logout dialog binder to the dialog's shared
 * onClick handler with the clicked view.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutDialogTapListener extends DebouncingOnClickListener {
  final LogoutDialog$$ViewBinder binder;
  final LogoutDialog dialog;

  LogoutDialogTapListener(LogoutDialog$$ViewBinder binder, LogoutDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
