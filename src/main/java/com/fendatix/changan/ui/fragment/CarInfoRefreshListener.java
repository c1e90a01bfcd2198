/*
 * Click listener that closes whichever dialog DialogHelper tracks as current, then asks the
 * fragment to run recommendPark again.
 */
package com.fendatix.changan.ui.fragment;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class CarInfoRefreshListener implements View.OnClickListener {
    final CarInfoFragmentNew fragment;

    CarInfoRefreshListener(CarInfoFragmentNew fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        this.fragment.recommendPark();
    }
}
