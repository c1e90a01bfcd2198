/*
 * Closes the charging station detail section by delegating to the dialog's hideDetailViews.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

class ChargeStationCloseListener implements View.OnClickListener {
  final ChargeStationDialog dialog;

  ChargeStationCloseListener(ChargeStationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.hideDetailViews();
  }
}
