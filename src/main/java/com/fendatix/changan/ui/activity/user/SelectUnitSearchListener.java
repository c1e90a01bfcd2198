/*
 * Passes a click on SelectUnitActivity's search control to goSearch, with
 * DebouncingOnClickListener dropping clicks that arrive in quick succession.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectUnitSearchListener extends DebouncingOnClickListener {
  private final SelectUnitActivity$$ViewBinder binder;
  private final SelectUnitActivity activity;

  SelectUnitSearchListener(SelectUnitActivity$$ViewBinder binder,
      SelectUnitActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.goSearch();
  }
}
