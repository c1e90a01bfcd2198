/*
 * Click handler for the single button of the dialog that InvoiceCopyClickListener opens. It
 * dismisses the current dialog through DialogHelper.
 */
package com.fendatix.changan.ui.activity.usermoney;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class DialogOwnerClickListener implements View.OnClickListener {
    final InvoiceCopyClickListener owner;

    DialogOwnerClickListener(InvoiceCopyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
    }
}
