/*
 * Toggles the check mark of the tapped order in InvoiceForOrderTicket and refreshes the summary.
 * It then syncs the select-all box with getCheckAllStatus and redraws the list.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;
import android.widget.AdapterView;

import com.fendatix.changan.bean.InvoiceOrderTicketBean;

class InvoiceOrderItemClickListener implements AdapterView.OnItemClickListener {
    final InvoiceForOrderTicket activity;

    InvoiceOrderItemClickListener(InvoiceForOrderTicket activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InvoiceOrderTicketBean bean = this.activity.orderTickets.get(position);
        // The bean is flipped in place inside orderTickets before updateSummary reads the list.
        bean.setOrderCheck(!bean.isOrderCheck());
        this.activity.updateSummary();
        // getCheckAllStatus is called for each test. A result of 1 checks the select-all box, 2
        // clears it, and any other value leaves the box as it is.
        if (this.activity.getCheckAllStatus() == 1) {
            this.activity.cbCheckAllOrderForInvoice.setChecked(true);
        } else if (this.activity.getCheckAllStatus() == 2) {
            this.activity.cbCheckAllOrderForInvoice.setChecked(false);
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
