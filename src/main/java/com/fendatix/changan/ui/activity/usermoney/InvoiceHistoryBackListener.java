/*
 * Finishes InvoiceHistoryActivity when the title bar's left button is tapped, returning to
 * whichever screen started it without setting a result.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InvoiceHistoryBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final InvoiceHistoryActivity activity;

    InvoiceHistoryBackListener(InvoiceHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
