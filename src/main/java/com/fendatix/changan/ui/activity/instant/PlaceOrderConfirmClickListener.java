/*
 * On click, marks the car info fragment singleton's car list for reload and finishes the
 * place-order activity, whichever view was clicked.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;

class PlaceOrderConfirmClickListener implements View.OnClickListener {
    private final PlaceOrderActivity activity;

    PlaceOrderConfirmClickListener(PlaceOrderActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        CarInfoFragmentNew.getInstance().needReloadCarList = true;
        activity.finish();
    }
}
