/*
 * Finishes LookInvoiceOrderActivity when its title bar's left button is tapped, with no result
 * set.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class LookInvoiceOrderBackListener implements CustomTitleView.CustomTitleLeftClickListener {
    final LookInvoiceOrderActivity activity;

    LookInvoiceOrderBackListener(LookInvoiceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
