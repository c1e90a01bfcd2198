/*
 * Click handler that calls timeDurVisibleOrNo on the order detail activity for each accepted tap;
 * the ButterKnife base class filters out taps that follow one another too quickly.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeDurationToggleClickListener extends DebouncingOnClickListener {
  final TestDriveOrderDetailActivity$$ViewBinder binder;

  final TestDriveOrderDetailActivity activity;

  TimeDurationToggleClickListener(TestDriveOrderDetailActivity$$ViewBinder binder, TestDriveOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.timeDurVisibleOrNo();
  }
}
