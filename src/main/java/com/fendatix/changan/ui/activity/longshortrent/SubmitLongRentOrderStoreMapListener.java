/*
 * Reopens the fenced address picker, using the pick-up store's fence and coordinates from
 * paymentCycle, when the bound view is clicked. It makes the same call with request code 101 that
 * the send-home check box makes when checked.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import java.util.ArrayList;

class SubmitLongRentOrderStoreMapListener implements View.OnClickListener {

    final SubmitLongRentOrderActivity activity;

    SubmitLongRentOrderStoreMapListener(SubmitLongRentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(SelectAddressFromMapInLimitingActivity.createIntent(1, (ArrayList) activity.paymentCycle.getStoreElectricFence(), activity.paymentCycle.getTakeStoreLat(), activity.paymentCycle.getTakeStoreLon()), 101);
    }
}
