/*
 * Starts the invoice history screen from the title bar's right button of
 * SelectOrderForInvoiceActivity, using InvoiceHistoryActivity.createIntent and keeping the
 * selection screen on the back stack.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class SelectOrderHistoryListener implements CustomTitleView.CustomTitleRightClickListener {
    final SelectOrderForInvoiceActivity activity;

    SelectOrderHistoryListener(SelectOrderForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(InvoiceHistoryActivity.createIntent());
    }
}
