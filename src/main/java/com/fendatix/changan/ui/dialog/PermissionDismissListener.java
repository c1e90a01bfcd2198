/*
 * Closes the permission dialog when the dismiss control is tapped.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

class PermissionDismissListener implements View.OnClickListener {
  final PermissionDialog dialog;

  PermissionDismissListener(PermissionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
