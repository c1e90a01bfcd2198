/*
 * Forwards debounced clicks to InstantArbitrarilyActivity.onClick; the constructor keeps both the
 * view binder and the activity, but a click uses only the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InstantArbitrarilyClickListener2 extends DebouncingOnClickListener {
  final InstantArbitrarilyActivity$$ViewBinder binder;

  final InstantArbitrarilyActivity activity;

  InstantArbitrarilyClickListener2(InstantArbitrarilyActivity$$ViewBinder binder, InstantArbitrarilyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
