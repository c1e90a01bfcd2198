/*
 * Forwards debounced clicks on views that the logout dialog binder wires to the dialog's onClick,
 * passing the clicked view through unchanged.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutDialogClickListener extends DebouncingOnClickListener {
  final LogoutDialog$$ViewBinder binder;
  final LogoutDialog dialog;

  LogoutDialogClickListener(LogoutDialog$$ViewBinder binder, LogoutDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onClick(view);
  }
}
