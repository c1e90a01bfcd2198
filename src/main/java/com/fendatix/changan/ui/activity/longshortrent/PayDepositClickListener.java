/*
 * Opens the deposit payment screen for the current long-rent order. It passes the order detail's
 * deposit, available deposit and rent days, the orderId, and the order parameters wrapped in a new
 * MyMapBean. orderDetail must already be set when the button is clicked.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.bean.MyMapBean;

class PayDepositClickListener implements View.OnClickListener {
    final LongRentOrderDetailActivity activity;

    PayDepositClickListener(LongRentOrderDetailActivity longRentOrderDetailActivity) {
        this.activity = longRentOrderDetailActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(LongRentPayDepositionActivity.createPayIntent(this.activity.orderDetail.getDeposit(), this.activity.orderDetail.getDepositAvailable(), this.activity.orderId, new MyMapBean(this.activity.orderParams), this.activity.orderDetail.getRentDays()));
    }
}
