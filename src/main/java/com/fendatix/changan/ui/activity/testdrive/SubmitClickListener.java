/*
 * A second debounced button on the submit screen; it also calls SubmitTestDriveActivity.onClick,
 * which tells the two apart by the view passed in.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final SubmitTestDriveActivity$$ViewBinder binder;

  final SubmitTestDriveActivity activity;

  SubmitClickListener(SubmitTestDriveActivity$$ViewBinder binder, SubmitTestDriveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
