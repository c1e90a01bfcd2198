package com.fendatix.changan.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Stops the hardware back key from closing the no-network dialog.
 */
class NoNetKeyListener implements DialogInterface.OnKeyListener {
  final NoNetDialog dialog;

  NoNetKeyListener(NoNetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
    // Returning true consumes the back key, and other keys return false so normal handling
    // continues.
    return keyCode == KeyEvent.KEYCODE_BACK;
  }
}
