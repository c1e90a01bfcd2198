/*
 * On click, launches the intent built by ApplyEnterPriseUser.createExchangeIntent(1) under request
 * code 105, then finishes the ApplyEnterPriseUser activity.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

class EnterpriseApplyClickListener implements View.OnClickListener {
    final ApplyEnterPriseUser activity;

    EnterpriseApplyClickListener(ApplyEnterPriseUser mapActivity) {
        activity = mapActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(ApplyEnterPriseUser.createExchangeIntent(1), 105);
        activity.finish();
    }
}
