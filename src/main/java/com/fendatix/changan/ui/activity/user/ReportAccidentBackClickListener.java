/*
 * Closes the accident-report screen by calling finish on it when the title bar's left button is
 * tapped.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class ReportAccidentBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
  final ReportAccidentActivity target;

  ReportAccidentBackClickListener(ReportAccidentActivity target) {
    this.target = target;
  }

  @Override
  public void onClick(View view) {
    target.finish();
  }
}
