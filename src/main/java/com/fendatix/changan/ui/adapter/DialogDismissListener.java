/*
 * Button handler for dialogs shown by InvoiceOrderExpandableAdapter that only dismisses the
 * dialog, whichever button was pressed.
 */
package com.fendatix.changan.ui.adapter;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{

    final InvoiceOrderExpandableAdapter owner;

    DialogDismissListener(InvoiceOrderExpandableAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
