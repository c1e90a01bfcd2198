/*
 * Passes clicks on the bound view to IntelligentTravelStatusActivity.onClick; the ButterKnife
 * debouncing base swallows a repeat click that arrives before the previous one has been handled.
 */
package com.fendatix.changan.ui.activity.intelligent;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IntelligentTravelStatusClickListener extends DebouncingOnClickListener {
  final IntelligentTravelStatusActivity$$ViewBinder viewBinder;
  final IntelligentTravelStatusActivity activity;

  IntelligentTravelStatusClickListener(
    IntelligentTravelStatusActivity$$ViewBinder viewBinder, IntelligentTravelStatusActivity activity
  ) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
