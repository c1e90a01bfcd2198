/*
 * Forwards a debounced click to TestDriveRechargeOrOrderPayActivity.onClick, passing the view
 * unchanged. Because its sibling listeners share that entry point, the activity branches on the
 * view, typically its id, to choose the action.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeOrPayFirstClickListener extends DebouncingOnClickListener {
    final TestDriveRechargeOrOrderPayActivity$$ViewBinder binder;
    final TestDriveRechargeOrOrderPayActivity activity;

    RechargeOrPayFirstClickListener(TestDriveRechargeOrOrderPayActivity$$ViewBinder binder, TestDriveRechargeOrOrderPayActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
