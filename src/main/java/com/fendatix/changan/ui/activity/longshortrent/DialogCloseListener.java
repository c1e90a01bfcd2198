/*
 * The "no" handler of the cancel-order confirmation. It only dismisses the current DialogHelper
 * dialog, so the order is left untouched.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class DialogCloseListener implements View.OnClickListener {
    final CancelOrderClickListener owner;

    DialogCloseListener(CancelOrderClickListener cancelOrderClickListener) {
        this.owner = cancelOrderClickListener;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
    }
}
