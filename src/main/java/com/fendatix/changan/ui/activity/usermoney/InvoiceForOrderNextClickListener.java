/*
 * Passes clicks from the ticket screen's next button to
 * InvoiceForOrderTicket.goNextInputInvoiceDetail. Its ButterKnife DebouncingOnClickListener base
 * filters rapid repeat clicks, so the next screen is not opened twice.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvoiceForOrderNextClickListener extends DebouncingOnClickListener {
    final InvoiceForOrderTicket$$ViewBinder binder;
    final InvoiceForOrderTicket ticket;

    InvoiceForOrderNextClickListener(InvoiceForOrderTicket$$ViewBinder binder, InvoiceForOrderTicket ticket) {
        this.binder = binder;
        this.ticket = ticket;
    }

    @Override
    public void doClick(View view) {
        ticket.goNextInputInvoiceDetail();
    }
}
