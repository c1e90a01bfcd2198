/*
 * Confirm callback for the no-location return dialog. It opens the customer service screen only
 * when RentalGuard.checkLogin passes for the activity, and otherwise does nothing.
 */
package com.fendatix.changan.ui.activity.instant;

import com.fendatix.changan.support.RentalGuard;
import com.fendatix.changan.ui.activity.user.MyCustomerServiceActivity;
import com.fendatix.changan.ui.dialog.InstantReturnCarNoLocationDialog;

class CustomerServiceAction implements InstantReturnCarNoLocationDialog.ReturnCarCallback {
    private final CheckCarActivity activity;

    CustomerServiceAction(CheckCarActivity activity) {this.activity = activity;}

    @Override
    public void onConfirm() {
        if (RentalGuard.checkLogin(activity)) {
            activity.startActivity(MyCustomerServiceActivity.createIntent());
        }
    }
}
