/*
 * Closes the red-packet dialog, reached through the owning click listener, when the close text is
 * tapped.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

class ReceiveRedPacketsCloseClickListener implements View.OnClickListener {
  final ReceiveRedPacketsClickListener owner;
  ReceiveRedPacketsCloseClickListener(ReceiveRedPacketsClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    owner.dialog.dismiss();
  }
}
