/*
 * Debounced click listener that calls goFeedBackCarBad on the second report activity for each
 * click that the ButterKnife base class passes to doClick.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarReportFeedbackClickListener2 extends DebouncingOnClickListener {
  private final CarReportAndMyReportActivity1$$ViewBinder viewBinder;
  private final CarReportAndMyReportActivity1 activity;

  CarReportFeedbackClickListener2(
      CarReportAndMyReportActivity1$$ViewBinder viewBinder, CarReportAndMyReportActivity1 activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is ignored, so every accepted click does the same thing.
    activity.goFeedBackCarBad();
  }
}
