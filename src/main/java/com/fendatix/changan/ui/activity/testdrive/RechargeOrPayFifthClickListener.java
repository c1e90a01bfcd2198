/*
 * Forwards a debounced click to TestDriveRechargeOrOrderPayActivity.onClick with the clicked view.
 * The other numbered RechargeOrPay listeners do the same, so the activity tells buttons apart only
 * by the view it receives.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeOrPayFifthClickListener extends DebouncingOnClickListener {
    final TestDriveRechargeOrOrderPayActivity$$ViewBinder binder;
    final TestDriveRechargeOrOrderPayActivity activity;

    RechargeOrPayFifthClickListener(TestDriveRechargeOrOrderPayActivity$$ViewBinder binder, TestDriveRechargeOrOrderPayActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
