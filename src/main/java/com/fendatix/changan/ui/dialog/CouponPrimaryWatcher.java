/*
 * Tracks whether the first coupon input holds non-blank text and reports changes through
 * updateConfirmState.
 */
package com.fendatix.changan.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class CouponPrimaryWatcher implements TextWatcher {
  final CouponExchangeDialog dialog;

  CouponPrimaryWatcher(CouponExchangeDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // The confirm state is updated only when the trimmed text crosses between empty and non-empty.
    // Typing "a" then "ab" calls it once with true, and whitespace-only input counts as empty.
    if (!dialog.primaryFilled) {
      if (dialog.etPrimary.getText().toString().trim().length() > 0) {
        dialog.primaryFilled = true;
        dialog.updateConfirmState(true);
      }
    } else {
      if (dialog.etPrimary.getText().toString().trim().length() == 0) {
        dialog.primaryFilled = false;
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
