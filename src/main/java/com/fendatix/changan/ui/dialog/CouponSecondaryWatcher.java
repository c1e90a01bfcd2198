/*
 * Watches the second coupon input and records in secondaryFilled whether its trimmed text is
 * non-empty.
 */
package com.fendatix.changan.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class CouponSecondaryWatcher implements TextWatcher {
  final CouponExchangeDialog dialog;

  CouponSecondaryWatcher(CouponExchangeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // The update fires only on a transition, so further typing or deleting that keeps the field
    // non-empty calls nothing. Clearing it to "" or "  " calls updateConfirmState(false) once.
    if (!dialog.secondaryFilled) {
      if (dialog.etSecondary.getText().toString().trim().length() > 0) {
        dialog.secondaryFilled = true;
        dialog.updateConfirmState(true);
      }
    } else {
      if (dialog.etSecondary.getText().toString().trim().length() == 0) {
        dialog.secondaryFilled = false;
        dialog.updateConfirmState(false);
      }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
