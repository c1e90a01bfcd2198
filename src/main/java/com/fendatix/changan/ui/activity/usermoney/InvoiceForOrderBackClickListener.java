/*
 * Handles the left button of the title bar on InvoiceForOrderTicket by finishing that activity,
 * which returns the user to the screen beneath it.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InvoiceForOrderBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    final InvoiceForOrderTicket ticket;

    InvoiceForOrderBackClickListener(InvoiceForOrderTicket ticket) {
        this.ticket = ticket;
    }

    @Override
    public void onClick(View v) {
        ticket.finish();
    }
}
