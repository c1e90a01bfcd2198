/*
 * Group click handler for LookInvoiceOrderActivity's expandable list. Returning true tells
 * ExpandableListView the click was handled, so its default expand or collapse on tap is skipped
 * for every group.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;
import android.widget.ExpandableListView;

class LookInvoiceOrderGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final LookInvoiceOrderActivity activity;

    LookInvoiceOrderGroupClickListener(LookInvoiceOrderActivity activity) {
        this.activity = activity;
    }

    // Consumes the click so groups cannot be collapsed.
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
