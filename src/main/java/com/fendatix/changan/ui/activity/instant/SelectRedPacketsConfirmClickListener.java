/*
 * Click listener for SelectRedPacketsForPayActivity, built on DebouncingOnClickListener. Its
 * doClick calls the activity's confirmUseRedPacket, so the clicked view itself is not passed on.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectRedPacketsConfirmClickListener extends DebouncingOnClickListener {
  private final SelectRedPacketsForPayActivity$$ViewBinder binder;
  private final SelectRedPacketsForPayActivity target;

  SelectRedPacketsConfirmClickListener(SelectRedPacketsForPayActivity$$ViewBinder binder, SelectRedPacketsForPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.confirmUseRedPacket();
  }
}
