/*
 * Closes the car filter dialog by calling dismiss when the view it is attached to is tapped.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final CarFilterDialog dialog;

    DismissClickListener(CarFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
