/*
 * Right title-bar button on the booking payment screen. A click opens RelayCarCancelOrderActivity
 * for this order, passing its id, type and order number, followed by 1 for each of the three
 * remaining cancel-type arguments.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InstantBookingPayCancelListener implements CustomTitleView.CustomTitleRightClickListener {

  private final InstantOrderBookingPayActivity activity;

  InstantBookingPayCancelListener(InstantOrderBookingPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startActivity(RelayCarCancelOrderActivity.createIntentWithCancelType(activity.orderId,
        activity.orderType, activity.detailBean.getOrderNo(), 1, 1,
        1));
  }
}
