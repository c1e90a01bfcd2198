/*
 * Handles a click on one invoice ticket row in InvoiceOrderExpandableAdapter. It toggles the
 * ticket's check flag, records the group in the owner's checkedPositions and posts the owner's
 * orders on the event bus so subscribers see the new selection. Checked tickets must all belong to
 * one group. When a recorded position differs from this group, the owner shows a tax-mismatch
 * dialog and nothing else changes.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.common.support.EventBusHelper;

class InvoiceTicketClickListener2 implements View.OnClickListener{

    /**
     * Positions captured at bind time identify the row whose flag is written back.
     */
    final int groupPosition;
    final int childPosition;
    final InvoiceOrderTicketBean ticket;
    final InvoiceOrderExpandableAdapter owner;

    InvoiceTicketClickListener2(InvoiceOrderExpandableAdapter owner,
                               InvoiceOrderTicketBean ticket, int groupPosition, int childPosition) {
        this.owner = owner;
        this.ticket = ticket;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        boolean isCheckBox = false;
        if (ticket.isOrderCheck()) {
            isCheckBox = false;
            if (owner.checkedPositions.size() != 0) {
                // The invoice id, cast to int, serves as the list index to remove.
                owner.checkedPositions.remove((int) ticket.getInvoiceId());
            }
        } else {
            isCheckBox = true;
            if (owner.checkedPositions.size() == 0
                    || owner.checkedPositions == null) {
                owner.checkedPositions.add((int) ticket.getInvoiceId(), groupPosition);
            } else {
                for (Integer position : owner.checkedPositions) {
                    if (position != groupPosition) {
                        // Returning here skips setOrderCheck and the event post, so the ticket
                        // stays unchecked.
                        owner.showTaxMismatchDialog();
                        return;
                    }
                }
                owner.checkedPositions.add((int) ticket.getInvoiceId(), groupPosition);
            }
        }

        // The flag is written through the owner's orders at the captured positions, then the whole
        // list is posted.
        owner.orders.get(groupPosition).getRecordList().get(childPosition).setOrderCheck(isCheckBox);
        EventBusHelper.post(owner.orders);
    }
}
