/*
 * Binds the right-hand title button of DepositionRefundActivity to starting another activity. The
 * deposition screen is not finished, so it stays on the back stack beneath the new one.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class DepositionRefundHistoryListener implements CustomTitleView.CustomTitleRightClickListener {
    final DepositionRefundActivity activity;

    DepositionRefundHistoryListener(DepositionRefundActivity activity) {
        this.activity = activity;
    }

    /**
     * The right title button opens the intent returned by RefundHistoryActivity.newIntent().
     */
    @Override
    public void onClick(View v) {
        this.activity.startActivity(RefundHistoryActivity.newIntent());
    }
}
