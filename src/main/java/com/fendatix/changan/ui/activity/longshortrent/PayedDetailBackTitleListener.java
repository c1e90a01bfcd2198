/*
 * Left title-bar button callback for LongRentPayedDetailActivity. A tap finishes the activity and
 * returns to the previous screen.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class PayedDetailBackTitleListener implements CustomTitleView.CustomTitleLeftClickListener {
  final LongRentPayedDetailActivity activity;

  PayedDetailBackTitleListener(LongRentPayedDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
