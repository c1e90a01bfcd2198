/*
 * Click handler that starts the exchange intent with argument 1 and finishes the current screen
 * right away.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

/**
 * "更换单位" of a bound enterprise user: opens this screen again in exchange mode (the exchange
 * title and an editable form) in place of this one.
 */
class ApplyEnterPriseExchangeUnitListener implements View.OnClickListener {
    final ApplyEnterPriseUser activity;

    ApplyEnterPriseExchangeUnitListener(ApplyEnterPriseUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(ApplyEnterPriseUser.createExchangeIntent(1), 101);
        // finish follows the start, so the new screen replaces this one in the back stack.
        activity.finish();
    }
}
