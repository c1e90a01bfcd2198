/*
 * Back-button listener for the title bar that closes the point service fee screen by finishing the
 * activity it was built with.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class FinishClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    final PointServerFeeActivity activity;

    FinishClickListener(PointServerFeeActivity pointServerFeeActivity) {
        this.activity = pointServerFeeActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
