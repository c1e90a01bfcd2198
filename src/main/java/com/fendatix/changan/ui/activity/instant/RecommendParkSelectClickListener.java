/*
 * A ButterKnife DebouncingOnClickListener that opens share-park selection through the activity's
 * goSelectSharePark. It keeps the binder too, but doClick reads only the activity.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecommendParkSelectClickListener extends DebouncingOnClickListener {
  final InstantForRecommendParkAddParkActivity$$ViewBinder binder;
  final InstantForRecommendParkAddParkActivity activity;

  RecommendParkSelectClickListener(InstantForRecommendParkAddParkActivity$$ViewBinder binder,
      InstantForRecommendParkAddParkActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.goSelectSharePark();
  }
}
