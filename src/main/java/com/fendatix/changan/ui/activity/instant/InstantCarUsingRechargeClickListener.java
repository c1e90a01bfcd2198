/*
 * Opens the deposit recharge screen, filled from the clicked message bean's balance and available
 * deposit, together with the activity's order id and order type.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.bean.InstantUsingCarMessageBean;

class InstantCarUsingRechargeClickListener implements View.OnClickListener {
  final InstantCarUsingActivity activity;
  final InstantUsingCarMessageBean bean;

  InstantCarUsingRechargeClickListener(InstantCarUsingActivity instantCarUsingActivity, InstantUsingCarMessageBean instantUsingCarMessageBean) {
    this.activity = instantCarUsingActivity;
    this.bean = instantUsingCarMessageBean;
  }

  @Override
  public void onClick(View v) {
    // Request code 101 sends the recharge outcome back to the activity's onActivityResult.
    this.activity.startActivityForResult(InstantOrderDepositionRechargeNeedMoneyActivity.buildEventRechargeIntent(this.bean.getBalance(), this.bean.getAbleDeposit(), this.activity.instantOrderId, 1, this.activity.orderType), 101);
  }
}
