/*
 * Opens the store map screen when the right button of the exchange-store title bar is clicked. The
 * activity's storeId, host and carType go into LongRentStoreFromMapActivity.createIntent.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LongRentExchangeStoreMapListener implements CustomTitleView.CustomTitleRightClickListener {

    final LongRentExchangeStoreActivity activity;

    LongRentExchangeStoreMapListener(LongRentExchangeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The three fields are read at click time, so the intent carries whatever values the
        // activity holds then.
        this.activity.startActivity(LongRentStoreFromMapActivity.createIntent(activity.storeId, activity.host, activity.carType));
    }
}
