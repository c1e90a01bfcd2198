/*
 * Forwards a tap to TestDriveDeepOrderDetailActivity.AllFeeDetailVisibleOrNo, which toggles the
 * fee details. Debouncing keeps a fast double tap from toggling twice and leaving the section
 * unchanged.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeepOrderFeeToggleClickListener extends DebouncingOnClickListener {
    final TestDriveDeepOrderDetailActivity$$ViewBinder binder;
    final TestDriveDeepOrderDetailActivity activity;

    DeepOrderFeeToggleClickListener(TestDriveDeepOrderDetailActivity$$ViewBinder binder, TestDriveDeepOrderDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.AllFeeDetailVisibleOrNo();
    }
}
