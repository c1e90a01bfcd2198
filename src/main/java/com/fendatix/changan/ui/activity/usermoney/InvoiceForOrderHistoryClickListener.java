/*
 * Handles the right button of the title bar on InvoiceForOrderTicket by starting the invoice
 * history screen, using the Intent that InvoiceHistoryActivity.createIntent returns.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InvoiceForOrderHistoryClickListener implements CustomTitleView.CustomTitleRightClickListener {
    final InvoiceForOrderTicket ticket;

    InvoiceForOrderHistoryClickListener(InvoiceForOrderTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onClick(View v) {
        ticket.startActivity(InvoiceHistoryActivity.createIntent());
    }
}
