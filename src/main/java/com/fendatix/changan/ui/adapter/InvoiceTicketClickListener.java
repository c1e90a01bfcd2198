/*
 * Toggles the selection of one invoice ticket inside an InvoiceExpandableAdapter. It changes the
 * owner's shared selectedIds and groups, then writes the new check flag into the ticket bean found
 * by group and child index. Finally it posts the whole groups list on the event bus so subscribers
 * see the change.
 */
package com.fendatix.changan.ui.adapter;

import android.view.View;

import com.fendatix.changan.bean.InvoiceOrderTicketBean;
import com.fendatix.common.support.EventBusHelper;

class InvoiceTicketClickListener implements View.OnClickListener {
    final InvoiceExpandableAdapter owner;
    final InvoiceOrderTicketBean ticket;
    final int groupIndex;
    final int childIndex;

    InvoiceTicketClickListener(InvoiceExpandableAdapter adapter, InvoiceOrderTicketBean bean, int groupPos, int childPos) {
        owner = adapter;
        ticket = bean;
        groupIndex = groupPos;
        childIndex = childPos;
    }

    @Override
    public void onClick(View v) {
        InvoiceOrderTicketBean item = ticket;
        // Stays false on deselect and becomes true only after the add, so the early return below
        // leaves the bean flag and the event bus untouched.
        boolean isCheck = false;
        if (item.isOrderCheck()) {
            if (owner.selectedIds.size() != 0) {
                owner.selectedIds.remove((int) item.getInvoiceId());
            }
        } else {
            if (owner.selectedIds.size() != 0&& owner.selectedIds != null) {
                // tickets of different orders cannot be selected together
                for (Integer id : owner.selectedIds) {
                    // Stored values are group indexes, so one entry from another group aborts the
                    // click.
                    if (id != groupIndex) {
                        owner.showAmountNotice();
                        return;
                    }
                }
                owner.selectedIds.add((int) item.getInvoiceId(), groupIndex);
            } else {
                owner.selectedIds.add((int) item.getInvoiceId(), groupIndex);
            }
            isCheck = true;
        }
        owner.groups.get(groupIndex).getRecordList().get(childIndex)
            .setOrderCheck(isCheck);
        EventBusHelper.post(owner.groups);
    }
}
