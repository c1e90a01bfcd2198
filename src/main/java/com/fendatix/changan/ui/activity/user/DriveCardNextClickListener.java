/*
 * Debounced click listener that forwards a click to IdentifyDriveCardActivity.driveCardNextTxt;
 * repeat clicks that arrive before the base class re-enables itself are dropped.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriveCardNextClickListener extends DebouncingOnClickListener {
  final IdentifyDriveCardActivity$$ViewBinder binder;
  final IdentifyDriveCardActivity activity;

  DriveCardNextClickListener(IdentifyDriveCardActivity$$ViewBinder binder,
      IdentifyDriveCardActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.driveCardNextTxt();
  }
}
