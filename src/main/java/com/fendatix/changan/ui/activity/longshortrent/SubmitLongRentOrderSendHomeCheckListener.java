/*
 * Reacts to the send-car-home check box. Checking it opens the fenced address picker for the
 * pick-up store and highlights the fee text. Unchecking hides the address text and resets the fee
 * color.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

class SubmitLongRentOrderSendHomeCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SubmitLongRentOrderActivity activity;

    SubmitLongRentOrderSendHomeCheckListener(SubmitLongRentOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The request code 101 and the arguments are the same as in
            // SubmitLongRentOrderStoreMapListener, so both pickers report back under one code.
            activity.startActivityForResult(SelectAddressFromMapInLimitingActivity.createIntent(1, (ArrayList) activity.paymentCycle.getStoreElectricFence(), activity.paymentCycle.getTakeStoreLat(), activity.paymentCycle.getTakeStoreLon()), 101);
            activity.tvLongRentSendCarToHomeMoney.setTextColor(Color.parseColor("#E9613B"));
        } else {
            // Checking never shows the address text here; only unchecking changes its visibility.
            activity.tvLongRentSendCarToHomeAddress.setVisibility(View.GONE);
            activity.tvLongRentSendCarToHomeMoney.setTextColor(Color.parseColor("#404040"));
        }
    }
}
