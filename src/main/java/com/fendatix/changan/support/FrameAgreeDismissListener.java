/*
 * Click handler for the frame dialog's button; it dismisses DialogHelper's stored dialog without
 * clearing the field.
 */
package com.fendatix.changan.support;

import android.view.View;

final class FrameAgreeDismissListener implements View.OnClickListener {
  FrameAgreeDismissListener() {
  }

  @Override public void onClick(View v) {
    DialogHelper.currentDialog.dismiss();
  }
}
