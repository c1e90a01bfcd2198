/*
 * Starts MulctListActivity from the owning InstantOrderFeeAdapter's context, with the order id and
 * type read from that adapter when the click happens.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.ui.activity.order.MulctListActivity;

class MulctDetailClickListener implements View.OnClickListener {
    final InstantOrderFeeAdapter owner;

    MulctDetailClickListener(InstantOrderFeeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.context.startActivity(MulctListActivity.createIntent(
                owner.orderId, owner.orderType));
    }
}
