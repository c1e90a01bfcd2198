/*
 * Click handler that calls DialogHelper.dismissCurrentDialog, so the stored dialog reference is
 * also cleared.
 */
package com.fendatix.changan.support;

import android.view.View;

final class DismissCurrentDialogListener implements View.OnClickListener {
  DismissCurrentDialogListener() {
  }

  @Override public void onClick(View v) {
    DialogHelper.dismissCurrentDialog();
  }
}
