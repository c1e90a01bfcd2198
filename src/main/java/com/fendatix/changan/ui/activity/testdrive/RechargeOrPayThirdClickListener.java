/*
 * Forwards a debounced click to TestDriveRechargeOrOrderPayActivity.onClick. Its shared entry
 * point with the sibling listeners means that changing one button's behaviour is done in the
 * activity, not here.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeOrPayThirdClickListener extends DebouncingOnClickListener {
    final TestDriveRechargeOrOrderPayActivity$$ViewBinder binder;
    final TestDriveRechargeOrOrderPayActivity activity;

    RechargeOrPayThirdClickListener(TestDriveRechargeOrOrderPayActivity$$ViewBinder binder, TestDriveRechargeOrOrderPayActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
