/*
 * Plain click listener, without debouncing, that calls showDriveTypePicker on
 * IdentifyDriveCardDetailActivity for every click.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

class IdentifyDriveCardDetailClickListener implements View.OnClickListener {
    final IdentifyDriveCardDetailActivity activity;

    IdentifyDriveCardDetailClickListener(IdentifyDriveCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showDriveTypePicker();
    }
}
