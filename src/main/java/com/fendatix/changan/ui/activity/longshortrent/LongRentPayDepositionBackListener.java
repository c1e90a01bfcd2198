/*
 * Left-button handler for the deposit payment screen's title bar; a click calls finish() on
 * LongRentPayDepositionActivity, which closes that screen.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LongRentPayDepositionBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final LongRentPayDepositionActivity activity;

    LongRentPayDepositionBackListener(LongRentPayDepositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
