/*
 * Debounced click listener that hands the clicked view to ReportAccidentActivity.onViewClicked,
 * which can tell from that view which control fired; quick repeat clicks before the base
 * re-enables are dropped.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportAccidentViewClickListener2 extends DebouncingOnClickListener {
  final ReportAccidentActivity$$ViewBinder binder;
  final ReportAccidentActivity activity;

  ReportAccidentViewClickListener2(ReportAccidentActivity$$ViewBinder binder,
      ReportAccidentActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
