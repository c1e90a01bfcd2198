/*
 * Click handler for the dialog's cancel option: it closes the given AlertDialog and does nothing
 * else.
 */
package com.fendatix.changan.ui.activity.order;

import android.app.AlertDialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final RouteMapEntryActivity activity;
    final AlertDialog dialog;

    CancelClickListener(RouteMapEntryActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
