/*
 * Keeps RechargeDepositionActivity's depositMoney in step with the custom amount field and reruns
 * updateCommissionDeduction with the checkbox state after every edit, whatever the text.
 */
package com.fendatix.changan.ui.activity.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.RadioButton;

class DepositionTextWatcher implements TextWatcher {
  final RechargeDepositionActivity rechargeDepositionActivity;

  DepositionTextWatcher(RechargeDepositionActivity activity) {
    this.rechargeDepositionActivity = activity;
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override public void afterTextChanged(Editable editable) {
    // The text is trimmed first, so whitespace alone counts as empty and sets depositMoney to 0.
    if (!TextUtils.isEmpty(rechargeDepositionActivity.etRechargeDeposition.getText().toString().trim())) {
      ((RadioButton) rechargeDepositionActivity.flowRgDeposition.getChildAt(6)).toggle();
      // Any non-empty text has already toggled the radio button at child index 6 of
      // flowRgDeposition; then "12.5" parses to 12.5, while unparseable text such as "abc" falls
      // back to 0.
      try {
        rechargeDepositionActivity.depositMoney = Double.parseDouble(rechargeDepositionActivity.etRechargeDeposition.getText().toString().trim());
      } catch (NumberFormatException e) {
        rechargeDepositionActivity.depositMoney = 0;
      }
      rechargeDepositionActivity.updateCommissionDeduction(rechargeDepositionActivity.cbCheckCommissionLeftMoney.isChecked());
    } else {
      rechargeDepositionActivity.depositMoney = 0;
      rechargeDepositionActivity.updateCommissionDeduction(rechargeDepositionActivity.cbCheckCommissionLeftMoney.isChecked());
    }
  }
}
