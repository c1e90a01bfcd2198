/*
 * Debounced click handler that calls SelectRedPacketsForPayActivity.doNotUseRedPacket whichever
 * view was clicked. ButterKnife's base drops repeat clicks until the main thread re-enables
 * clicking.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectRedPacketsNoUseClickListener extends DebouncingOnClickListener {
  final SelectRedPacketsForPayActivity$$ViewBinder binder;
  final SelectRedPacketsForPayActivity activity;

  SelectRedPacketsNoUseClickListener(SelectRedPacketsForPayActivity$$ViewBinder binder, SelectRedPacketsForPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.doNotUseRedPacket();
  }
}
