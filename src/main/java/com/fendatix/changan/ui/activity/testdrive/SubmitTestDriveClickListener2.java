/*
 * Debounced click handler that hands an accepted tap to the submit test drive activity's shared
 * onClick method.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitTestDriveClickListener2 extends DebouncingOnClickListener {
  final SubmitTestDriveActivity$$ViewBinder binder;

  final SubmitTestDriveActivity activity;

  SubmitTestDriveClickListener2(SubmitTestDriveActivity$$ViewBinder binder, SubmitTestDriveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view is passed along unchanged, so the shared onClick in the activity decides what this
    // particular tap means.
    activity.onClick(view);
  }
}
