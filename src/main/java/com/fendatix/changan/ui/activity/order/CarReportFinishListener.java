/*
 * Handles the left button of the custom title bar by finishing the report activity, which closes
 * the screen and returns to the previous one.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class CarReportFinishListener implements CustomTitleView.CustomTitleLeftClickListener{
  private final CarReportAndMyReportActivity activity;

  CarReportFinishListener(CarReportAndMyReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
