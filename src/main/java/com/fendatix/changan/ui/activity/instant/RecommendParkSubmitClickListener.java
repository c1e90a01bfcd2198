/*
 * A debounced ButterKnife click listener that submits the recommended park by calling the
 * activity's submitRecommendPark. It stores the binder as well, but doClick uses only the
 * activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendParkSubmitClickListener extends DebouncingOnClickListener {
  final InstantForRecommendParkAddParkActivity$$ViewBinder binder;
  final InstantForRecommendParkAddParkActivity activity;

  RecommendParkSubmitClickListener(InstantForRecommendParkAddParkActivity$$ViewBinder binder,
      InstantForRecommendParkAddParkActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.submitRecommendPark();
  }
}
