/*
 * Click handler on the long-rent order detail screen that dismisses the specific Dialog passed to
 * its constructor, not whatever DialogHelper currently shows.
 */
package com.fendatix.changan.ui.activity.longshortrent;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final LongRentOrderDetailActivity activity;
    final Dialog dialog;

    DismissDialogListener(LongRentOrderDetailActivity longRentOrderDetailActivity, Dialog dialog) {
        this.activity = longRentOrderDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
