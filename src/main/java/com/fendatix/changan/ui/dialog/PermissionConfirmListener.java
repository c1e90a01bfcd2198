/*
 * Hands the confirm tap to the click listener that the permission dialog holds in clickListener.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

class PermissionConfirmListener implements View.OnClickListener {
  final PermissionDialog dialog;

  PermissionConfirmListener(PermissionDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.clickListener.onClick(view);
  }
}
