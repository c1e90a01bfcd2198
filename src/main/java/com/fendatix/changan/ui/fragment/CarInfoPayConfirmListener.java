/*
 * Click listener for a confirm dialog that closes the dialog, then asks the fragment's presenter
 * to load parking lot cars for the stored order id.
 */
package com.fendatix.changan.ui.fragment;

import android.app.Dialog;
import android.view.View;

class CarInfoPayConfirmListener implements View.OnClickListener {
    final CarInfoFragmentNew fragment;
    final Dialog dialog;
    final long orderId;

    CarInfoPayConfirmListener(CarInfoFragmentNew fragment, Dialog dialog, long orderId) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.orderId = orderId;
    }

    public void onClick(View view) {
        // Filter fields are read from the fragment when the click happens, so filter changes made
        // after this listener was built still apply.
        this.dialog.dismiss();
        this.fragment.presenter.loadParkingLotCars(this.orderId, this.fragment.filterTypes, this.fragment.filterModels, this.fragment.filterLevel, this.fragment.filterExtra, this.fragment.filterState, this.fragment.toMileFindCar);
    }
}
