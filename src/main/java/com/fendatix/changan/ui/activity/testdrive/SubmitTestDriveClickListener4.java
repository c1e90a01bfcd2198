/*
 * Debounced click handler that delivers an accepted tap to the submit test drive activity's common
 * onClick method.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitTestDriveClickListener4 extends DebouncingOnClickListener {
  final SubmitTestDriveActivity$$ViewBinder binder;

  final SubmitTestDriveActivity activity;

  SubmitTestDriveClickListener4(SubmitTestDriveActivity$$ViewBinder binder, SubmitTestDriveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The tapped view is handed over as is, so the activity's onClick can branch on which view
    // raised the click.
    activity.onClick(view);
  }
}
