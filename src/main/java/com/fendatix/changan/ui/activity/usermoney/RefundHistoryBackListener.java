/*
 * Finishes RefundHistoryActivity when the title bar's left button is tapped, returning to the
 * previous screen without a result.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class RefundHistoryBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final RefundHistoryActivity activity;

    RefundHistoryBackListener(RefundHistoryActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onClick(View view) {
        this.activity.finish();
    }
}
