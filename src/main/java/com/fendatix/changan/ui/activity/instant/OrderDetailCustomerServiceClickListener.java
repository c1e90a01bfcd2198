/*
 * Opens the customer service screen from the order detail activity on click, using the intent
 * MyCustomerServiceActivity builds without any order data.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;

class OrderDetailCustomerServiceClickListener implements View.OnClickListener {
  final InstantOrderDetailActivity activity;

  OrderDetailCustomerServiceClickListener(InstantOrderDetailActivity instantOrderDetailActivity) {
    this.activity = instantOrderDetailActivity;
  }

  @Override
  public void onClick(View v) {
    this.activity.startActivity(MyCustomerServiceActivity.createIntent());
  }
}
