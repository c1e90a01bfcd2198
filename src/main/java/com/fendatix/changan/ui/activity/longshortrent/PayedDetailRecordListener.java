/*
 * Right title-bar button callback that opens LongRentHasPayRecordActivity for the activity's
 * orderId. The id is read at click time, so the latest value on the activity is used.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class PayedDetailRecordListener implements CustomTitleView.CustomTitleRightClickListener {
  final LongRentPayedDetailActivity activity;

  PayedDetailRecordListener(LongRentPayedDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(LongRentHasPayRecordActivity.newIntent(activity.orderId));
  }
}
