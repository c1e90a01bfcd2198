/*
 * Click handler that closes the dialog it was built with and does nothing else when its view is
 * clicked.
 */
package com.fendatix.changan.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final HomeActivity activity;

    DismissDialogClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
