/*
 * Reacts to deposit radio choices in RechargeDepositionActivity by writing straight into its
 * fields: for every checked id except 3 it clears the typed amount, stores the id as depositMoney,
 * recomputes remainMoney as depositMoney minus commissionDeduction and refreshes the deduction
 * using the checkbox state.
 */
package com.fendatix.changan.ui.activity.order;

import android.support.annotation.IdRes;
import android.widget.RadioGroup;

class DepositionCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final RechargeDepositionActivity rechargeDepositionActivity;

  DepositionCheckedListener(RechargeDepositionActivity activity) {
    this.rechargeDepositionActivity = activity;
  }

  @Override public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
    if (checkedId != 3) {
      rechargeDepositionActivity.etRechargeDeposition.setText("");
      rechargeDepositionActivity.depositMoney = checkedId;
      rechargeDepositionActivity.remainMoney = rechargeDepositionActivity.depositMoney - rechargeDepositionActivity.commissionDeduction;
      rechargeDepositionActivity.updateCommissionDeduction(rechargeDepositionActivity.cbCheckCommissionLeftMoney.isChecked());
    }
  }
}
