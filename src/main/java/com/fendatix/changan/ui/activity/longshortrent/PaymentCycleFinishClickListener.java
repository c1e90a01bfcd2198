/*
 * Left title button handler for the payment cycle detail screen. It only finishes the activity,
 * and no result is set here before doing so.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class PaymentCycleFinishClickListener implements com.fendatix.changan.widget.CustomTitleView.CustomTitleLeftClickListener {
    final LongRentOrderPaymentCycleDetailActivity activity;

    PaymentCycleFinishClickListener(LongRentOrderPaymentCycleDetailActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
