/*
 * Click handler on the invoice detail screen that passes each click to the activity's
 * goLookInvoiceLinkOrder. Its ButterKnife DebouncingOnClickListener base filters rapid repeat
 * clicks before doClick runs.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceDetailLinkOrderClickListener extends DebouncingOnClickListener {
    final InvoiceDetailActivity$$ViewBinder binder;
    final InvoiceDetailActivity activity;

    InvoiceDetailLinkOrderClickListener(InvoiceDetailActivity$$ViewBinder binder, InvoiceDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.goLookInvoiceLinkOrder();
    }
}
