/*
 * Sends clicks on ElectricTicketEntry views, matched on the raw ids 1 and 3, to one of two screens
 * started from the entry.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

class ElectricTicketEntryClickListener implements View.OnClickListener {
    final ElectricTicketEntry entry;

    ElectricTicketEntryClickListener(ElectricTicketEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        // Any id other than 1 or 3 falls through and the click does nothing.
        switch (v.getId()) {
            case 1:
                entry.startActivity(SelectOrderForInvoiceActivity.newIntent());
                break;
            case 3:
                entry.startActivity(InvoiceForOrderTicket.createIntent(entry));
                break;
        }
    }
}
