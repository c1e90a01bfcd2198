/*
 * Click listener that closes the dialog DialogHelper holds as current, whichever view was clicked.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.support.DialogHelper;

class CarUsingDismissClickListener implements View.OnClickListener {
    final InstantCarUsingActivity activity;

    CarUsingDismissClickListener(InstantCarUsingActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
    }
}
