/*
 * Debounced click listener that hands each click the ButterKnife base class lets through to the
 * select-address map activity's onClick, passing the clicked view along unchanged.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAddressClickListener extends DebouncingOnClickListener {
  private final SelectAddressFromMapActivity$$ViewBinder viewBinder;
  private final SelectAddressFromMapActivity activity;

  SelectAddressClickListener(
      SelectAddressFromMapActivity$$ViewBinder viewBinder, SelectAddressFromMapActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
