/*
 * Debounced click handler that sends an accepted tap on its bound view to the submit test drive
 * activity's onClick.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitTestDriveClickListener3 extends DebouncingOnClickListener {
  final SubmitTestDriveActivity$$ViewBinder binder;

  final SubmitTestDriveActivity activity;

  SubmitTestDriveClickListener3(SubmitTestDriveActivity$$ViewBinder binder, SubmitTestDriveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The shared activity handler receives the tapped view itself, which is how it tells this
    // listener's clicks apart from the others.
    activity.onClick(view);
  }
}
