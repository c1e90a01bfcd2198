/*
 * Checkbox listener on the order detail screen. Checking the box opens the map address picker for
 * the return store with request code 101. Unchecking it removes a take visit fee and address that
 * were added earlier and refreshes the totals.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

class ReturnAddressCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener
{
    final LongRentOrderDetailActivity activity;

    ReturnAddressCheckedListener(LongRentOrderDetailActivity activity)
    {

        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if(!isChecked) {
            // The fee is subtracted only while takeVisitFeeAdded is set, and the flag is cleared
            // in the same step, so unchecking twice cannot remove the fee twice.
            if (activity.takeVisitFeeAdded) {
                activity.tvLongRentGoHomeTakeCarAddress.setVisibility(View.GONE);
                activity.takeAddress = null;
                activity.takeVisitFeeAdded = false;
                activity.totalFee -= activity.orderDetail.getTakeVisitFare();
                activity.linearLongRentTakeVisitFee.setVisibility(View.GONE);
                activity.tvNeedPayAndLateFeeAll.setText((new StringBuilder()).append(activity.totalFee).append("元").toString());
                activity.refreshFeeAndButtons();
            }
        }else {
            // The first argument 2 and the return store's fence and coordinates go to the picker,
            // and its result comes back through the activity's onActivityResult under request code
            // 101.
            activity.startActivityForResult(SelectAddressFromMapInLimitingActivity.createIntent(2, (ArrayList) activity.orderDetail.getReturnStoreElectricFence(), activity.orderDetail.getReturnStoreLat(), activity.orderDetail.getReturnStoreLon()), 101);
        }
    }
}
