/*
 * Debounced click handler that calls the activity's receiveRedPackets, whichever view was clicked.
 * The base class suppresses clicks that arrive before its posted re-enable has run.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantReceiveRedPacketsClickListener extends DebouncingOnClickListener {
  final InstantReceiveRedPacketsActivity$$ViewBinder binder;
  final InstantReceiveRedPacketsActivity activity;

  InstantReceiveRedPacketsClickListener(InstantReceiveRedPacketsActivity$$ViewBinder binder, InstantReceiveRedPacketsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.receiveRedPackets(
    );
  }
}
