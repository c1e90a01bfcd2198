/*
 * Forwards a tap on the submit button to TestDriveOrderEvaluateActivity.commitEvaluate.
 * DebouncingOnClickListener drops clicks until the next frame, so rapid taps do not submit the
 * evaluation twice.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EvaluateSubmitClickListener extends DebouncingOnClickListener {
    final TestDriveOrderEvaluateActivity$$ViewBinder binder;
    final TestDriveOrderEvaluateActivity activity;

    EvaluateSubmitClickListener(TestDriveOrderEvaluateActivity$$ViewBinder binder, TestDriveOrderEvaluateActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.commitEvaluate();
    }
}
