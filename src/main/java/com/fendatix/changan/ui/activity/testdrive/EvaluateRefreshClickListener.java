/*
 * Plain click listener that, on every click, makes TestDriveOrderEvaluateActivity recompute its
 * submit state. It is not debounced.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

class EvaluateRefreshClickListener implements View.OnClickListener {
    final TestDriveOrderEvaluateActivity activity;

    EvaluateRefreshClickListener(TestDriveOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updateSubmitState();
    }
}
