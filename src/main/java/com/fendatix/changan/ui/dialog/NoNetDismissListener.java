package com.fendatix.changan.ui.dialog;

import android.view.View;

/**
 * Closes the no-network dialog when the back arrow is tapped.
 */
class NoNetDismissListener implements View.OnClickListener {
  final NoNetDialog dialog;

  NoNetDismissListener(NoNetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
