/*
 * Debounced click on the store experience screen that calls selectHost on
 * GoCarStoreExperienceActivity; repeat taps are dropped until the listener re-enables itself.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StoreSelectHostClickListener extends DebouncingOnClickListener {
  final GoCarStoreExperienceActivity$$ViewBinder binder;

  final GoCarStoreExperienceActivity activity;

  StoreSelectHostClickListener(GoCarStoreExperienceActivity$$ViewBinder binder, GoCarStoreExperienceActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.selectHost();
  }
}
