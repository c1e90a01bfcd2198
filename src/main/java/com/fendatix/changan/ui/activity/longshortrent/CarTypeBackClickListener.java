/*
 * Closes LongRentCarTypeListActivity with finish() when the attached view is clicked, which
 * returns to the screen beneath it.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class CarTypeBackClickListener implements View.OnClickListener {
  final LongRentCarTypeListActivity activity;

  CarTypeBackClickListener(LongRentCarTypeListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
