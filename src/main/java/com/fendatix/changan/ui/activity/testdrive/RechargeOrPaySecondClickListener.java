/*
 * Sends a debounced click to TestDriveRechargeOrOrderPayActivity.onClick along with the view. Like
 * the other numbered listeners, it adds no logic of its own; the action depends entirely on which
 * view was tapped.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeOrPaySecondClickListener extends DebouncingOnClickListener {
    final TestDriveRechargeOrOrderPayActivity$$ViewBinder binder;
    final TestDriveRechargeOrOrderPayActivity activity;

    RechargeOrPaySecondClickListener(TestDriveRechargeOrOrderPayActivity$$ViewBinder binder, TestDriveRechargeOrOrderPayActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
