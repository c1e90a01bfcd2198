/*
 * Closes the order detail screen by calling finish on the activity whenever the bound view is
 * clicked.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

class InstantOrderDetailFinishClickListener implements View.OnClickListener {
  final InstantOrderDetailActivity activity;

  InstantOrderDetailFinishClickListener(InstantOrderDetailActivity instantOrderDetailActivity) {
    this.activity = instantOrderDetailActivity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
  }
}
