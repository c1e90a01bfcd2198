/*
 * Debounced click handler that routes an accepted tap to the submit test drive activity's single
 * onClick entry point.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitTestDriveClickListener5 extends DebouncingOnClickListener {
  final SubmitTestDriveActivity$$ViewBinder binder;

  final SubmitTestDriveActivity activity;

  SubmitTestDriveClickListener5(SubmitTestDriveActivity$$ViewBinder binder, SubmitTestDriveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passing the view through is what lets the activity's one onClick method serve every bound
    // view.
    activity.onClick(view);
  }
}
