/*
 * Closes the compensation detail screen when the title bar's left button is tapped, by calling
 * finish on the activity.
 */
package com.fendatix.changan.ui.activity.car;

import android.view.View;

import com.fendatix.changan.widget.CustomTransparentTitleView;

class CompensationDetailBackListener implements CustomTransparentTitleView.TransparentLeftClickListener {
  final CompensationDetailActivity activity;

  CompensationDetailBackListener(CompensationDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
