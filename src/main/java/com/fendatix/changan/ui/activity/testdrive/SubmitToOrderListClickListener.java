/*
 * Opens the full order list from the submit screen and then closes the dialog on display. The
 * activity starts before the dismissal.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;
import com.fendatix.changan.ui.activity.order.AllOrderActivity;

/*
 * Opens the order list and dismisses the current dialog.
 */
class SubmitToOrderListClickListener implements View.OnClickListener {
    final SubmitTestDriveActivity activity;

    SubmitToOrderListClickListener(SubmitTestDriveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(AllOrderActivity.getStartIntent());
        // The listener holds no dialog reference and relies on DialogHelper's own notion of the
        // current dialog.
        DialogHelper.dismissCurrentDialog();
    }
}
