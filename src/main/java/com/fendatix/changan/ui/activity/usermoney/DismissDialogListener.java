/*
 * Closes the dialog whose button was pressed, doing the same for every which value and leaving the
 * InvoiceForOrderTicket screen as it was.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final InvoiceForOrderTicket activity;

    DismissDialogListener(InvoiceForOrderTicket activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
