/*
 * Applies the select-all checkbox of InvoiceForOrderTicket to every order in the list this
 * listener was built with. It copies those orders into a new list that replaces orderTickets, then
 * refreshes the summary and redraws.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.bean.InvoiceOrderTicketBean;

import java.util.ArrayList;
import java.util.Iterator;

class SelectAllOrderClickListener implements View.OnClickListener {
    final ArrayList orders;
    final InvoiceForOrderTicket activity;

    SelectAllOrderClickListener(InvoiceForOrderTicket activity, ArrayList orders) {
        this.activity = activity;
        this.orders = orders;
    }

    @Override
    public void onClick(View v) {
        ArrayList<InvoiceOrderTicketBean> list = new ArrayList<>();
        Iterator it = this.orders.iterator();
        while (it.hasNext()) {
            InvoiceOrderTicketBean bean = (InvoiceOrderTicketBean) it.next();
            // A checkbox has already toggled itself when its click listener runs, so the box's new
            // state is read here and every order gets the same value.
            bean.setOrderCheck(this.activity.cbCheckAllOrderForInvoice.isChecked());
            list.add(bean);
        }
        // orderTickets now points at a new list holding the same beans. A holder of the old list
        // still sees the check flags, but not the swap.
        this.activity.orderTickets = list;
        this.activity.updateSummary();
        this.activity.adapter.notifyDataSetChanged();
    }
}
