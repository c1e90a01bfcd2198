/*
 * Title-bar left-button listener that closes the deposition pay activity by calling its finish
 * method; it implements the title view's interface directly, so taps are not debounced.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class DepositionPayBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    final TestDriveOrderDepositionPayActivity activity;


    DepositionPayBackClickListener(TestDriveOrderDepositionPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
