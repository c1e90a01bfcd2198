/*
 * Debounced click listener that calls the report activity's submitCarBad for each click the
 * ButterKnife base class lets through; the clicked view is not used.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitReportClickListener extends DebouncingOnClickListener {
  private final SubmitMyReportActivity$$ViewBinder viewBinder;
  private final SubmitMyReportActivity activity;

  SubmitReportClickListener(
      SubmitMyReportActivity$$ViewBinder viewBinder, SubmitMyReportActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submitCarBad();
  }
}
