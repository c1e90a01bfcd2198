/*
 * A plain click listener that asks the order pay activity to show its rebate tip, whichever view
 * was clicked.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

class InstantOrderPayClickListener implements View.OnClickListener {
  final InstantOrderPayActivity activity;

  InstantOrderPayClickListener(InstantOrderPayActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.showRebateTip();
  }
}
