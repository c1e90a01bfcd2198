/*
 * Takes the choices from CarFilterDialog, stores them on CarInfoFragmentNew, marks whether any
 * filter is active, sets search flags, redraws the empty home state and closes the dialog.
 */
package com.fendatix.changan.ui.fragment;

import android.text.TextUtils;

import com.fendatix.changan.ui.dialog.CarFilterDialog;

class ScreenSelectListener implements CarFilterDialog.OnConfirmListener {
    final CarInfoFragmentNew fragment;

    ScreenSelectListener(CarInfoFragmentNew carInfoFragmentNew) {
        this.fragment = carInfoFragmentNew;
    }

    @Override
    public void onConfirm(String cscmId, String cscmPower, String cscmSeats, int cssEndurance) {
        // The four values are stored under the fragment's filter fields, which
        // PlaceOrderItemClickListener later sends on as cscmId, cscmPower, cscmSeatS and
        // cssEndurance.
        this.fragment.filterExtra = cscmId;
        this.fragment.filterTypes = cscmPower;
        this.fragment.filterModels = cscmSeats;
        this.fragment.filterLevel = cssEndurance;
        // 0 when no filter is chosen, -1 otherwise
        if (TextUtils.equals(cscmId, "") && TextUtils.equals(cscmPower, "") && TextUtils.equals(cscmSeats, "") && cssEndurance <= 0) {
            this.fragment.filterState = 0;
        } else {
            this.fragment.filterState = -1;
        }
        // Both flags are set before displayEmptyHome, so that call sees them. The dialog is
        // dismissed only after that call returns.
        this.fragment.toMileFindCar = 2;
        this.fragment.isNeedMoveMap = true;
        this.fragment.displayEmptyHome();
        this.fragment.carFilterDialog.dismiss();
    }
}
