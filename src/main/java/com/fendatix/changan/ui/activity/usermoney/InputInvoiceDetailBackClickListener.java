/*
 * Closes the invoice-detail input screen when the left button of its custom title bar is tapped,
 * by calling finish on the activity passed in at construction.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InputInvoiceDetailBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    private final InputInvoiceDetailActivity target;

    InputInvoiceDetailBackClickListener(InputInvoiceDetailActivity target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.finish();
    }
}
