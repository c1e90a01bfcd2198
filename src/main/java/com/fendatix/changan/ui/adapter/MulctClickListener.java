/*
 * Opens MulctListActivity for the fee adapter's order id and fee type when a price-type-1 fee
 * title is tapped. Both values are read from the adapter when the tap happens.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.ui.activity.order.MulctListActivity;

class MulctClickListener implements View.OnClickListener {
    final FeeDetailAdapter adapter;

    MulctClickListener(FeeDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(MulctListActivity.createIntent(adapter.orderId, adapter.feeType));
    }
}
