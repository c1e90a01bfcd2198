/*
 * Debounced click handler that forwards a click to the unit selection screen's goBack, holding the
 * binder and screen it was created with.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectUnitBackClickListener extends DebouncingOnClickListener {
  final SelectUnitActivity$$ViewBinder binder;
  final SelectUnitActivity activity;


  SelectUnitBackClickListener(SelectUnitActivity$$ViewBinder binder, SelectUnitActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goBack();
  }
}
