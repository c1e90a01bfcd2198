/*
 * Handles the left button of the custom title bar by finishing the submit-report activity, which
 * closes the screen and returns to the previous one.
 */
package com.fendatix.changan.ui.activity.order;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class SubmitReportFinishListener implements CustomTitleView.CustomTitleLeftClickListener{
  private final SubmitMyReportActivity activity;

  SubmitReportFinishListener(SubmitMyReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
