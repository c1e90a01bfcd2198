/*
 * Dialog button listener whose only effect on click is to dismiss the dialog it is attached to;
 * InvoiceExpandableAdapter uses it for the confirm button of its amount notice.
 */
package com.fendatix.changan.ui.adapter;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final InvoiceExpandableAdapter adapter;

    DismissDialogClickListener(InvoiceExpandableAdapter adapter){
        this.adapter = adapter;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
