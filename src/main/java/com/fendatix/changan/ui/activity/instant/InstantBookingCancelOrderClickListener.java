/*
 * Title-bar right button handler that opens the cancel-order screen for the current order, built
 * from the activity's order id and type plus fields of the loaded order detail.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InstantBookingCancelOrderClickListener implements CustomTitleView.CustomTitleRightClickListener {
    final InstantBookingWaitCarActivity activity;

    InstantBookingCancelOrderClickListener(InstantBookingWaitCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing until orderDetail has loaded, because every detail field is read from
        // it.
        if (this.activity.orderDetail == null) {
            return;
        } else {
            activity.startActivity(RelayCarCancelOrderActivity.createIntentWithCancelType(activity.instantOrderId, activity.orderType, activity.orderDetail.getOrderNo(), activity.orderDetail.getCarPointType(), activity.orderDetail.getType(), 1));
        }
    }
}
