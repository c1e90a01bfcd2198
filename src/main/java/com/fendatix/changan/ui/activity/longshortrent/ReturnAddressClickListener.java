/*
 * If a take-visit fare has already been added, it undoes that first: it hides and clears the take
 * address, subtracts the fare from totalFee, hides the fee row, shows the new total and refreshes
 * the buttons. In every case it then opens the map address picker for the return store.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import java.util.ArrayList;

class ReturnAddressClickListener implements View.OnClickListener {
  final LongRentOrderDetailActivity activity;

  ReturnAddressClickListener(LongRentOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (activity.takeVisitFeeAdded) {
      activity.tvLongRentGoHomeTakeCarAddress.setVisibility(View.GONE);
      activity.takeAddress = null;
      // The flag is cleared together with the subtraction, so a second click does not subtract the
      // fare again.
      activity.takeVisitFeeAdded = false;
      activity.totalFee -= activity.orderDetail.getTakeVisitFare();
      activity.linearLongRentTakeVisitFee.setVisibility(View.GONE);
      // The total is shown with the 元 suffix, for example a totalFee of 350 displays as "350元".
      activity.tvNeedPayAndLateFeeAll.setText(activity.totalFee + "元");
      activity.refreshFeeAndButtons();
    }
    // The picker gets mode 2, the return store's electric fence and its latitude and longitude.
    // Its result comes back to the activity's onActivityResult under request code 101.
    activity.startActivityForResult(SelectAddressFromMapInLimitingActivity.createIntent(2,(ArrayList) activity.orderDetail.getReturnStoreElectricFence(),activity.orderDetail.getReturnStoreLat(),activity.orderDetail.getReturnStoreLon()), 101);
  }
}
