/*
 * Routes debounced clicks to RelayCarPublishActivity.onLocationClick; the constructor keeps both
 * the view binder and the activity, and doClick relies only on the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocationClickListener extends DebouncingOnClickListener {
  final RelayCarPublishActivity$$ViewBinder binder;

  final RelayCarPublishActivity activity;

  LocationClickListener(RelayCarPublishActivity$$ViewBinder binder, RelayCarPublishActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onLocationClick(view);
  }
}
