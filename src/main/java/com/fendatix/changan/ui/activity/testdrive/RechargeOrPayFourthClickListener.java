/*
 * Forwards a debounced click to the activity's shared onClick handler with the clicked view.
 * Clicks repeated before the next frame are dropped, so one tap cannot start two recharge or
 * payment actions.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeOrPayFourthClickListener extends DebouncingOnClickListener {
    final TestDriveRechargeOrOrderPayActivity$$ViewBinder binder;
    final TestDriveRechargeOrOrderPayActivity activity;

    RechargeOrPayFourthClickListener(TestDriveRechargeOrOrderPayActivity$$ViewBinder binder, TestDriveRechargeOrOrderPayActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
