/*
 * Passes the clicked view to InstantOrderDepositionRechargeNeedMoneyActivity.onClick, which
 * decides what to do from the view. Further clicks are ignored by the ButterKnife base until the
 * main thread re-enables clicking.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantOrderDepositionClickListener2 extends DebouncingOnClickListener {
  final InstantOrderDepositionRechargeNeedMoneyActivity$$ViewBinder binder;
  final InstantOrderDepositionRechargeNeedMoneyActivity activity;

  InstantOrderDepositionClickListener2(InstantOrderDepositionRechargeNeedMoneyActivity$$ViewBinder binder, InstantOrderDepositionRechargeNeedMoneyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
