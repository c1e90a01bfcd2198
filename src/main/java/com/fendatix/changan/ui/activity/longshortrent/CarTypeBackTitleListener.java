/*
 * Back-button callback for the CustomSmallHeightTitleView title bar. A tap finishes
 * LongRentCarTypeListActivity, with the same effect as CarTypeBackClickListener.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomSmallHeightTitleView;

class CarTypeBackTitleListener implements CustomSmallHeightTitleView.OnBackClickListener {
  final LongRentCarTypeListActivity activity;

  CarTypeBackTitleListener(LongRentCarTypeListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
