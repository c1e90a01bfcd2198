/*
 * Opens the exchange-store screen from the car type detail screen, passing the activity's storeId,
 * host and carTypeDetail to LongRentExchangeStoreActivity.newIntent.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

class LongRentCarTypeDetailExchangeListener implements View.OnClickListener {
    final LongRentCarTypeDetailActivity activity;

    LongRentCarTypeDetailExchangeListener(LongRentCarTypeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(LongRentExchangeStoreActivity.newIntent(activity.storeId, activity.host, activity.carTypeDetail));
    }
}
