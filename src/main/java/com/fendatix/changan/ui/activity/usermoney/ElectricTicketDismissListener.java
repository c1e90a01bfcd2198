/*
 * Dismisses the dialog on any button press; neither which button was pressed nor the stored entry
 * is used.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.content.DialogInterface;

class ElectricTicketDismissListener implements DialogInterface.OnClickListener {
    final ElectricTicketEntry entry;

    ElectricTicketDismissListener(ElectricTicketEntry entry) {
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
