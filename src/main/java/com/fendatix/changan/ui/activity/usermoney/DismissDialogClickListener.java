/*
 * Dialog button handler that only dismisses the dialog that raised the click; the button index
 * passed in is not used.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final SelectOrderForInvoiceActivity activity;

    DismissDialogClickListener(SelectOrderForInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
