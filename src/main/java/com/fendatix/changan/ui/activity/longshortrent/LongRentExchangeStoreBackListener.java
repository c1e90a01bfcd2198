/*
 * Closes LongRentExchangeStoreActivity when the left button of the custom title bar is clicked.
 * The held activity is its only state and is finished directly, without setting any result.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LongRentExchangeStoreBackListener implements CustomTitleView.CustomTitleLeftClickListener {

    final LongRentExchangeStoreActivity activity;

    LongRentExchangeStoreBackListener(LongRentExchangeStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
