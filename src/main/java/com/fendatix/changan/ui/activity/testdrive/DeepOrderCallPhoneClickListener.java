/*
 * Forwards a tap on the call button to TestDriveDeepOrderDetailActivity.callPhone.
 * DebouncingOnClickListener drops clicks arriving before the next frame, so a double tap does not
 * start two calls.
 */
package com.fendatix.changan.ui.activity.testdrive;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeepOrderCallPhoneClickListener extends DebouncingOnClickListener {
    final TestDriveDeepOrderDetailActivity$$ViewBinder binder;
    final TestDriveDeepOrderDetailActivity activity;

    DeepOrderCallPhoneClickListener(TestDriveDeepOrderDetailActivity$$ViewBinder binder, TestDriveDeepOrderDetailActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.callPhone();
    }
}
