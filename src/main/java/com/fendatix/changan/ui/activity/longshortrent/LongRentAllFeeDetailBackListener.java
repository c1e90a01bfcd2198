/*
 * Left-button handler for the fee detail screen's title bar; a click calls finish() on
 * LongRentAllFeeDetailActivity, which closes that screen.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LongRentAllFeeDetailBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final LongRentAllFeeDetailActivity activity;

    LongRentAllFeeDetailBackListener(LongRentAllFeeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
