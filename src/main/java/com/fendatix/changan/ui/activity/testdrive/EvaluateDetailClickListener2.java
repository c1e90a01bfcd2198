/*
 * Click handler that opens the evaluation detail by calling goEvaluateDetail on the order detail
 * activity; the debouncing base class calls doClick and ignores taps arriving in quick succession.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateDetailClickListener2 extends DebouncingOnClickListener {
  final TestDriveOrderDetailActivity$$ViewBinder binder;

  final TestDriveOrderDetailActivity activity;

  EvaluateDetailClickListener2(TestDriveOrderDetailActivity$$ViewBinder binder, TestDriveOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goEvaluateDetail();
  }
}
