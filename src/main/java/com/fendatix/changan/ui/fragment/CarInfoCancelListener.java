/*
 * Click handler for a car-info dialog: it closes the dialog first, then has the fragment's
 * presenter load parking-lot data for the order id fixed at construction.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Dialog;
import android.view.View;

class CarInfoCancelListener implements View.OnClickListener{
  final CarInfoFragment123 fragment;
  final Dialog             dialog;
  final long               orderId;
  
  CarInfoCancelListener(CarInfoFragment123 fragment, Dialog dialog, long orderId){
    this.fragment = fragment;
    this.dialog = dialog;
    this.orderId = orderId;
  }
  
  @Override
  public void onClick(View v){
    dialog.dismiss();
    fragment.presenter.loadParkingLot(orderId);
  }
}
