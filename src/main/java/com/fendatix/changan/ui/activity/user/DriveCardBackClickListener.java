/*
 * Debounced click listener that forwards a click to IdentifyDriveCardActivity.driveCardBack; the
 * base class drops repeat clicks that arrive before it re-enables itself, so quick double taps run
 * it once.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriveCardBackClickListener extends DebouncingOnClickListener {
  final IdentifyDriveCardActivity$$ViewBinder binder;
  final IdentifyDriveCardActivity activity;

  DriveCardBackClickListener(IdentifyDriveCardActivity$$ViewBinder binder,
      IdentifyDriveCardActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.driveCardBack();
  }
}
