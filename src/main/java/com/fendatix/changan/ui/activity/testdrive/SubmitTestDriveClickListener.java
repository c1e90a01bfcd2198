/*
 * Debounced click handler that forwards an accepted tap to the submit test drive activity's shared
 * onClick method.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitTestDriveClickListener extends DebouncingOnClickListener {
  final SubmitTestDriveActivity$$ViewBinder binder;

  final SubmitTestDriveActivity activity;

  SubmitTestDriveClickListener(SubmitTestDriveActivity$$ViewBinder binder, SubmitTestDriveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passing the clicked view through lets the activity's single onClick handler tell which bound
    // view was tapped.
    activity.onClick(view);
  }
}
