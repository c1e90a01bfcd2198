/*
 * Debounced click listener that calls the report activity's goFeedBackCarBad for each click that
 * the ButterKnife base class passes to doClick.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarReportFeedbackClickListener extends DebouncingOnClickListener {
  private final CarReportAndMyReportActivity$$ViewBinder viewBinder;
  private final CarReportAndMyReportActivity activity;

  CarReportFeedbackClickListener(
      CarReportAndMyReportActivity$$ViewBinder viewBinder, CarReportAndMyReportActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is ignored, so every accepted click does the same thing.
    activity.goFeedBackCarBad();
  }
}
