/*
 * Hands a debounced click on to goEvaluateDetail on the order detail activity; ButterKnife's
 * DebouncingOnClickListener drops further clicks until it re-enables itself, so quick repeat taps
 * do not reach doClick.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateDetailClickListener extends DebouncingOnClickListener {
  final TestDriveDeepOrderDetailActivity$$ViewBinder binder;

  final TestDriveDeepOrderDetailActivity activity;

  EvaluateDetailClickListener(TestDriveDeepOrderDetailActivity$$ViewBinder binder, TestDriveDeepOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goEvaluateDetail();
  }
}
