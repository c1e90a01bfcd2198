/*
 * Hands each debounced tap on its bound view to AddressSearchActivity.onClick, passing the view
 * along, so the activity's one handler serves this control too.
 */
package com.fendatix.changan.ui.activity.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddressSearchSecondClickListener extends DebouncingOnClickListener {
  final AddressSearchActivity activity;
  final AddressSearchActivity$$ViewBinder binder;

  AddressSearchSecondClickListener(AddressSearchActivity$$ViewBinder binder, AddressSearchActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
