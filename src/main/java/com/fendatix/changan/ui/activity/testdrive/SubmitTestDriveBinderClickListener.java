/*
 * Passes clicks on views bound by the ButterKnife binder of SubmitTestDriveActivity on to the
 * activity's onClick.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitTestDriveBinderClickListener extends DebouncingOnClickListener {
  final SubmitTestDriveActivity$$ViewBinder binder;
  final SubmitTestDriveActivity activity;

  SubmitTestDriveBinderClickListener(SubmitTestDriveActivity$$ViewBinder binder, SubmitTestDriveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * DebouncingOnClickListener ignores further clicks until its reset runs on the next frame, so a
   * quick double tap reaches onClick once.
   */
  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
