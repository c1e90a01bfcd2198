/*
 * Click handler that calls goStoreMap on the order detail activity; ButterKnife's debouncing base
 * class sends each accepted click to doClick and swallows rapid repeats.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreMapClickListener2 extends DebouncingOnClickListener {
  final TestDriveOrderDetailActivity$$ViewBinder binder;

  final TestDriveOrderDetailActivity activity;

  StoreMapClickListener2(TestDriveOrderDetailActivity$$ViewBinder binder, TestDriveOrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goStoreMap();
  }
}
