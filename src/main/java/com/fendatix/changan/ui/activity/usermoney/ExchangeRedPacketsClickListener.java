/*
 * Calls exchangeRedPacketsBtn on the exchange activity when the bound view is tapped.
 * ButterKnife's DebouncingOnClickListener base filters out rapid repeat taps before doClick runs.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExchangeRedPacketsClickListener extends DebouncingOnClickListener {
  final ExchangeRedPacketsActivity$$ViewBinder binder;

  final ExchangeRedPacketsActivity activity;

  ExchangeRedPacketsClickListener(ExchangeRedPacketsActivity$$ViewBinder binder, ExchangeRedPacketsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.exchangeRedPacketsBtn();
  }
}
