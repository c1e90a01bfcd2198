/*
 * Click handler that closes the dialog currently shown through DialogHelper and then turns on the
 * activity's BLE operation checkbox, in that order.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class BleSwitchOnClickListener implements android.view.View.OnClickListener {
    final LongShortRentUsingCarActivity activity;

    BleSwitchOnClickListener(LongShortRentUsingCarActivity activity) {

        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        DialogHelper.dismissCurrentDialog();
        activity.cbLongShortOperateBle.setChecked(true);
    }

}
