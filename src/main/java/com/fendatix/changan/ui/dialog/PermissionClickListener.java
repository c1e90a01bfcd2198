/*
 * Forwards debounced clicks from views bound by the permission dialog binder to the dialog's
 * onViewClicked, passing the clicked view through.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PermissionClickListener extends DebouncingOnClickListener {
  final PermissionDialog$$ViewBinder binder;
  final PermissionDialog dialog;

  PermissionClickListener(PermissionDialog$$ViewBinder binder, PermissionDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}
