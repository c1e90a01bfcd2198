/*
 * On click, flags the car info fragment singleton to reload its car list, then closes the
 * place-order screen.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.ui.fragment.CarInfoFragmentNew;

class PlaceOrderBackClickListener implements View.OnClickListener {
    private final PlaceOrderActivity activity;

    PlaceOrderBackClickListener(PlaceOrderActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        CarInfoFragmentNew.getInstance().needReloadCarList = true;
        activity.finish();
    }
}
