/*
 * Debounced click listener that calls goBack on SelectAreaAndUnitForUserActivity for whichever
 * view is clicked; both fields are set at construction and never change.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAreaBackClickListener extends DebouncingOnClickListener {
  final SelectAreaAndUnitForUserActivity$$ViewBinder viewBinder;

  final SelectAreaAndUnitForUserActivity activity;

  SelectAreaBackClickListener(SelectAreaAndUnitForUserActivity$$ViewBinder viewBinder,
      SelectAreaAndUnitForUserActivity activity) {
    this.viewBinder = viewBinder;
    this.activity=activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.goBack();
  }
}
