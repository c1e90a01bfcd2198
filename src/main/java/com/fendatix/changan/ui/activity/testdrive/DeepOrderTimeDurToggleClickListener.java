/*
 * Forwards a tap to TestDriveDeepOrderDetailActivity.timeDurVisibleOrNo, which toggles the
 * time-duration section. Debouncing keeps a fast double tap from toggling twice and cancelling
 * itself out.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeepOrderTimeDurToggleClickListener extends DebouncingOnClickListener {
    final TestDriveDeepOrderDetailActivity$$ViewBinder binder;
    final TestDriveDeepOrderDetailActivity activity;

    DeepOrderTimeDurToggleClickListener(TestDriveDeepOrderDetailActivity$$ViewBinder binder, TestDriveDeepOrderDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.timeDurVisibleOrNo();
    }
}
