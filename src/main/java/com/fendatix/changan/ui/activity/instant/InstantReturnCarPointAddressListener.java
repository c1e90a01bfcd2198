/*
 * Click handler that opens the address search screen, built with
 * AddressSearchActivity.createIntent(false), with request code 101, so the chosen result returns
 * to the activity's onActivityResult.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.ui.activity.car.AddressSearchActivity;

class InstantReturnCarPointAddressListener implements View.OnClickListener {
    final InstantReturnCarPointActivity activity;

    InstantReturnCarPointAddressListener(InstantReturnCarPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivityForResult(AddressSearchActivity.createIntent(false), 101);
    }
}
