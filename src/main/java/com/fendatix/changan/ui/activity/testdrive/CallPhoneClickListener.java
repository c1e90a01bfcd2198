/*
 * Click handler that forwards a tap to the order detail activity's callPhone method; ButterKnife's
 * debouncing base class invokes doClick and drops taps that follow too quickly.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallPhoneClickListener extends DebouncingOnClickListener {
  final TestDriveOrderDetailActivity$$ViewBinder binder;

  final TestDriveOrderDetailActivity activity;

  CallPhoneClickListener(TestDriveOrderDetailActivity$$ViewBinder binder, TestDriveOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.callPhone();
  }
}
