/*
 * Cancel button on the order payment screen. A modeSix order whose status is 0 asks the presenter
 * for the "CANCEL_RELAY_ORDER" publish info. Every other case opens RelayCarCancelOrderActivity
 * with the order id, order type, order number, car point type and type.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.api.AppConstants;
import com.fendatix.changan.bean.InstantOrderDetailBean;

class InstantOrderPayCancelClickListener implements View.OnClickListener {

  private final InstantOrderPayActivity activity;
  /**
   * Fixed at construction, so the status and fields read on click belong to the detail this
   * listener was created with.
   */
  private final InstantOrderDetailBean bean;

  InstantOrderPayCancelClickListener(InstantOrderPayActivity activity,
      InstantOrderDetailBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public void onClick(View v) {
    if (activity.orderType == AppConstants.modeSix) {
      // For example, a modeSix order with status 1 skips the publish-info request and opens the
      // cancel screen like any other order type.
      if (bean.getStatus() == 0) {
        activity.presenter.fetchPublishInfo("CANCEL_RELAY_ORDER");
      } else {
        activity.startActivity(RelayCarCancelOrderActivity.createIntentWithType(
                activity.orderId, activity.orderType, bean.getOrderNo(), bean.getCarPointType(),
                bean.getType()));
      }
    } else {
      activity.startActivity(RelayCarCancelOrderActivity.createIntentWithType(activity.orderId,
              activity.orderType, bean.getOrderNo(), bean.getCarPointType(),
              bean.getType()));
    }

  }
}
