/*
 * Passes every checked-state change of a compound button straight to
 * RechargeDepositionActivity.updateCommissionDeduction, which decides what checking or unchecking
 * does.
 */
package com.fendatix.changan.ui.activity.order;

import android.widget.CompoundButton;

class RechargeCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final RechargeDepositionActivity activity;

  RechargeCheckedListener(RechargeDepositionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.updateCommissionDeduction(isChecked);
  }
}
