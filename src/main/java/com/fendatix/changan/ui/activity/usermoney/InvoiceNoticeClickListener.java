/*
 * Title right-button listener that holds its ElectricTicketEntry and forwards each tap to
 * showInvoiceNotice; the tapped view is not read.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class InvoiceNoticeClickListener implements CustomTitleView.CustomTitleRightClickListener {
    final ElectricTicketEntry entry;

    InvoiceNoticeClickListener(ElectricTicketEntry entry) {
        this.entry = entry;
    }

    /**
     * Tapping the title's right button shows the invoice notice.
     */
    @Override
    public void onClick(final View view) {
        entry.showInvoiceNotice();
    }
}
