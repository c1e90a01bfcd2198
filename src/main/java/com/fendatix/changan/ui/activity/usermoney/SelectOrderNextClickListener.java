/*
 * Forwards a debounced click to SelectOrderForInvoiceActivity.goNextInputInvoiceDetail without the
 * clicked view. Taps landing right after the first are dropped, so a quick double tap calls it
 * once.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectOrderNextClickListener extends DebouncingOnClickListener {
    final SelectOrderForInvoiceActivity$$ViewBinder binder;
    final SelectOrderForInvoiceActivity activity;

    SelectOrderNextClickListener(SelectOrderForInvoiceActivity$$ViewBinder binder, SelectOrderForInvoiceActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goNextInputInvoiceDetail();
    }
}
