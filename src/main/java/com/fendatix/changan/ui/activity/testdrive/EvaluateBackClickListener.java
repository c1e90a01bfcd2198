/*
 * Title-bar left-button listener that closes TestDriveOrderEvaluateActivity by calling finish,
 * with no other work before the screen closes.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import com.fendatix.changan.widget.CustomTitleView;

class EvaluateBackClickListener implements CustomTitleView.CustomTitleLeftClickListener {
    final TestDriveOrderEvaluateActivity activity;

    EvaluateBackClickListener(TestDriveOrderEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
