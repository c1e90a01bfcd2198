/*
 * Debounced click passed to SubmitTestDriveActivity.onClick with the clicked view, so that
 * activity's single handler decides what this button does.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitActionClickListener extends DebouncingOnClickListener {
  final SubmitTestDriveActivity$$ViewBinder binder;

  final SubmitTestDriveActivity activity;

  SubmitActionClickListener(SubmitTestDriveActivity$$ViewBinder binder, SubmitTestDriveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
