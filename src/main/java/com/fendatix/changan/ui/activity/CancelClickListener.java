/*
 * Click listener that cancels the given BaseWebNoTitleActivity's mDialog whenever its view is
 * clicked.
 */
package com.fendatix.changan.ui.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final BaseWebNoTitleActivity activity;

    CancelClickListener(BaseWebNoTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mDialog.cancel();
    }
}
