/*
 * Sends a debounced click to the invoice-detail activity's submitInvoiceDetail.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceDetailClickListener  extends DebouncingOnClickListener {
    private final InputInvoiceDetailActivity$$ViewBinder binder;
    private final InputInvoiceDetailActivity activity;

    InvoiceDetailClickListener(InputInvoiceDetailActivity$$ViewBinder binder, InputInvoiceDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * ButterKnife's debouncing base class drops taps that follow too closely, so a quick double
     * tap should not submit twice.
     */
    @Override
    public void doClick(View v) {
        activity.submitInvoiceDetail();
    }
}
