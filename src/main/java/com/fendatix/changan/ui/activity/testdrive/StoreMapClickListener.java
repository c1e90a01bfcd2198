/*
 * Forwards each debounced click on the view it is attached to into
 * TestDriveDeepOrderDetailActivity.goStoreMap, holding the view binder and the activity given at
 * construction.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreMapClickListener extends DebouncingOnClickListener {
  final TestDriveDeepOrderDetailActivity$$ViewBinder binder;

  final TestDriveDeepOrderDetailActivity activity;

  StoreMapClickListener(TestDriveDeepOrderDetailActivity$$ViewBinder binder,
      TestDriveDeepOrderDetailActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goStoreMap();
  }
}
