/*
 * Click handler that dismisses the dialog stored in DialogHelper.currentDialog and leaves that
 * field set.
 */
package com.fendatix.changan.support;

import android.view.View;

final class AgreeDismissListener implements View.OnClickListener {
  AgreeDismissListener() {
  }

  @Override public void onClick(View v) {
    DialogHelper.currentDialog.dismiss();
  }
}
